/*
 * Accumulates a password change request. type, password, passwords and phone have getters, while
 * passwordOld and code are write-only. type is an int that stays 0 until setType runs, and the
 * strings stay null until set. Being Serializable, it can be put into an intent, and each screen
 * can fill further fields on the instance it receives.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.setup;

import java.io.Serializable;

/**
 * 设置或修改密码：type见UpdatePswTypeEnum；passwords为确认密码；修改、找回支付密码时带手机号和验证码。
 * Passed between the password screens as an intent extra.
 */
public class UpdatePswBody implements Serializable {
    private int type;
    private String password;
    private String passwords;
    private String passwordOld;
    private String phone;
    private String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswords() {
        return passwords;
    }

    public void setPasswords(String passwords) {
        this.passwords = passwords;
    }

    public void setPasswordOld(String passwordOld) {
        this.passwordOld = passwordOld;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
