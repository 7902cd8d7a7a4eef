/*
 * Holds two strings, out_trade_no and payinfo, with plain accessors; both stay null until set and
 * are returned exactly as stored.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

public class PayOrderInfoBean {

    private String out_trade_no;
    private String payinfo;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }

}
