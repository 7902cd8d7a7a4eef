/*
 * Both fields are write-only and stay null until their setter is called.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

/**
 * 解绑银行卡：卡id和支付密码
 */
public class BankUnBindBody {
    private String id;
    private String paypassword;

    public void setId(String id) {
        this.id = id;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
