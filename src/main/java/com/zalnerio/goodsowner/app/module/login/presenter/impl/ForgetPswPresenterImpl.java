/*
 * Runs the forgot-password screen by passing the countdown, code requests, field watching, button
 * state and input checks to an AccountValidatePresenterImpl. It creates that delegate with itself
 * as listener, so a fetched code comes back through getVcodeSuccess to the view. next validates
 * the phone and code locally, checks the network and asks the server to verify them. On an OK
 * status it opens ResetPswActivity with the phone number. All countdown and button state lives in
 * the delegate, so startVeriCodeTask, setNextAndVcodeButton and canclTimerTask only agree when
 * called on the same instance.
 */
package com.zalnerio.goodsowner.app.module.login.presenter.impl;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.app.module.login.activity.ResetPswActivity;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.ForgetPswPresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.LoginPresenter;
import com.zalnerio.goodsowner.app.module.login.view.IForgetView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.CheckVcodeBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.Login.ForgetPswApiService;

import io.reactivex.annotations.NonNull;

public class ForgetPswPresenterImpl extends BasePresenterImpl implements ForgetPswPresenter, AccountValidatePresenter.AccountValidateListener{

    public Context context;
    public IForgetView forgetView;

    public AccountValidatePresenter accountValidatePresenter;

    private ForgetPswApiService forgetPswApiService;

    public ForgetPswPresenterImpl(Context context, IForgetView forgetView){

        this.context = context;
        this.forgetView = forgetView;
        // Passing this as the listener is what routes a successfully fetched code to
        // getVcodeSuccess below.
        accountValidatePresenter = new AccountValidatePresenterImpl(context, this);
        forgetPswApiService = RetrofitClient.getInstance(context).create(ForgetPswApiService.class);
    }

    @Override
    public void startVeriCodeTask(String tel, Button vcode) {

        accountValidatePresenter.startVeriCodeTask(tel, vcode);
    }

    @Override
    public void canclTimerTask(){

        accountValidatePresenter.canclTimerTask();
    }

    @Override
    public void getVCode(String tel, int type){

        accountValidatePresenter.getVeriCode(tel, type);
    }

    @Override
    public void setETextListener(EditText tel, EditText vcode, EditTextListener listener){


        // The phone field is registered as TYPE_PHONE so its edits update the number the countdown
        // checks when it ends. The code field is TYPE_OTHER and only notifies the listener.
        accountValidatePresenter.addETextListener(tel, listener, ETextTypeEnum.TYPE_PHONE.getType());

        accountValidatePresenter.addETextListener(vcode, listener, ETextTypeEnum.TYPE_OTHER.getType());
    }

    @Override
    public void setNextAndVcodeButton(String tel, String vcode, Button nextBtn, Button vcodeBtn){

        // Code mode makes the delegate require the phone and code for the next button, so the null
        // password is never read.
        accountValidatePresenter.setLoginAndVcodeButton(LoginPresenter.LOGIN_FOR_VCODE, tel, null, vcode, nextBtn, vcodeBtn);
    }

    @Override
    public void next(String tel, String vcode){

        boolean ischeck = accountValidatePresenter.checkTelAndVcode(tel, vcode);
        // checkTelAndVcode has already shown the reason, so a failure simply returns.
        if (!ischeck) {//验证失败时已有toast提示

            return;
        }

        if (!checkNet(context)) return;

        CheckVcodeBody checkVcodeBody = new CheckVcodeBody(tel, vcode);

        RetrofitClient.getInstance(context).execute(forgetPswApiService.forgetPswForCheck(checkVcodeBody), new ObserverWrapper<BaseResponse<BaseBean>>() {

            @Override
            public void onSuccess(@NonNull BaseResponse<BaseBean> response) {

                if (response != null) {

                    // Only an OK status counts as verified. Any other status in a non-null
                    // response goes to onCommonFailed.
                    if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {

                        //跳转下一页面修改密码
                        Bundle bundle = new Bundle();
                        // Passes the verified phone to the next screen under the key "telephone".
                        bundle.putString("telephone", tel);
                        startActivity(context, ResetPswActivity.class, bundle);

                    } else {
                        onCommonFailed(context, response);
                    }
                }
            }
        });
    }

    @Override
    public void getVcodeSuccess(String vcode) {

        // Forwards the code delivered by the delegate's getVeriCode to the view.
        forgetView.getVCodeSuccess(vcode);
    }
}
