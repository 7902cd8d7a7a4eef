/*
 * Screen side of BankCardUnBindPresenterImpl: showPayPswDialog after confirmation, unbindSuccess
 * after OK.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

public interface IBankCardUnBindView {
    void bindDatas();
    void showUnBindDialog();
    void showPayPswDialog();
    void unbindSuccess();
}
