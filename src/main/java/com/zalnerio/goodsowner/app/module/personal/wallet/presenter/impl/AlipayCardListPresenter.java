/*
 * Contract for loading the Alipay account list, extending the shared BasePresenter.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface AlipayCardListPresenter extends BasePresenter {
    void getAlipayCardList();
}
