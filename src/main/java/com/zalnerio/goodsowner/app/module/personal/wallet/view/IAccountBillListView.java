/*
 * Account bill screen that receives the loaded AccountBillBean through bindDatas, alongside the
 * shared IBaseView members.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillBean;

public interface IAccountBillListView extends IBaseView {
    void bindDatas(AccountBillBean data);
}
