/*
 * Declares a presenter that loads an order's detail by id and builds a payment-info string from a
 * GoodsDetailBean. That string is returned directly rather than through a callback.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

public interface SourceDetailPresenter extends BasePresenter {
    /**
     * 获取订单详情
     * @param orderId 订单id
     */
    public void getOrderDetail(String orderId);

    /**
     * 根据信息获取支付详情
     * @param detailBean
     */
    public String getDetailPayInfo(GoodsDetailBean detailBean);
}
