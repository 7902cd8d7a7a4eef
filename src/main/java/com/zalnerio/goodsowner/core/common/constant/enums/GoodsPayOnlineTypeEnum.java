package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Online or offline payment. Types equal the option's position in the picker (online first).
 */
public enum GoodsPayOnlineTypeEnum {
    PAY_ONLINE_TYPE(0, "线上"),
    PAY_UNLINE_TYPE(1, "线下"),
    ;
    int type;
    String value;

    GoodsPayOnlineTypeEnum(int type, String value) {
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
