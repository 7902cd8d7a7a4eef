package com.zalnerio.goodsowner.app.module.waybill.presenter;

import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.stepview.HorizontalStepView;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

/**
 * Presenter for the waybill detail screen. It drives the step bar and the status time row, loads
 * the detail, and sends the owner's receive and receipt confirmations.
 */
public interface WayBillDetailPresenter extends BasePresenter {

    /**
     * Builds the six-step progress bar from the waybill's current order status.
     */
    void initSetpVie(HorizontalStepView stepVie, int currentStatus );

    void getWayBillDetail(String id);

    /**
     * 设置交易进度时间
     * @param nameTxt
     * @param dateTxt
     * @param data
     */
    void setGoodsDateTimeByStatus(TextView nameTxt, TextView dateTxt, GoodsDetailBean data);

    /**
     * 货主确认收货
     * @param orderId
     * @param phone
     * @param tailpayment
     * @param id
     */
    void receivedGoods(String orderId, String phone, String tailpayment, String id);

    /**
     * 货主确认回单
     * @param orderId
     * @param phone
     * @param tailpayment
     * @param id
     */
    void receivedReceipt(String orderId, String phone, String tailpayment, String id);
}
