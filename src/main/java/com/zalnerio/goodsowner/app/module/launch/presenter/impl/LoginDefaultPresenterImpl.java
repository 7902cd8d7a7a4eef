/*
 * Performs silent login from the user saved in shared preferences, and handles logout.
 * loginDefault sends the stored token, phone, password and device IMEI to the server. Without a
 * token or a network it goes straight to LoginActivity instead. A successful reply refreshes the
 * stored token and tag and loads account state; only then does it open MainActivity. Each path in
 * loginDefault that opens a page is followed by the listener's finishActivity. loginOut clears the
 * local token first, then notifies the server, and opens LoginActivity in every outcome.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.launch.presenter.LoginDefaultPresenter;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.DeviceInfoUtils;
import com.zalnerio.goodsowner.core.common.utils.NetUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.LoginOutBody;
import com.zalnerio.goodsowner.core.retrofit.bean.login.LoginSilentBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.Login.LoginApiService;

import io.reactivex.annotations.NonNull;

/**
 * 【功能】：自动登录
 */

public class LoginDefaultPresenterImpl extends BasePresenterImpl implements LoginDefaultPresenter {

    private Context context;
    private LoginApiService loginApiService;
    private LoginDefaultListener listener;

    /**
     * The listener may be null; each call to it is guarded.
     */
    public LoginDefaultPresenterImpl(Context context, LoginDefaultListener listener) {
        this.context = context;
        loginApiService = RetrofitClient.getInstance(context).create(LoginApiService.class);
        this.listener = listener;
    }

    @Override
    public void loginDefault() {
        final UserInfoBean userInfoBean = SPUtils.getUser(context);
        //1 判断token是否存在.如果token存在,则为自动登录
        if (CommonUtils.isEmpty(userInfoBean.getToken()) || !NetUtils.checkNetwork(context)) {
            startActivity(context, LoginActivity.class, null);
            if (listener != null) {
                listener.finishActivity();
            }
            return;
        }
        LoginSilentBody loginSilentBody = new LoginSilentBody();
        loginSilentBody.setToken(userInfoBean.getToken());
        loginSilentBody.setTyep(userInfoBean.getType());
        loginSilentBody.setPhone(userInfoBean.getPhone());
        loginSilentBody.setPassword(userInfoBean.getPassWord());
        loginSilentBody.setUuid(DeviceInfoUtils.getIMEI(context));
        RetrofitClient.getInstance(context)
                .execute(loginApiService.silentLogin(loginSilentBody),
                        new ObserverWrapper<BaseResponse<BaseBean>>() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                                // Any status other than AppStatusCodeEnum.OK sends the user to the
                                // login page below.
                                if (response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                    BaseBean data = response.getData();
                                    if (data != null) {
                                        //如果返回的token有变化,则更新本地的token
                                        userInfoBean.setToken(data.getToken());
                                        userInfoBean.setTag(data.getTag());
                                        SPUtils.saveUser(context, userInfoBean);
                                        // data is non-null here, so this writes the same new token
                                        // into the separate entry kept by saveToken.
                                        SPUtils.saveToken(context, response.getData() != null ? response.getData().getToken() : "");
                                        // MainActivity opens only when loadAccountState runs this
                                        // callback, so account state is loaded before the main
                                        // page starts; the listener then closes the calling page.
                                        loadAccountState(context, () -> {
                                            startActivity(context, MainActivity.class, null);
                                            if (listener != null) {
                                                listener.finishActivity();
                                            }
                                        });
                                    }
                                } else {
                                    //后台没有找到token对应的用户信息.直接跳转到登录页面
                                    startActivity(context, LoginActivity.class, null);
                                    if (listener != null) {
                                        listener.finishActivity();
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // The wrapper's own error handling runs first, then the user falls
                                // back to manual login.
                                super.onError(e);
                                //如果请求出错,直接跳转到登录页面
                                startActivity(context, LoginActivity.class, null);
                                if (listener != null) {
                                    listener.finishActivity();
                                }
                            }
                        });
    }

    @Override
    public void loginOut() {
        // The body is built from the stored token before it is cleared below, so the server still
        // receives the token being logged out.
        LoginOutBody loginOutBody = new LoginOutBody(SPUtils.getToken(context));
        // 清除本地token,下次启动不再自动登录
        UserInfoBean userInfoBean = SPUtils.getUser(context);
        // With the token blanked in the saved user, the next loginDefault takes the no-token path
        // to LoginActivity.
        userInfoBean.setToken("");
        SPUtils.saveUser(context, userInfoBean);
        // Runs before any request, so the local logout stands even if the server call fails or is
        // skipped offline.
        cleanToken(context);
        if (!checkNet(context)) {
            startActivity(context, LoginActivity.class, null);
            return;
        }
        RetrofitClient.getInstance(context).execute(loginApiService.loginOut(loginOutBody), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
            @Override
            public void onSuccess(@NonNull BaseResponse<BaseBean> baseBeanBaseResponse) {
                // Unlike loginDefault, logout never calls the listener, so closing the current
                // page is left to the caller.
                startActivity(context, LoginActivity.class, null);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                super.onError(throwable);
                // A failed request still ends on the login page, since local state is already
                // cleared.
                startActivity(context, LoginActivity.class, null);
            }
        });
    }
}
