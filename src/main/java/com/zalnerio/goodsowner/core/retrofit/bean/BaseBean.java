/*
 * Token and tag are plain nullable strings; the setters let either be filled or replaced later,
 * and nothing here checks their values.
 */
package com.zalnerio.goodsowner.core.retrofit.bean;

import java.io.Serializable;

/**
 * 无具体内容的返回数据；登录、注册和自动登录时带回token和推送tag
 */
public class BaseBean implements Serializable {
    private String token;
    private String tag;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
