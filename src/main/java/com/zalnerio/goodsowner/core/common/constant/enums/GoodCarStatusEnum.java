package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Car status offered in the garage filter; 0 is the filter's own "不限", so the one status starts at 1.
 */
public enum GoodCarStatusEnum {
    CAR_EMPTY_STATUS(1, "空车"),
    ;
    int type;
    String value;

    GoodCarStatusEnum(int type, String value) {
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
