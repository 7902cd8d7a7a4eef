/*
 * Lists the password-change actions, each pairing an int type with a Chinese label.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

public enum UpdatePswTypeEnum {

    SET_PAY_PSW(2,"设置支付密码"),
    UPDATE_PAY_PSW(4,"修改支付密码"),
    FORGET_PAY_PSW(5,"忘记支付密码"),
    /**
     * The constants are declared out of numeric order, so type does not track ordinal(). Types 4
     * and 5 carry the same values and labels as in GetVcodeTypeEnum.
     */
    UPDATE_LOGIN_PSW(3,"登录密码"),

    ;

    private int type;
    private String name;

    UpdatePswTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
