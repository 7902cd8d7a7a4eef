/*
 * All fields are read-only. type is an int, so a card whose type was never filled reads as 0,
 * which is the savings-card value.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

import java.io.Serializable;

/**
 * 银行卡：type 0 储蓄卡，其他为信用卡；belongto为银行编码
 */
public class BankInfoBean implements Serializable {
    private String id;
    private String bankName;
    private int type;
    private String cardnumber;
    private String belongto;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public int getType() {
        return type;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getBelongto() {
        return belongto;
    }
}
