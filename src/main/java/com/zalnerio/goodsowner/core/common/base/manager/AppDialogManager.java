/*
 * Builds and shows the app's confirmation dialogs through AppBaseDialog: dialing a number, moving
 * between login and registration, offering an app update or a companion-app download, and handling
 * logout, expired tokens, being signed in on another device and failed payments. The one shared
 * instance holds a single `dialog` field. The update, token, logout, forgot-password, offline and
 * pay-failure dialogs all write to that field, so opening one replaces the reference to any
 * earlier one, and `hideDialog` only reaches the latest. The phone, login/register and
 * driver-download dialogs keep their own local reference instead. Button handlers dismiss their
 * dialog first, then start an activity or hand the work to another component.
 */
package com.zalnerio.goodsowner.core.common.base.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.jpush.JpushManager;
import com.zalnerio.goodsowner.app.module.launch.presenter.LoginDefaultPresenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.impl.LoginDefaultPresenterImpl;
import com.zalnerio.goodsowner.app.module.login.activity.ForgetPswActivity;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.login.activity.RegisterActivity;
import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.UpdateManager;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;

public class AppDialogManager {
    /**
     * The shared instance. `getInstance` creates it on the first call with no synchronization, so
     * it relies on being called from one thread.
     */
    public static AppDialogManager instance;

    private AppDialogManager() {
    }

    public static AppDialogManager getInstance() {
        if (instance == null) {
            instance = new AppDialogManager();
        }
        return instance;
    }

    /**
     * Shared by several methods. Each of them puts a new dialog here, and their handlers set it
     * back to null after dismissing, so a later handler may find it null or holding a different
     * dialog.
     */
    private AppBaseDialog dialog;

