/*
 * Lists the waybill stages in order: waiting to depart, departed, loading, in transit, arrived,
 * unloaded and finished. Each has an int type from 1 to 7, so ordinal() is type minus one.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

public enum WayBillStatusEnum {
    ORDER_WAIT_SET_OUT(1, "待出发"),
    ORDER_ALREADY_SET_OUT(2, "已出发"),
    ORDER_LOAD(3, "开始装货"),
    ORDER_TRANSPORT(4, "运输中"),
    ORDER_RECEIVE(5, "已到达"),
    ORDER_UNLOD(6, "已卸货"),
    ORDER_COMPLETE(7, "已结束"),
    ;
    int type;
    String name;

    WayBillStatusEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
