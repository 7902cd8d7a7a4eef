/*
 * Carries one EventBus message, and the constructor chosen decides which fields are set. The
 * no-argument form leaves type 0 and both strings null, and the two-argument form leaves id null.
 * Only the three-argument form sets id, which has no setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.event;

/**
 * EventBus消息：类型、提示信息，推送消息还带货源或运单id
 */
public class BaseEvent {
    private int type;
    private String message;
    private String id;

    public BaseEvent() {
    }

    public BaseEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public BaseEvent(int type, String message, String id) {
        this.type = type;
        this.message = message;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }
}
