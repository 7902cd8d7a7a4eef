package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Pay before or after unloading. Types equal the option's position in the picker (pay-then-unload first).
 */
public enum GoodsUnloadTypeEnum {
    UNLOAD_AFTER_PAY(0, "先付后卸"),
    UNLOAD_BEFORE_PAY(1, "先卸后付"),
    ;
    int type;
    String value;

    GoodsUnloadTypeEnum(int type, String value) {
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
