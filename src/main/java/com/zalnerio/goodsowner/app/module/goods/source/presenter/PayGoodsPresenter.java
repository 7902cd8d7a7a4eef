/*
 * Declares a presenter, built on BasePresenter, that pays for a published goods source by its id.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

public interface PayGoodsPresenter extends BasePresenter {
    /**
     * 支付发布货源
     * @param id
     */
    public void payGoods(String id);
}
