/*
 * Bank card list screen that receives the loaded BankListBean through bindDatas, plus the
 * IBaseView members.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankListBean;

public interface IBankCardListView extends IBaseView {
    void bindDatas(BankListBean data);
}
