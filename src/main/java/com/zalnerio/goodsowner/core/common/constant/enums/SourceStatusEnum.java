package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Status of a published goods source, sent as supplystatus; types follow the tab order.
 */
public enum SourceStatusEnum {
    ORDER_PUBLISH(0, "发布中"),
    ORDER_RECEIVER(1, "已接单"),
    ORDER_CLOSE(2, "已关闭"),
    ;
    int type;
    String name;

    SourceStatusEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
