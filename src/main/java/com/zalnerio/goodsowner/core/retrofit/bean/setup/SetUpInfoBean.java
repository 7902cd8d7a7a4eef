/*
 * All three fields are read-only; both flags default to false, which reads as "not set" when
 * absent.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.setup;

/**
 * 设置页信息：手机号，是否已设置登录密码和支付密码
 */
public class SetUpInfoBean {
    private String phone;
    private boolean pwd;
    private boolean payPwd;

    public String getPhone() {
        return phone;
    }

    public boolean isPwd() {
        return pwd;
    }

    public boolean isPayPwd() {
        return payPwd;
    }
}
