package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Payment status of a waybill. Types run from 1 to 7 in declaration order; 0 means no status.
 */
public enum GoodsPaymentStatusEnum {
    ORDER_ADVANCE_UNPAY(1, "预付款未支付"),
    ORDER_ADVANCE_PAY(2, "预付款已支付"),
    ORDER_RECEIVED_UNPAY(3, "到付款未支付"),
    ORDER_RECEIVED_PAY(4, "到付款已支付"),
    ORDER_TAIL_UNPAY(5, "尾款未支付"),
    ORDER_UNSETTLEMENT(6, "未结算"),
    ORDER_SETTLEMENT(7, "已结算"),
    ;
    int type;
    String value;

    GoodsPaymentStatusEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
