/*
 * Carries four string fields (a phone number, a card number, a name and a code), filled through
 * setters on a default-constructed instance; implementing Serializable lets it travel by Java
 * serialization.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.io.Serializable;

/**
 * No constructor is declared, so every field stays null until its setter runs.
 */
public class AlipayBindBody implements Serializable {
    private String phone; // 手机号
    private String aliCardnumber; // 支付宝卡号
    private String aliName; // 支付宝名称
    private String code; // 验证码

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAliCardnumber() {
        return aliCardnumber;
    }

    public void setAliCardnumber(String aliCardnumber) {
        this.aliCardnumber = aliCardnumber;
    }

    public String getAliName() {
        return aliName;
    }

    public void setAliName(String aliName) {
        this.aliName = aliName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
