/*
 * Callbacks for receipt approval, given a type and id, and for qualified or unqualified results.
 */
package com.zalnerio.goodsowner.app.module.waybill.view;

public interface IWayBillReceiptView {
    void receiptApproveBack(int type,int id);
    void receiptUnQualified();
    void receiptQualified();
}
