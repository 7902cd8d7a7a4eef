package com.zalnerio.goodsowner.app.module.waybill.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

/**
 * Loads one page of waybills for a status. The implementation sends currentPage minus one.
 */
public interface WayBillListPresenter extends BasePresenter {
    /**
     * 根据状态获取运单列表
     * @param status
     * @param currentPage
     * @param eachPage
     * @param isloading
     */
    void getWayBillListByStatus(int status, int currentPage, int eachPage, boolean isloading);

}
