/*
 * Contract for confirming a bank card unbind, then submitting it with the pay password.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter;

public interface BankCardUnBindPresenter {
    void showUnbindDialog();
    void unbindCard(String bankId, String paypsw);
}
