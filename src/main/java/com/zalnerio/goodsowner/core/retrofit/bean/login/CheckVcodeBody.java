/*
 * Phone and code are fixed at construction, with no getters or setters.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.login;

/**
 * 找回密码时校验验证码：手机号和验证码
 */
public class CheckVcodeBody {
    private String phone;
    private String code;

    public CheckVcodeBody(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
