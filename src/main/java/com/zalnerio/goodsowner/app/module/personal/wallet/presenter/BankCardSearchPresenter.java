/*
 * Contract for loading the list of banks a user can select.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter;

public interface BankCardSearchPresenter {
    void getSelectBankList();
}
