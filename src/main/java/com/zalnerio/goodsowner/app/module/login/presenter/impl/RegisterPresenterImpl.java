/*
 * Runs the registration screen. Code requests, the countdown, field listeners and button state go
 * to an AccountValidatePresenterImpl, which calls back getVcodeSuccess when a code is sent.
 * register checks phone and code, needs a network, and sends a RegisterBody with device values
 * through the shared RetrofitClient. An OK status with data stores user and token in SPUtils,
 * shows the message and opens MainActivity after loadAccountState; other statuses go to
 * onCommonFailed.
 */
package com.zalnerio.goodsowner.app.module.login.presenter.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.RegisterPresenter;
import com.zalnerio.goodsowner.app.module.login.view.IRegisterView;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.DeviceInfoUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.RegisterBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.Login.RegisterApiService;

import io.reactivex.annotations.NonNull;

/**
 * 注册界面 管理类
 */

public class RegisterPresenterImpl extends BasePresenterImpl implements RegisterPresenter,
        AccountValidatePresenter.AccountValidateListener {

    // 上下文
    private Context context;

    // 本界面view层
    private IRegisterView registerView;

    // 独立presenter
    private AccountValidatePresenter accountValidatePresenter;

    // 注册界面 专用接口service类
    private RegisterApiService registerApiService;


    // 构造函数
    public RegisterPresenterImpl(Context context, IRegisterView registerView) {
        this.context = context;
        this.registerView = registerView;
        // Passing this registers the presenter as the listener, so code results reach registerView
        // through getVcodeSuccess.
        accountValidatePresenter = new AccountValidatePresenterImpl(context, this);
        registerApiService = RetrofitClient.getInstance(context).create(RegisterApiService.class);
    }

    @Override
    public void startVeriCodeTask(String tel, Button btnVeriCode) {
        accountValidatePresenter.startVeriCodeTask(tel, btnVeriCode);
    }

    @Override
    public void canclTimerTask() {
        accountValidatePresenter.canclTimerTask();
    }

    @Override
    public void getVCode(String tel, int nature) {
        accountValidatePresenter.getVeriCode(tel, nature);
    }

    @Override
    public void setRegisterAndVcodeButton(String phoneStr, String vCodeStr, Button registerBt, Button vcodeBt) {
        // Flag 2 selects the code-based branch of the shared button logic, since only 1 means
        // password; the password is null because this screen has no password field.
        accountValidatePresenter.setLoginAndVcodeButton(2, phoneStr, null, vCodeStr, registerBt, vcodeBt);
    }

    @Override
    public void register(final String phoneStr, final String vCodeStr) {

        // Only phone and code are validated, and checkNet is skipped when they fail.
        if (accountValidatePresenter.checkTelAndVcode(phoneStr, vCodeStr) && checkNet(context)) {

            // 构建请求参数体
            RegisterBody body = new RegisterBody(phoneStr, vCodeStr);
            // Same fixed system type and device fields as the login request, so both endpoints
            // receive the same device details.
            body.setSystemtype(1);
            body.setBrand(DeviceInfoUtils.getBrand());
            body.setModel(DeviceInfoUtils.getModel());
            body.setIpaddress(DeviceInfoUtils.getWifiIP(context));
            body.setUuid(DeviceInfoUtils.getIMEI(context));
            body.setEquipmentversion(DeviceInfoUtils.getRelease());

            // 发起请求
            RetrofitClient.getInstance(context).execute(registerApiService.register(body), new ObserverWrapper<BaseResponse<BaseBean>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                    // A null response is dropped with no message.
                    if (response != null) {

                        if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {

                            BaseBean bean = response.getData();
                            // With an OK status but null data, nothing is stored, no toast is
                            // shown and the screen does not change.
                            if (bean != null) {
                                // 保存用户信息到SP
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean.setPhone(phoneStr);
                                // Type is fixed at 2, a value the login checks treat as code-based
                                // because only 1 means password.
                                userInfoBean.setType(2);
                                userInfoBean.setToken(bean.getToken());
                                userInfoBean.setTag(bean.getTag());
                                SPUtils.saveUser(context, userInfoBean);
                                // The token is saved both inside the user record and on its own,
                                // the same as after a login.
                                SPUtils.saveToken(context, bean.getToken());

                                ToastShow.toastShow(context, response.getMessage());
                                // 跳转到主页面
                                loadAccountState(context, () -> skipActivity(context, MainActivity.class, null));
                            }

                        } else {
                            // 注册失败
                            onCommonFailed(context, response);
                        }

                    }
                }

            });
        }
    }

    @Override
    public void setETextListener(EditText etPhone, EditText etVcode, EditTextListener editTextListener) {
        // The phone field gets TYPE_PHONE and the code field TYPE_OTHER, and both report to the
        // same listener.
        accountValidatePresenter.addETextListener(etPhone, editTextListener, ETextTypeEnum.TYPE_PHONE.getType());
        accountValidatePresenter.addETextListener(etVcode, editTextListener, ETextTypeEnum.TYPE_OTHER.getType());
    }

    @Override
    public void getVcodeSuccess(String vCodeName) {
        // Only forwards the sent code's name to the view.
        registerView.getVCodeSuccess(vCodeName);
    }

}
