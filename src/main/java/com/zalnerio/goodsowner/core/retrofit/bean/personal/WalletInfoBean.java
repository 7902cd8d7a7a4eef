/*
 * Holds a cash balance kept as a String rather than a number, and an isBank flag that stays false
 * until setBank runs.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.personal;

public class WalletInfoBean {

    private String cashbalance;
    private boolean isBank;

    public String getCashbalance() {
        return cashbalance;
    }

    public void setCashbalance(String cashbalance) {
        this.cashbalance = cashbalance;
    }

    public boolean isBank() {
        return isBank;
    }

    public void setBank(boolean bank) {
        isBank = bank;
    }
}
