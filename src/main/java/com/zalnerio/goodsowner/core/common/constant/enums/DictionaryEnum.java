/*
 * Pairs each dictionary kind with an integer code, read through getType; the Chinese label has no
 * getter.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Dictionary kinds asked for through v1/getDictionary (DictionaryBody).
 */
public enum DictionaryEnum {
    TYPE_PAY_METHOD(1, "支付方式"),
    TYPE_BANK_CARD(2, "银行卡"),
    ;
    int type;
    String name;

    DictionaryEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