    /**
     * 拨打电话
     */
    public void callPhoneDialog(final Context context, final String phone) {
        // Kept in a final local so the anonymous listeners dismiss this exact dialog, not the
        // shared field.
        final AppBaseDialog appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.hideTitle();
        appBaseDialog.setMessage("拨打" + phone);
        appBaseDialog.setLeftBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
            }
        });
        appBaseDialog.setRightBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
                // Dismisses first, then hands off to `callPhone` with the number captured when the
                // dialog was built.
                callPhone(context, phone);
            }
        });
        appBaseDialog.show();
    }

    /**
     * 拨打电话
     */
    public void callPhoneDialog(final Context context, String content, final String phone) {
        // Same flow as the two-argument overload, except the caller supplies the whole message
        // text rather than having the number shown after a fixed prefix.
        final AppBaseDialog appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.hideTitle();
        appBaseDialog.setMessage(content);
        appBaseDialog.setLeftBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
            }
        });
        appBaseDialog.setRightBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
                callPhone(context, phone);
            }
        });
        appBaseDialog.show();
    }

    public void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // the user still confirms there.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended as is; for example, phone "123456" becomes the URI tel:123456.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 登录提醒注册
     *
     * @param context
     */
    public void loginForRegisterDialog(final Context context) {
        // Not declared final, but the anonymous listeners capture it, so it must stay effectively
        // final.
        AppBaseDialog appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.setTitle(R.string.dialog_phone_not_register_title);
        appBaseDialog.setMessage(R.string.dialog_phone_not_register_message);
        appBaseDialog.setLeftBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
            }
        });
        appBaseDialog.setRightBtn(R.string.btn_register, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
                // After dismissing, opens the registration screen from the same context that
                // showed the dialog.
                Intent intent = new Intent();
                intent.setClass(context, RegisterActivity.class);
                context.startActivity(intent);
            }
        });
        appBaseDialog.show();
    }

    /**
     * 注册提醒登录
     *
     * @param context
     */
    public void registerForLoginDialog(final Context context) {
        AppBaseDialog appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.setTitle(R.string.dialog_phone_exist_title);
        appBaseDialog.setMessage(R.string.dialog_phone_exist_message);
        appBaseDialog.setLeftBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
            }
        });
        appBaseDialog.setRightBtn(R.string.btn_login, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appBaseDialog.dismiss();
                // Mirrors the register prompt, but sends the user to the login screen.
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
        appBaseDialog.show();
    }

    /**
     * 弹出更新提示
     *
     * @param context
     * @param versionInfo
     */
    private void showUpdateDialog(final Context context, final VersionInfo versionInfo) {
        // A null versionInfo shows nothing and leaves the shared field unchanged.
        if (versionInfo != null) {
            dialog = new AppBaseDialog(context);
            dialog.setTitle(context.getString(R.string.apk_update_title));
            dialog.setMessage(versionInfo.getChangelog());
            dialog.setRightBtn(context.getString(R.string.apk_update_now), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String url = versionInfo.getDownloadhref();
                    if (!TextUtils.isEmpty(url) && url.startsWith("http") && url.endsWith(".apk")) {
                        UpdateManager mUpdateManager = new UpdateManager(context, url, "下载更新");
                        mUpdateManager.showDownloadDialog();
                    } else if (!TextUtils.isEmpty(url) && url.startsWith("www") && url.endsWith(".apk")) {
                        UpdateManager mUpdateManager = new UpdateManager(context, url, "下载更新");
                        mUpdateManager.showDownloadDialog();
                    }
                    // The update dialog closes whether or not a download was started.
                    dialog.dismiss();
                }
            });
            dialog.setLeftBtn(context.getString(R.string.apk_update_next_rem), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A forced update hides the "remind later" button, so the only button left is update
            // now.
            if (versionInfo.isForceUp()) {//强制更新
                dialog.hideLeftBtn();
                dialog.show();
            } else {//下次提醒
                // An optional update shows only when isShowRemin is true. Before showing, it
                // stamps the current time into the info and saves it through SPUtils.
                if (versionInfo.isShowRemin()) {
                    versionInfo.setPublicTime(System.currentTimeMillis());
                    versionInfo.setShowRemin(true);
                    SPUtils.saveAppVersionInfo(context, versionInfo);
                    dialog.show();
                }
            }
        }
    }

    /**
     * 车主版app下载提示
     *
     * @param context
     */
    public void showDriverApkDialog(final Context context, final String url, final DownLoadFileListener listener) {
        final AppBaseDialog appBaseDialog = new AppBaseDialog(context);
        appBaseDialog.hideTitle();
        appBaseDialog.setMessage(context.getResources().getString(R.string.dialog_open_car_app_message));
        appBaseDialog.setLeftBtn(R.string.btn_cancel, (v) -> {
            appBaseDialog.dismiss();
        });
        appBaseDialog.setRightBtn(R.string.dialog_car_app_down, (v) -> {
            appBaseDialog.dismiss();
            if (listener != null) {
                // The listener does the downloading and receives the context, the URL and a fixed
                // label; with a null listener the button only dismisses.
                listener.download(context, url, "下载车主端");
            }
        });
        appBaseDialog.show();
    }

    //token过期或无效重新登陆对话框
    public void reLoginForInvalidToken(final Context context) {
        // The stored token is removed before the dialog appears, so the session is already cleared
        // even if the button is never pressed.
        if (SPUtils.contains(context, "useToken")) {
            SPUtils.remove(context, "useToken");
        }
        dialog = new AppBaseDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.token_invalied_title));
        dialog.setMessage(context.getResources().getString(R.string.token_invalied_message));
        // With the left button hidden, the one way out through the buttons leads to the login
        // screen.
        dialog.hideLeftBtn();
        dialog.setRightBtn(R.string.token_invalied_btn, v -> {
            // Dismisses whatever the shared field holds at click time, which is skipped when
            // another method has cleared it or has left a dialog that is not showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        });
        dialog.show();
    }

    /**
     * 退出登陆
     *
     * @param context
     */
    public void loginOut(final Context context) {
        // The cancel lambda closes the logout dialog it was created with, whatever the field holds
        // at that moment.
        dialog = new AppBaseDialog(context);
        final AppBaseDialog loginOutDialog = dialog;
        dialog.setTitle(R.string.dialog_title);
        dialog.setMessage(R.string.login_out_message);
        dialog.setLeftBtn(R.string.btn_cancel, v -> loginOutDialog.dismiss());
        // Unlike cancel, confirm goes through the shared field, then clears it before logging out.
        dialog.setRightBtn(R.string.btn_login_out, v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // Logout itself is delegated to the presenter, built here with this context and a null
            // second argument.
            LoginDefaultPresenter loginDefaultPresenter = new LoginDefaultPresenterImpl(context, null);
            loginDefaultPresenter.loginOut();
        });
        dialog.show();
    }

    public void showForgetPswDialog(final Context context) {
        dialog = new AppBaseDialog(context);
        dialog.hideTitle();
        dialog.setMessage(context.getResources().getString(R.string.dialog_forget_psw_message));
        // Cancel dismisses only if the shared field still holds a showing dialog.
        dialog.setLeftBtn(R.string.btn_cancel, v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.setRightBtn(R.string.btn_sure, v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // The forgot-password screen opens even when the field was already null and nothing
            // was dismissed.
            Intent intent = new Intent(context, ForgetPswActivity.class);
            context.startActivity(intent);
        });
        dialog.show();
    }

    //来自其他设备的通知
    public void reLoginForOffLine(final Context context) {
        // Clears the stored token first, the same way the invalid-token dialog does.
        if (SPUtils.contains(context, "useToken")) {
            SPUtils.remove(context, "useToken");
        }
        dialog = new AppBaseDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.btn_remind));
        dialog.setMessage(context.getResources().getString(R.string.off_line));
        dialog.setLeftBtn(R.string.btn_close_app, v -> {
            // Closing the app dismisses the dialog, clears push state through JpushManager, then
            // exits through AppManager.
            hideDialog();
            JpushManager.cleanJpush();
            //退出软件
            AppManager.getAppManager().appExit(context);
        });
        dialog.setRightBtn(R.string.btn_relogin, v -> {
            hideDialog();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        });
        // The listener returns true for every key, consuming Back and other keys, so the dialog
        // can be left only through its two buttons; its parameter shadows the field.
        dialog.setOnKeyListener((dialog, keyCode, event) -> true);
        dialog.show();
    }

    /**
     * Dismisses and clears the shared field only if it holds a showing dialog. Otherwise nothing
     * happens, and a dialog that is not showing stays referenced.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 支付失败提示
     *
     * @param context
     */
    public void showPayFailDialog(final Context context) {
        // A notice with one acknowledge button, which dismisses it and clears the shared field.
        dialog = new AppBaseDialog(context);
        dialog.hideTitle();
        dialog.setMessage(context.getResources().getString(R.string.pay_order_failed));
        dialog.hideLeftBtn();
        dialog.setRightBtn(R.string.dialog_know_title, v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }
}
