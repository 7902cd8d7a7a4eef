/*
 * Extends IBaseView with one method that hands a GoodsListBean result to a waybill list screen.
 */
package com.zalnerio.goodsowner.app.module.waybill.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsListBean;

public interface IWayBillListView extends IBaseView{
    void bindDatas(GoodsListBean result);
}
