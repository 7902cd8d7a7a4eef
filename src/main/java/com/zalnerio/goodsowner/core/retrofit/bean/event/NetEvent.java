/*
 * Event built from a numeric type and a message, which are handed to the inherited setters.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.event;

public class NetEvent extends BaseEvent{
    public NetEvent(int type, String message){
        setType(type);
        setMessage(message);
    }
}
