/*
 * money is a String rather than a number, so it keeps whatever text the caller passes; all three
 * fields are write-only and null until set.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

/**
 * 余额支付：金额、支付密码、货源id
 */
public class BalancePayBody {
    private String money;
    private String password;
    private String supplyid;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSupplyid(String supplyid) {
        this.supplyid = supplyid;
    }
}
