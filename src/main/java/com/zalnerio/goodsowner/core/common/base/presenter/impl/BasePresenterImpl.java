/*
 * Shared presenter behaviour for screens: moving between activities and fragments, a common
 * reaction to failed server replies, a loading dialog, token removal, and calls that fetch the
 * service phone, the driver app download link or the account state. Network calls go through the
 * RetrofitClient singleton for the given context. Their results arrive in ObserverWrapper
 * callbacks, which then open dialogs from AppDialogManager. Two fields keep state across calls: a
 * lazily built AppInfoApiService shared by the phone and driver-app paths, and the current loading
 * dialog, which showLoading and hideLoading are paired around.
 */
package com.zalnerio.goodsowner.core.common.base.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.core.common.base.manager.AppDialogManager;
import com.zalnerio.goodsowner.core.common.base.manager.AppManager;
import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.constant.IkeyName;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.NetUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.LoadingDialog;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.ServicePhoneBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.Login.AppInfoApiService;
import com.zalnerio.goodsowner.core.retrofit.services.personal.PersonalApiService;

import io.reactivex.annotations.NonNull;

/**
 * 功能描述：entity 的Presenter实现
 */

public class BasePresenterImpl implements BasePresenter {

    /**
     * Holds the dialog opened by showLoading until hideLoading dismisses and clears it; null means
     * no dialog is tracked.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built on first use by getServicePhone or openDriverApk and reused afterwards, so the client
     * of whichever context came first creates it.
     */
    private AppInfoApiService appInfoApiService;

    public BasePresenterImpl() {
    }

