/*
 * Gives whole-truck and part-load use the codes 0 and 1 with a Chinese label, read through getType
 * and getValue.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Whole truck or part load.
 */
public enum GoodsUseCarTypeEnum {
    USE_CAR_ALL(0, "整车"),
    USE_CAR_PART(1, "零担"),
    ;
    int type;
    String value;

    GoodsUseCarTypeEnum(int type, String value) {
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
