/*
 * Holds one account entry of three strings (a card number, a display name and an id);
 * AlipayListBean keeps a list of these.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.io.Serializable;

public class AlipayInfoBean implements Serializable  {
    /**
     * The field names differ in letter case from the AlipayBindBody ones, so the two classes do
     * not match field by field on name.
     */
    private String alicardnumber;
    private String alipayName;
    private String id;

    public String getAlicardnumber() {
        return alicardnumber;
    }

    public void setAlicardnumber(String alicardnumber) {
        this.alicardnumber = alicardnumber;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
