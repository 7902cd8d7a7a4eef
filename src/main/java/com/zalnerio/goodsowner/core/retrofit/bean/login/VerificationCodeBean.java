/*
 * code has only a getter and stays null unless filled.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.login;

/**
 * 获取验证码的返回
 */
public class VerificationCodeBean {
    private String code;

    public String getCode() {
        return code;
    }
}
