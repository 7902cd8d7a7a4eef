/*
 * All five fields are write-only. amount is a BigDecimal, so a value such as new
 * BigDecimal("0.10") keeps exactly two decimals instead of a double's binary approximation. The
 * two Alipay setters can be skipped, which leaves those fields null.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.math.BigDecimal;

/**
 * 提现：银行卡id、金额、支付密码，提现到支付宝时还有支付宝账号和姓名
 */
public class WithdrawBody {
    private String cardid;
    private BigDecimal amount;
    private String paypassword;
    private String alipaycard;
    private String alipayname;

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public void setAlipaycard(String alipaycard) {
        this.alipaycard = alipaycard;
    }

    public void setAlipayname(String alipayname) {
        this.alipayname = alipayname;
    }
}
