/*
 * Handles the phone-verification step of binding a bank card or an Alipay account. Sending the
 * code, the countdown, the text listeners and the button state are all delegated to an
 * AccountValidatePresenterImpl, which this object creates and registers with as its listener, so
 * code results come back through getVcodeSuccess. next and nextAlipay first validate the phone and
 * code through that same helper. Then, with a network present, they send the bind body and, on OK
 * status, show the server message and notify the ICheckBankPhoneView.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.AccountValidatePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardCheckPhonePresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.ICheckBankPhoneView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayBindBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankBindBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

public class BankCardCheckPhonePresenterImpl extends BasePresenterImpl implements BankCardCheckPhonePresenter, AccountValidatePresenter.AccountValidateListener {

    public Context context;
    public ICheckBankPhoneView checkBankPhoneView;
    /**
     * Created in the constructor with this object as its listener, and every verification call
     * goes through it.
     */
    public AccountValidatePresenter accountValidatePresenter;
    private WalletApiService walletApiService;

    public BankCardCheckPhonePresenterImpl(Context context, ICheckBankPhoneView checkBankPhoneView) {
        this.context = context;
        this.checkBankPhoneView = checkBankPhoneView;
        // Passing this wires getVcodeSuccess as the helper's callback.
        accountValidatePresenter = new AccountValidatePresenterImpl(context, this);
        walletApiService = RetrofitClient.getInstance(context).create(WalletApiService.class);
    }

    @Override
    public void startVeriCodeTask(String phone, Button btn) {
        accountValidatePresenter.startVeriCodeTask(phone, btn);
    }

    @Override
    public void canclTimerTask() {
        accountValidatePresenter.canclTimerTask();
    }

    @Override
    public void getVCode(String phoneNum, int type) {
        accountValidatePresenter.getVeriCode(phoneNum, type);
    }

    @Override
    public void setETextListener(EditText phone, EditText vcode, EditTextListener listener) {
        // The phone field is registered as a phone-type input and the code field as a generic one,
        // both reporting to the same listener.
        accountValidatePresenter.addETextListener(phone, listener, ETextTypeEnum.TYPE_PHONE.getType());
        accountValidatePresenter.addETextListener(vcode, listener, ETextTypeEnum.TYPE_OTHER.getType());
    }

    @Override
    public void setNextAndVcodeButton(String phone, String vcode, Button next, Button vcodeBtn) {
        // Reuses the helper's login-button logic with 2 as the first argument and null as the
        // third.
        accountValidatePresenter.setLoginAndVcodeButton(2, phone, null, vcode, next, vcodeBtn);
    }

    @Override
    public void next(String phone, String vcode, BankBindBody body) {
        // The && short-circuits: if checkTelAndVcode rejects the input, checkNet is not called and
        // nothing is sent. The body goes out as given, without the phone or code being added to
        // it.
        if (accountValidatePresenter.checkTelAndVcode(phone, vcode) && checkNet(context)) {
            RetrofitClient.getInstance(context).execute(walletApiService.bindBank(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> t) {
                    if (t != null && t.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        ToastShow.toastShow(context, t.getMessage());
                        checkBankPhoneView.bindSuccess();
                    } else {
                        onCommonFailed(context, t);
                    }
                }
            });
        }
    }

    @Override
    public void nextAlipay(String phone, String vcode, AlipayBindBody body) {
        // Same gate as next, but posts an AlipayBindBody to the Alipay bind endpoint and reports
        // bindAlipaySuccess.
        if (accountValidatePresenter.checkTelAndVcode(phone, vcode) && checkNet(context)) {
            RetrofitClient.getInstance(context).execute(walletApiService.bindAlipay(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> t) {
                    if (t != null && t.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        ToastShow.toastShow(context, t.getMessage());
                        checkBankPhoneView.bindAlipaySuccess();
                    } else {
                        onCommonFailed(context, t);
                    }
                }
            });
        }
    }

    @Override
    public void getVcodeSuccess(String code) {
        checkBankPhoneView.getVCodeSuccess(code);
    }

}
