package com.zalnerio.goodsowner.app.module.waybill.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;

/**
 * Approves a receipt. In the implementation, type 1 selects the loading approval, and any other
 * value selects the unloading approval.
 */
public interface WayBillReceiptPresenter extends BasePresenter {
    /**
     * 审核回单
     * @param orderId
     * @param isqualified
     * @param type
     * @param phone
     * @param price
     * @param id
     */
    void receiptApprove(String orderId, int isqualified, int type, String phone, String price, String id);


}
