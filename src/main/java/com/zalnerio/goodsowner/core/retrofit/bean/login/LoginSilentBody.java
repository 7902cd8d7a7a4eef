package com.zalnerio.goodsowner.core.retrofit.bean.login;

/**
 * 自动登录：保存的token、登录方式(1 密码，2 验证码)、手机号、密码和设备号
 */
public class LoginSilentBody {
    private String token;
    private int type;
    private String phone;
    private String password;
    private String uuid;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Sets the login type; sent under the key "type", as in LoginBody.
     */
    public void setTyep(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