    /**
     * 启动Activity
     */
    @Override
    public void startActivity(Context context, Class cla, Bundle bundle) {
        Intent intent = new Intent(context, cla);
        // A null bundle just starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转并finish现在的页面
     */
    @Override
    public void skipActivity(Context context, Class cla, Bundle bundle) {
        Intent intent = new Intent(context, cla);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The cast below needs context to be an Activity; any other Context throws
        // ClassCastException after the new activity has already been started.
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * 获取客服电话
     */
    @Override
    public void getServicePhone(final Context context) {
        // When offline, checkNet has already shown a toast and no request is sent.
        if (checkNet(context)) {
            if (checkNet(context)) {
                if (appInfoApiService == null) {
                    appInfoApiService = RetrofitClient.getInstance(context).create(AppInfoApiService.class);
                }
                RetrofitClient.getInstance(context).execute(appInfoApiService.getServicePhone(), new ObserverWrapper<BaseResponse<ServicePhoneBean>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<ServicePhoneBean> baseResponse) {
                        // The dialog appears only when the reply status is OK and it carries a
                        // non-empty phone; other replies are dropped here without notice.
                        if (baseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                            ServicePhoneBean bean = baseResponse.getData();
                            if (!CommonUtils.isEmpty(bean.getServicePhone())) {
                                AppDialogManager.getInstance().callPhoneDialog(context, bean.getServicePhone());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 取账户状态(支付密码、企业认证)后进入主页
     */
    @Override
    public void loadAccountState(Context context, final Runnable next) {
        // The company verify status is static in UserInfoBean, so the reply sets it as it is read.
        RetrofitClient.getInstance(context).execute(RetrofitClient.getInstance(context).create(PersonalApiService.class).getUserInfo(),
                new ObserverWrapper<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<UserInfoBean> response) {
                        // Without data the stored pay-password flag keeps its previous value, but
                        // the next step still runs.
                        if (response.getData() != null) {
                            UserBean.setPayPwd(response.getData().isPayPwdWhether());
                        }
                        next.run();
                    }

                    // On failure the base error handling runs first and then next still runs, so
                    // the caller goes on to the home page whether or not the account state loaded.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        next.run();
                    }
                });
    }

    /**
     * 统一对网络请求错误的处理
     */
    @Override
    public void onCommonFailed(Context context, BaseResponse response) {
        // Picks a reaction by status code. For example, a reply whose status equals the
        // TOKDEN_INVALID code gets the re-login dialog, while any code not listed falls through to
        // a toast of the server's message.
        if (response != null) {
            if (response.getStatus() == AppStatusCodeEnum.CODE_LOGIN_NOT_PHONE.getCode()) {
                AppDialogManager.getInstance().loginForRegisterDialog(context);
            } else if (response.getStatus() == AppStatusCodeEnum.REGISTER_FAIL_NOT_PHONE.getCode()) {
                AppDialogManager.getInstance().registerForLoginDialog(context);
            } else if (response.getStatus() == AppStatusCodeEnum.REGISTER_FAIL_LOGIN_SUCCESS.getCode()) {
                startActivity(context, LoginActivity.class, null);
            } else if (response.getStatus() == AppStatusCodeEnum.TOKDEN_INVALID.getCode()) {
                AppDialogManager.getInstance().reLoginForInvalidToken(context);
            } else if (response.getStatus() == AppStatusCodeEnum.PASSWORD_FAILED_THREE.getCode()) {
                AppDialogManager.getInstance().showForgetPswDialog(context);
            } else {
                ToastShow.toastShow(context, response.getMessage());
            }
        } else {
            // A null response means there is no reply body to read, so a fixed server-error text
            // is shown.
            ToastShow.toastShow(context, "服务器异常");
        }
    }

    /**
     * 打开司机端apk
     */
    @Override
    public void openDriverApk(final Context context, final DownLoadFileListener listener) {
        // If the driver app can be opened directly, no request is made.
        if (AppManager.getAppManager().openCarApp(context)) {
            return;
        }
        if (checkNet(context)) {
            if (appInfoApiService == null) {
                appInfoApiService = RetrofitClient.getInstance(context).create(AppInfoApiService.class);
            }
            // Reuses the service-phone endpoint but reads its download link instead of the phone.
            // The dialog gets the caller's listener and shows only for an OK status with a
            // non-empty link.
            RetrofitClient.getInstance(context).execute(appInfoApiService.getServicePhone(), new ObserverWrapper<BaseResponse<ServicePhoneBean>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<ServicePhoneBean> baseResponse) {
                    if (baseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                        ServicePhoneBean bean = baseResponse.getData();
                        if (!CommonUtils.isEmpty(bean.getDownloadhref())) {
                            AppDialogManager.getInstance().showDriverApkDialog(context, bean.getDownloadhref(), listener);
                        }
                    }
                }
            });
        }
    }

    /**
     * 清除token
     */
    @Override
    public void cleanToken(Context context) {
        // Removes the stored token under USER_TOKEN; an absent key is left as it is.
        if (SPUtils.contains(context, IkeyName.USER_TOKEN)) {
            SPUtils.remove(context, IkeyName.USER_TOKEN);
        }
    }

    /**
     * 显示dialog,在获取数据的方法中调用
     */
    @Override
    public void showLoading(Context context) {
        // A dialog that is already showing is kept, so repeated calls leave one dialog on screen;
        // a missing or hidden one is replaced by a new dialog on this context.
        if (loadingDialog == null || (loadingDialog != null && !loadingDialog.isShowing())) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.onShow();
        }
    }

    /**
     * 隐藏dialog..在数据获取完成方法内调用
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.onDismiss();
            // Clearing the field lets the next showLoading build a new dialog and makes extra
            // hideLoading calls do nothing.
            loadingDialog = null;
        }
    }

    /**
     * Returns whether a network is available and shows the check-network toast when it is not, so
     * callers only need to skip their request on false.
     */
    public boolean checkNet(Context context) {
        if (NetUtils.checkNetwork(context)) {
            return true;
        } else {
            ToastShow.toastShow(context, R.string.check_net);
            return false;
        }
    }

    @Override
    public void replace(int resId, Fragment fragment, FragmentManager fragmentManager) {
        // commit() schedules the swap asynchronously; as with any FragmentManager commit, calling
        // it after the activity has saved its state throws IllegalStateException.
        fragmentManager.beginTransaction().replace(resId, fragment).commit();
    }
}
