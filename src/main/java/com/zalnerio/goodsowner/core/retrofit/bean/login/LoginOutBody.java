/*
 * The token is fixed at construction, with no getter or setter.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.login;

/**
 * 退出登录：token
 */
public class LoginOutBody {
    private String token;

    public LoginOutBody(String token) {
        this.token = token;
    }
}
