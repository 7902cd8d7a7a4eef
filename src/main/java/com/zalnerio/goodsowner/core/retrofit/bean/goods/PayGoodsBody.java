/*
 * Carries a supply id and an int payment type. The constructor sets both, Java adds no no-argument
 * constructor because one is declared, and the setters can replace either value later.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.goods;

public class PayGoodsBody {
    String supplyid;
    int paymenttype;

    public PayGoodsBody(String supplyid, int paymenttype) {
        this.supplyid = supplyid;
        this.paymenttype = paymenttype;
    }

    public String getSupplyid() {
        return supplyid;
    }

    public void setSupplyid(String supplyid) {
        this.supplyid = supplyid;
    }

    public int getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(int paymenttype) {
        this.paymenttype = paymenttype;
    }
}
