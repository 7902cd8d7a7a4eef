/*
 * Request body shaped like the load-receipt body, with an arrival-payment amount where that one
 * has a first payment. It holds an order id, an int qualification flag, a phone number, the amount
 * as a string and an id, all set together in the constructor.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

public class UnloadReceiptApproveBody {
    private String orderid;
    /**
     * Plain int, so it can never be null and reads 0 unless set.
     */
    private int isqualified;
    private String phone;
    private String arrivalpayment;
    private String id;

    /**
     * All five values are required up front; the setters only change them later.
     */
    public UnloadReceiptApproveBody(String orderid, int isqualified, String phone, String arrivalpayment, String id) {
        this.orderid = orderid;
        this.isqualified = isqualified;
        this.phone = phone;
        this.arrivalpayment = arrivalpayment;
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

    public String getArrivalpayment() {
        return arrivalpayment;
    }

    public void setArrivalpayment(String arrivalpayment) {
        this.arrivalpayment = arrivalpayment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
