package com.zalnerio.goodsowner.core.retrofit.bean.event;

/**
 * 货源编辑、删除、审核消息。Not a BaseEvent, so it reaches only the editEvent subscribers.
 */
public class GoodEditEvent {
    private int type;
    private String message;
    private String goodId;

    public GoodEditEvent(int type, String message, String goodId) {
        this.type = type;
        this.message = message;
        this.goodId = goodId;
    }

    public int getType() {
        return type;
    }

    public String getGoodId() {
        return goodId;
    }
}
