/*
 * All four values are fixed at construction, with no getters or setters; tailpayment is a String,
 * so the amount keeps the caller's text.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

/**
 * 确认收货、接收回单：运单编号(ordercode)、司机手机号、尾款和运单id，与LoadReceiptApproveBody同名
 */
public class ReceivedGoodsBody {
    private String orderid;
    private String phone;
    private String tailpayment;
    private String id;

    public ReceivedGoodsBody(String orderid, String phone, String tailpayment, String id) {
        this.orderid = orderid;
        this.phone = phone;
        this.tailpayment = tailpayment;
        this.id = id;
    }
}
