/*
 * Bank picker screen that receives the selectable entries as a DictionaryListBean through
 * bindDatas, plus IBaseView members.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DictionaryListBean;

public interface IBankCarkSelectView extends IBaseView {
    void bindDatas(DictionaryListBean dictionaryListBean);
}
