/*
 * Handles owner actions on one goods source: republishing it, closing it and deleting it, with
 * confirmation dialogs for close and delete. Each request method checks the network and fills its
 * own body with the source id. It then posts the body through GoodsApiService and, on an OK
 * status, toasts the server message and calls the matching success callback on the view. Other
 * statuses go to onCommonFailed. The dialog methods store a new AppBaseDialog in the shared field
 * and call closeSource or deleteSource only after the right-hand button, dismissing the dialog
 * first. The view has no failure callback here; it hears only of success.
 */
package com.zalnerio.goodsowner.app.module.goods.source.presenter.impl;

import android.content.Context;
import android.view.View;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.SourceOperationPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceOperationView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCloseBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDeleBody;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsOperateBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.goods.GoodsApiService;

import io.reactivex.annotations.NonNull;

public class SourceOperationPresenterImpl extends BasePresenterImpl implements SourceOperationPresenter {

    /**
     * Holds the most recently built dialog; the button listeners read this field, not a local,
     * when they dismiss it.
     */
    private AppBaseDialog appBaseDialog;
    private GoodsApiService goodsApiService;
    private Context context;
    private ISourceOperationView operationView;

    public SourceOperationPresenterImpl(Context context, ISourceOperationView operationView) {
        this.context = context;
        this.operationView = operationView;
        goodsApiService = RetrofitClient.getInstance(context).create(GoodsApiService.class);
    }

    @Override
    public void againSource(String id) {
        if (checkNet(context)) {
            GoodsOperateBody body = new GoodsOperateBody();
            body.setSupply(id);
            RetrofitClient.getInstance(context)
                    .execute(goodsApiService.againSource(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                            if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                ToastShow.toastShow(context, response.getMessage());
                                operationView.againSuccessBack();
                            } else {
                                onCommonFailed(context, response);
                            }
                        }
                    });
        }
    }

    @Override
    public void closeSource(String id, int supplyStatus, int driverpayStatus, String code) {
        if (checkNet(context)) {
            GoodsCloseBody body = new GoodsCloseBody();
            body.setSupply(id);
            body.setSupplystatus(supplyStatus);
            body.setDriverpaystatus(driverpayStatus);
            body.setCode(code);
            RetrofitClient.getInstance(context)
                    .execute(goodsApiService.closeSource(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                            if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                ToastShow.toastShow(context, response.getMessage());
                                // Reached only on the OK code; a rejected close leaves the view
                                // unchanged.
                                operationView.closeSuccessBack();
                            } else {
                                onCommonFailed(context, response);
                            }
                        }
                    });
        }
    }

    @Override
    public void showCloseSourceDialog(final String id,
                                      final int supplyStatus, final int driverpayStatus, final String code) {
        // A fresh dialog is built on every call and replaces the one held in the field.
        appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.hideTitle();
        // Outside touches do not dismiss it, so the user has to choose a button.
        appBaseDialog.setCanceledOnTouchOutside(false);
        appBaseDialog.setMessage(context.getString(R.string.dialog_close_order_source));
        appBaseDialog.setLeftBtn(context.getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no request is made.
                appBaseDialog.dismiss();
            }
        });
        appBaseDialog.setRightBtn(context.getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending, so the dialog is gone while the request runs;
                // closeSource still makes its own network check and may send nothing.
                appBaseDialog.dismiss();
                closeSource(id, supplyStatus, driverpayStatus, code);
            }
        });
        appBaseDialog.show();
    }

    @Override
    public void deleteSource(final String id) {
        if (checkNet(context)) {
            GoodsDeleBody body = new GoodsDeleBody();
            body.setSupply(id);
            RetrofitClient.getInstance(context)
                    .execute(goodsApiService.deleSource(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                            if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                ToastShow.toastShow(context, response.getMessage());
                                // Reached only on the OK code, after the server's message is
                                // toasted.
                                operationView.deleSuccessBack(id);
                            } else {
                                onCommonFailed(context, response);
                            }
                        }
                    });
        }
    }

    @Override
    public void showDelSourceDialog(final String id) {
        // Same setup as the close dialog but with the delete message, and its confirm button leads
        // to deleteSource.
        appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.hideTitle();
        appBaseDialog.setCanceledOnTouchOutside(false);
        appBaseDialog.setMessage(context.getString(R.string.dialog_dele_order_source));
        appBaseDialog.setLeftBtn(context.getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
            }
        });
        appBaseDialog.setRightBtn(context.getString(R.string.btn_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
                // Runs after the dismiss; with no network, deleteSource sends nothing and gives
                // the view no callback.
                deleteSource(id);
            }
        });
        appBaseDialog.show();
    }
}
