/*
 * Drives the two-step bank card unbinding flow. showUnbindDialog shows a confirmation dialog, and
 * its OK button asks the view to collect the payment password. unbindCard then sends the card id
 * and that password through WalletApiService. The view's unbindSuccess is called only when the
 * response status equals the OK code, so the expected order is showUnbindDialog, then the view's
 * password dialog, then unbindCard.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;
import android.view.View;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardUnBindPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IBankCardUnBindView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankUnBindBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

public class BankCardUnBindPresenterImpl extends BasePresenterImpl implements BankCardUnBindPresenter {
    private IBankCardUnBindView bankCardUnBindView;
    /**
     * Holds the confirmation dialog only while it is open. Each button dismisses it and sets it to
     * null, and every call to showUnbindDialog replaces it with a new instance.
     */
    private AppBaseDialog dialog;
    private WalletApiService walletApiService;

    private Context context;

    public BankCardUnBindPresenterImpl(Context context, IBankCardUnBindView bankCardUnBindView) {
        this.context = context;
        this.bankCardUnBindView = bankCardUnBindView;
        // Built once per presenter from the shared Retrofit client and reused by every unbindCard
        // call.
        this.walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);;
    }

    @Override
    public void showUnbindDialog() {
        dialog = new AppBaseDialog(context);
        dialog.hideTitle();
        dialog.setMessage(context.getResources().getString(R.string.bank_unbind_dialog_message));
        dialog.setLeftBtn(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null and isShowing checks make a repeated tap after the dialog was cleared
                // do nothing.
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.setRightBtn(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                    dialog = null;
                }

                // The confirmation dialog is closed before the view opens its password dialog, so
                // the two never overlap. The password collected there is expected back through
                // unbindCard.
                bankCardUnBindView.showPayPswDialog();
            }
        });
        dialog.show();
    }

    @Override
    public void unbindCard(String id, String paypsw) {
        BankUnBindBody body = new BankUnBindBody();
        body.setId(id);
        body.setPaypassword(paypsw);

        // When checkNet returns false, no request is sent and the view gets no callback.
        if (checkNet(context)){
            RetrofitClient.getInstance(context).execute(walletApiService.unBindBank(body), new ObserverWrapper<BaseResponse<BaseBean>>(context,true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> baseBeanBaseResponse) {
                    // A null response or any status other than the OK code goes to onCommonFailed.
                    // Only OK shows the server message as a toast and then tells the view the card
                    // was unbound.
                    if (baseBeanBaseResponse != null && baseBeanBaseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        ToastShow.toastShow(context,baseBeanBaseResponse.getMessage());
                        bankCardUnBindView.unbindSuccess();
                    }else {
                        onCommonFailed(context,baseBeanBaseResponse);
                    }
                }
            });
        }
    }
}
