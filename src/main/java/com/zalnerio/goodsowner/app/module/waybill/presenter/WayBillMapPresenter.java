package com.zalnerio.goodsowner.app.module.waybill.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

/**
 * Presenter for the waybill map: the vehicle's live position and the driver's track.
 */
public interface WayBillMapPresenter extends BasePresenter {
    /**
     * 获取物流订单车辆实时位置信息
     * @param orderId
     * @param phone
     */

    void getOrderLocation(String orderId, String phone);

    /**
     * 获得司机的订单轨迹
     * @param id
     */
    void getCarTrail(String id);

}
