/*
 * Lists the purposes a verification code can be requested for, each with an int type and a Chinese
 * label.
 */
package com.zalnerio.goodsowner.core.common.constant.enums;

public enum GetVcodeTypeEnum {


    TYPE_LOGIN(0,"登录"),
    TYPE_GETBACKPWD(1,"找回密码"),
    TYPE_REGIST(2,"注册"),
    TYPE_CHANGEPHONE(3,"更换手机"),
    TYPE_UPDATE_PAYPSW(4,"修改支付密码"),
    TYPE_FORGET_PAYPSW(5,"忘记支付密码"),
    TYPE_BANK_PSW(6,"银行预留号码验证"),
    /**
     * Type 7 is skipped, so here the type is 8 while ordinal() is 7.
     */
    TYPE_ALIPAY_PSW(8,"支付宝号码验证"),


    ;
   private int type;
   private String name;

    GetVcodeTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
