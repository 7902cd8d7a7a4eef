/*
 * Declares what a waybill detail screen implements: showing a GoodsDetailBean, reacting to its
 * buttons and call actions, and the receivedGoodsBack and receivedReceiptBack callbacks.
 */
package com.zalnerio.goodsowner.app.module.waybill.view;

import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

public interface IWayBillDetailView {
    void bindDatas(GoodsDetailBean goodsDetailBean);
    void clickLocation();
    void clickAgreement();
    void clickLoadReceipt();
    void clickUnloadReceipt();
    void clickCallContact();
    void clickCallDriver();
    void clickSubmitBtn();
    void receivedGoodsBack();
    void receivedReceiptBack();
}
