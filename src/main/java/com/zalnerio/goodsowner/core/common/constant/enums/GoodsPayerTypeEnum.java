package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Who pays the freight. Types equal the option's position in the picker (shipper first).
 */
public enum GoodsPayerTypeEnum {
    PAYER_GOODS_OWNER(0, "货主付款"),
    PAYER_RECEIVER(1, "收货人付款"),
    ;
    int type;
    String value;

    GoodsPayerTypeEnum(int type, String value) {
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
