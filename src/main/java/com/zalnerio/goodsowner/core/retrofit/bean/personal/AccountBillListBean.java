/*
 * All four fields are read-only. balance and amount are doubles, so summing them here carries
 * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

/**
 * 账单项：说明、时间、变动后的余额和变动金额(大于0为收入)
 */
public class AccountBillListBean {
    private String description;
    private String impletime;
    private double balance;
    private double amount;

    public String getDescription() {
        return description;
    }

    public String getImpletime() {
        return impletime;
    }

    public double getBalance() {
        return balance;
    }

    public double getAmount() {
        return amount;
    }
}
