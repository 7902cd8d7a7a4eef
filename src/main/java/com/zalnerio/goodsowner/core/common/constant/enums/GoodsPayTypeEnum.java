package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Payment method of a goods source. Types equal the option's position in the picker; labels hold no spaces.
 */
public enum GoodsPayTypeEnum {
    PAY_THREE_TYPE(0, "三段付"),
    PAY_RECEIVER_GOODS(1, "到付"),
    ;
    int type;
    String value;

    GoodsPayTypeEnum(int type, String value) {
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
