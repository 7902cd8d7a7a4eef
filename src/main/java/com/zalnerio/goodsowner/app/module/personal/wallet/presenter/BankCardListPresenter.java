/*
 * Contract for loading the bank card list, extending the shared BasePresenter.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface BankCardListPresenter extends BasePresenter {
    void getBankCardList();
}
