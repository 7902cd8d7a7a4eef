package com.zalnerio.goodsowner.app.module.goods.source.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

/**
 * Loads one page of sources with the given status; the list fragments number pages from 1.
 */
public interface SourceListPresenter extends BasePresenter{
    /**
     * 获取货源列表
     * @param orderstatus
     * @param currentpage
     * @param rows
     * @param isShowLoading
     */
    public void getOrderListByStatus(int orderstatus,int currentpage,int rows,boolean isShowLoading);
}
