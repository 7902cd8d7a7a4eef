/*
 * Alipay account list screen that receives the loaded AlipayListBean through bindDatas, plus the
 * IBaseView members.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayListBean;

public interface IAlipayCardListView extends IBaseView {
    void bindDatas(AlipayListBean data);
}
