/*
 * Unbinds an Alipay account in two steps. showUnbindDialog shows a confirmation dialog; confirming
 * closes it and asks the IAlipayCardUnBindView to show its pay-password dialog, while cancel only
 * closes it. unbindCard then builds an AlipayUnBindBody from the given id and password plus the
 * name and card number of the AlipayInfoBean supplied at construction. It sends that body and, on
 * OK status, shows the server message and calls unbindSuccess.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;
import android.view.View;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAlipayCardUnBindView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayUnBindBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

public class AlipayCardUnBindPresenterImpl extends BasePresenterImpl implements AlipayCardUnBindPresenter {

    private Context context;
    /**
     * Holds the dialog currently shown; either button sets it to null once it is dismissed.
     */
    private AppBaseDialog dialog;
    private IAlipayCardUnBindView alipayCardUnBindView;
    private WalletApiService walletApiService;
    /**
     * Supplies the name and card number for every unbind request, so it must be non-null before
     * unbindCard runs.
     */
    private AlipayInfoBean alipayInfoBean;

    public AlipayCardUnBindPresenterImpl(Context context, IAlipayCardUnBindView listener, AlipayInfoBean alipayInfoBean) {
        this.context = context;
        this.alipayInfoBean = alipayInfoBean;
        this.alipayCardUnBindView = listener;
        walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);
    }

    @Override
    public void showUnbindDialog() {
        // Each call builds a new dialog and overwrites the field, so only the latest dialog is
        // tracked.
        dialog = new AppBaseDialog(context);
        dialog.hideTitle();
        dialog.setMessage(context.getResources().getString(R.string.alipay_unbind_dialog_message));
        dialog.setLeftBtn(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null and isShowing check makes a second tap after dismissal do nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.setRightBtn(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Runs whatever the dismissal check above found, so confirming always moves on to
                // the password step.
                alipayCardUnBindView.showPayPswDialog();
            }
        });
        dialog.show();
    }

    @Override
    public void unbindCard(String id, String paypsw) {
        AlipayUnBindBody body = new AlipayUnBindBody();
        body.setId(id);
        body.setPaypassword(paypsw);
        // Name and card number come from the stored bean rather than the arguments; only the id
        // and password change from call to call.
        body.setAlipayName(alipayInfoBean.getAlipayName());
        body.setCardid(alipayInfoBean.getAlicardnumber());
        if (checkNet(context)) {
            RetrofitClient.getInstance(context).execute(walletApiService.unBindAlipay(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> t) {
                    if (t != null && t.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        ToastShow.toastShow(context, t.getMessage());
                        alipayCardUnBindView.unbindSuccess();
                    } else {
                        onCommonFailed(context, t);
                    }
                }
            });
        }
    }
}
