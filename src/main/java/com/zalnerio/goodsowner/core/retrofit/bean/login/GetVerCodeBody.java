/*
 * Phone and type are fixed at construction; type is passed as a String.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.login;

/**
 * 获取验证码：手机号和GetVcodeTypeEnum的类型
 */
public class GetVerCodeBody {
    private String phone;
    private String type;

    public GetVerCodeBody(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
