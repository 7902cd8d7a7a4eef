/*
 * Contract for loading one page of account bill records; the implementation sends the int argument
 * as the page number.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface AccountBillListPresenter extends BasePresenter {
    void getMessageList(int type, boolean isShowDialog);
}
