/*
 * Sends a receipt review for an order and reports the outcome to an IWayBillReceiptView.
 * receiptApprove runs a network check, picks one of two endpoints by type, builds the matching
 * body from the same five values, and sends it through the shared RetrofitClient. Both branches
 * handle the reply the same way: an OK status calls receiptApproveBack with the original
 * isqualified and type, and anything else goes to onCommonFailed.
 */
package com.zalnerio.goodsowner.app.module.waybill.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillReceiptPresenter;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillReceiptView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.LoadReceiptApproveBody;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.UnloadReceiptApproveBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.waybill.WayBillApiService;

import io.reactivex.annotations.NonNull;

public class WayBillReceiptPresenterImpl extends BasePresenterImpl implements WayBillReceiptPresenter {
    private Context context;
    private IWayBillReceiptView wayBillReceiptView;
    private WayBillApiService wayBillApiService;

    public WayBillReceiptPresenterImpl(Context context, IWayBillReceiptView wayBillReceiptView) {
        this.context = context;
        this.wayBillReceiptView = wayBillReceiptView;
        wayBillApiService = RetrofitClient.getInstance(context).create(WayBillApiService.class);
    }
    @Override
    public void receiptApprove(String orderId, int isqualified, int type, String phone, String price, String id) {
        // Without network neither request is sent and receiptApproveBack is never called.
        if(checkNet(context)){
            // Only type 1 selects the loading body and the receivedApprove endpoint. Every other
            // value, such as 0, 2 or a negative number, falls through to the unloading body and
            // unloadApprove.
            if(type == 1){
                LoadReceiptApproveBody approveBody = new LoadReceiptApproveBody(orderId, isqualified, phone, price, id);
                RetrofitClient.getInstance(context).execute(wayBillApiService.receivedApprove(approveBody), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                        if(response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()){
                            // isqualified and type are echoed back unchanged, so the view can tell
                            // which receipt kind and which isqualified value the success belongs
                            // to.
                            wayBillReceiptView.receiptApproveBack(isqualified, type);
                        }else {
                            onCommonFailed(context, response);
                        }
                    }
                });
            }else {
                // Takes the same arguments in the same order as the type-1 branch, but uses a
                // different body class and endpoint.
                UnloadReceiptApproveBody approveBody = new UnloadReceiptApproveBody(orderId, isqualified, phone, price, id);
                RetrofitClient.getInstance(context).execute(wayBillApiService.unloadApprove(approveBody), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                        // A null or non-OK response reaches only onCommonFailed, and the view is
                        // not called.
                        if(response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()){
                            wayBillReceiptView.receiptApproveBack(isqualified, type);
                        }else {
                            onCommonFailed(context, response);
                        }
                    }

                });
            }
        }
    }

}
