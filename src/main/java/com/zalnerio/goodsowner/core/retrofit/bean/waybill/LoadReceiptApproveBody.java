/*
 * Request body with five values: an order id, an int qualification flag, a phone number, a
 * first-payment amount kept as a string, and an id. All five are passed together to the
 * constructor, and the setters let a caller change any one of them afterward.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

public class LoadReceiptApproveBody {
    private String orderid;
    /**
     * Plain int, so it can never be null and defaults to 0 if a deserializer skips the
     * constructor.
     */
    private int isqualified;
    private String phone;
    private String firstpayment;
    private String id;

    /**
     * There is no no-argument constructor, so code that builds this body must supply all five
     * values at once.
     */
    public LoadReceiptApproveBody(String orderid, int isqualified, String phone, String firstpayment, String id) {
        this.orderid = orderid;
        this.isqualified = isqualified;
        this.phone = phone;
        this.firstpayment = firstpayment;
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getIsqualified() {
        return isqualified;
    }

    public void setIsqualified(int isqualified) {
        this.isqualified = isqualified;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstpayment() {
        return firstpayment;
    }

    public void setFirstpayment(String firstpayment) {
        this.firstpayment = firstpayment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
