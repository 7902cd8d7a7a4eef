/*
 * Runs the login screen. Input checks, code requests, the countdown, text listeners, button state
 * and password visibility are all handed to one AccountValidatePresenterImpl built in the
 * constructor, which calls back getVcodeSuccess when a code is sent. login checks the input again
 * and needs a network before it sends a LoginBody filled with device values through the shared
 * RetrofitClient. An OK status stores a UserInfoBean and the token with SPUtils, shows the server
 * message, and then opens MainActivity after loadAccountState; any other status goes to
 * onCommonFailed. checkVersion passes the version info cached in SPUtils to a
 * CheckAppVersionPresenterImpl.
 */
package com.zalnerio.goodsowner.app.module.login.presenter.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.app.module.launch.presenter.CheckAppVersionPresenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.impl.CheckAppVersionPresenterImpl;
import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.LoginPresenter;
import com.zalnerio.goodsowner.app.module.login.view.ILoginView;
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
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;
import com.zalnerio.goodsowner.core.retrofit.bean.login.LoginBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.Login.LoginApiService;

import io.reactivex.annotations.NonNull;

/**
 * 登录界面 管理类
 */

public class LoginPresenterImpl extends BasePresenterImpl implements LoginPresenter,
        AccountValidatePresenter.AccountValidateListener {

    // 上下文
    private Context context;

    // 本界面view层
    private ILoginView loginView;

    // 独立presenter
    private AccountValidatePresenter accountValidatePresenter;
    private CheckAppVersionPresenter checkAppVersionPresenter;

    // 登录界面 专用接口service类
    private LoginApiService loginApiService;


    // 构造函数
    public LoginPresenterImpl(Context context, ILoginView loginView) {
        this.context = context;
        this.loginView = loginView;
        // Passing this makes the presenter the AccountValidateListener, so when a code is sent the
        // result comes back through getVcodeSuccess and on to the view.
        accountValidatePresenter = new AccountValidatePresenterImpl(context, this);
        // The service is created once here and reused by every login call.
        loginApiService = RetrofitClient.getInstance(context).create(LoginApiService.class);
        checkAppVersionPresenter = new CheckAppVersionPresenterImpl(context);
    }

    @Override
    public void getVCode(String tel, int nature) {
        accountValidatePresenter.getVeriCode(tel, nature);
    }

    @Override
    public void startVeriCodeTask(String tel, Button btnVeriCode) {
        accountValidatePresenter.startVeriCodeTask(tel, btnVeriCode);
    }

    @Override
    public void canclTimerTask() {
        accountValidatePresenter.canclTimerTask();
    }

    /**
     * Flag 1 checks phone and password and ignores vCodeStr; any other flag, for example 2, checks
     * phone and code and ignores pswStr.
     */
    @Override
    public boolean checkValue(int loginFlag, String phoneStr, String pswStr, String vCodeStr) {
        // 1：密码登录，其他：验证码登录
        if (loginFlag == 1) {
            return accountValidatePresenter.checkTelAndPsw(phoneStr, pswStr);
        } else {
            return accountValidatePresenter.checkTelAndVcode(phoneStr, vCodeStr);
        }
    }

    /**
     * pswOrVcode holds the password when loginFlag is 1 and the verification code otherwise, and
     * it is checked by the same rule as in checkValue, so bad input sends no request.
     */
    @Override
    public void login(final int loginFlag, final String phoneStr, final String pswOrVcode) {

        boolean flag;
        if (loginFlag == 1) {
            flag = accountValidatePresenter.checkTelAndPsw(phoneStr, pswOrVcode);
        } else {
            flag = accountValidatePresenter.checkTelAndVcode(phoneStr, pswOrVcode);
        }

        // Because && short-circuits, checkNet only runs once the fields have passed validation.
        if (flag && checkNet(context)) {

            // 构建请求参数体
            LoginBody body = new LoginBody(loginFlag, phoneStr, pswOrVcode);
            // Systemtype is fixed at 1 for every request from this class; the other fields are
            // device values read from DeviceInfoUtils.
            body.setSystemtype(1);
            body.setBrand(DeviceInfoUtils.getBrand());
            body.setModel(DeviceInfoUtils.getModel());
            body.setIpaddress(DeviceInfoUtils.getWifiIP(context));
            body.setUuid(DeviceInfoUtils.getIMEI(context));
            body.setEquipmentversion(DeviceInfoUtils.getRelease());

            // 发起请求
            RetrofitClient.getInstance(context).execute(loginApiService.login(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                    // A null response is dropped with no message and no navigation.
                    if (response != null) {

                        if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {

                            // 保存用户信息到SP
                            UserInfoBean userInfoBean = new UserInfoBean();
                            userInfoBean.setPhone(phoneStr);
                            // Type keeps the login flag, so a stored 1 marks a password login.
                            userInfoBean.setType(loginFlag);
                            // Data can be null even with an OK status; the tag is then left unset
                            // and the token is saved as an empty string in both places below.
                            if (response.getData() != null) {
                                userInfoBean.setTag(response.getData().getTag());
                            }
                            if (loginFlag == 1) {
                                userInfoBean.setPassWord(pswOrVcode);
                            }
                            userInfoBean.setToken(response.getData() == null ? "" : response.getData().getToken());
                            // User and token are written before navigation, so they are already
                            // stored when loadAccountState runs.
                            SPUtils.saveUser(context, userInfoBean);
                            SPUtils.saveToken(context, response.getData() == null ? "" : response.getData().getToken());

                            ToastShow.toastShow(context, response.getMessage());

                            // 跳转到主页
                            loadAccountState(context, () -> skipActivity(context, MainActivity.class, null));
                        } else {
                            // Any status other than OK is handed to the base class through
                            // onCommonFailed, and the user stays on this screen.
                            onCommonFailed(context, response);
                        }

                    }
                }

            });
        }
    }

    @Override
    public void setETextListener(EditText etPhone, EditText etPsw, EditText etVcode, EditTextListener editTextListener) {
        // Only the phone field is registered as TYPE_PHONE; the password and code fields share
        // TYPE_OTHER and the same listener.
        accountValidatePresenter.addETextListener(etPhone, editTextListener, ETextTypeEnum.TYPE_PHONE.getType());
        accountValidatePresenter.addETextListener(etPsw, editTextListener, ETextTypeEnum.TYPE_OTHER.getType());
        accountValidatePresenter.addETextListener(etVcode, editTextListener, ETextTypeEnum.TYPE_OTHER.getType());
    }

    @Override
    public void setLoginAndVcodeButton(int loginFlag, String phoneStr, String pswStr, String vCodeStr, Button loginBt, Button vcodeBt) {
        accountValidatePresenter.setLoginAndVcodeButton(loginFlag, phoneStr, pswStr, vCodeStr, loginBt, vcodeBt);
    }

    @Override
    public void pswEyes(EditText etPsw, ImageView eye) {
        accountValidatePresenter.pswEyes(etPsw, eye);
    }

    @Override
    public void checkVersion(DownLoadFileListener listener) {
        // The version info comes from SPUtils rather than the network, so it is whatever was saved
        // there earlier.
        VersionInfo versionInfo = SPUtils.getAppVersionInfo(context);
        checkAppVersionPresenter.showDialog(versionInfo, listener);
    }


    @Override
    public void getVcodeSuccess(String vCodeName) {
        // Callback from the AccountValidatePresenter, which only forwards the code name to the
        // view.
        loginView.getVCodeSuccess(vCodeName);
    }

}
