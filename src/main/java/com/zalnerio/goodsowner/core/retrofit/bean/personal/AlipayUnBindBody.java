/*
 * All four fields are write-only: each setter overwrites its value, no getter reads it back, and
 * any field not set stays null in the body.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

/**
 * 解绑支付宝：id、支付密码、支付宝姓名和账号
 */
public class AlipayUnBindBody {
    private String id;
    private String paypassword;
    private String alipayName;
    private String cardid;

    public void setId(String id) {
        this.id = id;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }
}
