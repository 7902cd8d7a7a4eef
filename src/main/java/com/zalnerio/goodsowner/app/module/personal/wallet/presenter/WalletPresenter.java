/*
 * Contract for loading wallet information into its view.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface WalletPresenter extends BasePresenter {
    void getWalletInfo();
}
