/*
 * Pairs each input kind with an integer code from 0 to 2, read through getType; the label has no
 * getter.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

/**
 * Input kinds handed to AccountValidatePresenter.addETextListener.
 */
public enum ETextTypeEnum {
    TYPE_PHONE(0, "手机号"),
    TYPE_NAME(1, "姓名"),
    TYPE_OTHER(2, "其他"),
    ;
    int type;
    String name;

    ETextTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
