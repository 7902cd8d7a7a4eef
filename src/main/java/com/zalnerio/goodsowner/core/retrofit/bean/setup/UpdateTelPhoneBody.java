/*
 * Both values are fixed at construction, with no getters or setters.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.setup;

/**
 * 修改手机号：新手机号和验证码
 */
public class UpdateTelPhoneBody {
    private String phone;
    private String code;

    public UpdateTelPhoneBody(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
