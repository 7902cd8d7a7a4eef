/*
 * Runs the reset-password screen. Both password fields get TYPE_OTHER listeners, and the next
 * button is enabled only while both hold text. resetPsw has the pair validated by
 * AccountValidatePresenter.checkInputPsw, needs a network, and sends a ForgetPswBody with the
 * phone and both passwords. An OK status shows the message and opens LoginActivity; other statuses
 * go to onCommonFailed.
 */
package com.zalnerio.goodsowner.app.module.login.presenter.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.ResetPswPresenter;
import com.zalnerio.goodsowner.app.module.login.view.IResetPswView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.ForgetPswBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.Login.ForgetPswApiService;

import io.reactivex.annotations.NonNull;

/**
 * 重置密码界面 管理类
 */

public class ResetPswPresenterImpl extends BasePresenterImpl implements ResetPswPresenter {

    // 上下文
    private Context context;

    // 本界面view层
    private IResetPswView resetPswView;

    // 独立presenter
    private AccountValidatePresenter accountValidatePresenter;

    // 忘记密码界面 专用接口service类
    private ForgetPswApiService forgetPswApiService;


    // 构造函数
    public ResetPswPresenterImpl(Context context, IResetPswView resetPswView) {
        this.context = context;
        this.resetPswView = resetPswView;
        // Uses the constructor without a listener, because this class does not implement
        // AccountValidateListener and requests no codes itself.
        accountValidatePresenter = new AccountValidatePresenterImpl(context);
        forgetPswApiService = RetrofitClient.getInstance(context).create(ForgetPswApiService.class);
    }

    @Override
    public void setETextListener(EditText etPsw1, EditText etPsw2, EditTextListener editTextListener) {
        accountValidatePresenter.addETextListener(etPsw1, editTextListener, ETextTypeEnum.TYPE_OTHER.getType());
        accountValidatePresenter.addETextListener(etPsw2, editTextListener, ETextTypeEnum.TYPE_OTHER.getType());
    }

    @Override
    public void setNextButton(String etPsw1Str, String etPsw2Str, Button nextBt) {
        // Only emptiness is checked here. For example, "" and "abc" disable the button, while
        // "abc" and "abd" enable it, since no comparison is made until checkInputPsw.
        if (CommonUtils.isEmpty(etPsw1Str) || CommonUtils.isEmpty(etPsw2Str)) {
            nextBt.setEnabled(false);
        } else {
            nextBt.setEnabled(true);
        }
    }

    @Override
    public void resetPsw(final String tel, final String pwd, final String confirmPwd) {
        // tel is not validated here; only the two passwords go through checkInputPsw before
        // checkNet is tried.
        if (accountValidatePresenter.checkInputPsw(pwd, confirmPwd) && checkNet(context)) {

            // 构建请求参数体
            ForgetPswBody body = new ForgetPswBody(tel, pwd, confirmPwd);

            // 发起请求
            RetrofitClient.getInstance(context).execute(forgetPswApiService.forgetPswForReset(body), new ObserverWrapper<BaseResponse<BaseBean>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                    // A null response is dropped with no message.
                    if (response != null) {

                        if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {

                            // On success the login screen is opened with startActivity, not
                            // skipActivity as used for MainActivity in the other presenters, and
                            // no user data is stored here.
                            ToastShow.toastShow(context, response.getMessage());
                            // 跳转到登录界面
                            startActivity(context, LoginActivity.class, null);

                        } else {
                            // 重置密码失败
                            onCommonFailed(context, response);
                        }

                    }
                }

            });
        }
    }

    @Override
    public void pswEyes(EditText etPsw, ImageView eye) {
        // Password visibility is handled by the shared presenter for both the field and its eye
        // icon.
        accountValidatePresenter.pswEyes(etPsw, eye);
    }

}
