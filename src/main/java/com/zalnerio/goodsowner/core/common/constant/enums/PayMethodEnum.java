/*
 * Maps each payment channel to a code from 1 to 3 with its Chinese label, read through getType and
 * getValue.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Payment channels named by PayMethodBean; 0 stays "no match".
 */
public enum PayMethodEnum {
    METHOD_ZFB(1, "支付宝"),
    METHOD_WX(2, "微信"),
    METHOD_YE(3, "余额"),
    ;
    int type;
    String value;

    PayMethodEnum(int type, String value) {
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
