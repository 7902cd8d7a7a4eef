package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Waybill list tabs, sent as puborderstatus; types follow the tab order.
 */
public enum WayBillTabEnum {
    TAB_ALL(0, "全部"),
    TAB_DEAL(1, "进行中"),
    TAB_COMPLETE(2, "已完成"),
    ;
    int type;
    String name;

    WayBillTabEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
