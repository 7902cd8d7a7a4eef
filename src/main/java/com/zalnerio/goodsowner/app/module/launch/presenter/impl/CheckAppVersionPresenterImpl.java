/*
 * Checks the server for a newer app version, keeps the answer in shared preferences and builds the
 * update dialog from a VersionInfo. checkVersion sends the running version name. It stores the
 * reply only when it is not the latest version and has a download link, and otherwise clears the
 * stored copy. It then tells the ICheckVersionView it is done, on success and on error alike; with
 * no network it calls checkForNetError instead. showDialog is called separately with a VersionInfo
 * and writes that info back when the user postpones the update.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter.impl;

import android.content.Context;
import android.view.View;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.launch.presenter.CheckAppVersionPresenter;
import com.zalnerio.goodsowner.app.module.launch.view.ICheckVersionView;
import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.core.common.base.manager.AppManager;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.NetUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.CheckVersionBody;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.VersionInfo;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.launch.LaunchApiService;

import io.reactivex.annotations.NonNull;

public class CheckAppVersionPresenterImpl extends BasePresenterImpl implements CheckAppVersionPresenter {

    //上下文
    public Context context;

    // 启动页面
    private ICheckVersionView iCheckVersionView;

    // 启动业务接口
    private LaunchApiService launchApiService;

    //版本更新弹框
    private AppBaseDialog dialogUpdate;

    /**
     * The only constructor that sets the view and the API service, both of which checkVersion
     * uses.
     */
    public CheckAppVersionPresenterImpl(Context context, ICheckVersionView iCheckVersionView) {
        this.context = context;
        this.iCheckVersionView = iCheckVersionView;
        launchApiService = RetrofitClient.getInstance(context).create(LaunchApiService.class);
    }

    /**
     * Leaves the view and the API service null, so only showDialog can be used on an instance
     * built this way.
     */
    public CheckAppVersionPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void checkVersion() {
        if (!NetUtils.checkNetwork(context)) {
            ToastShow.toastShow(context, R.string.check_net);
            iCheckVersionView.checkForNetError();
        } else {
            // The version name is sent with a leading V; a version name of 2.0 is sent as V2.0.
            CheckVersionBody checkVersionBody = new CheckVersionBody(1, "V" + AppUtils.getVersionName(context));
            RetrofitClient.getInstance(context).execute(launchApiService.checkVersion(checkVersionBody), new ObserverWrapper<BaseResponse<VersionInfo>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<VersionInfo> vbResponse) {
                    // Status 0 counts as success; any other status, like a null response, drops
                    // the stored version info.
                    if (vbResponse != null && 0 == vbResponse.getStatus()) {
                        VersionInfo currentIno = vbResponse.getData();
                        VersionInfo oldVersion = SPUtils.getAppVersionInfo(context);
                        // When the server still reports the version that is already stored, the
                        // stored publicTime is kept. This lets a postpone time saved from the
                        // dialog survive repeated checks.
                        if (oldVersion != null && currentIno != null && currentIno.getCurversion().equals(oldVersion.getCurversion())) {
                            currentIno.setPublicTime(oldVersion.getPublicTime());
                        }
                        // The info is saved only if an update exists and can be downloaded;
                        // otherwise it is removed, so nothing outdated stays stored.
                        if (currentIno != null && !currentIno.isLastVersion() && !CommonUtils.isEmpty(currentIno.getDownloadhref())) {
                            SPUtils.saveAppVersionInfo(context, currentIno);
                        } else {
                            SPUtils.removeAppVersionInfo(context);
                        }
                    } else {
                        SPUtils.removeAppVersionInfo(context);
                    }
                    iCheckVersionView.checkComplete();
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    // A failed request also clears the stored info and still reports completion,
                    // so a request error never halts the launch flow.
                    super.onError(throwable);
                    SPUtils.removeAppVersionInfo(context);
                    iCheckVersionView.checkComplete();
                }
            });
        }
    }

    @Override
    public void showDialog(final VersionInfo versionInfo, final DownLoadFileListener listener) {
        // Without an info object or a download link there is nothing to offer, so no dialog is
        // built.
        if (versionInfo == null) return;
        if (CommonUtils.isEmpty(versionInfo.getDownloadhref())) return;
        dialogUpdate = new AppBaseDialog(context);
        dialogUpdate.setTitle(context.getString(R.string.apk_update_title));
        dialogUpdate.setMessage(versionInfo.getChangelog());
        dialogUpdate.setRightBtn(context.getString(R.string.apk_update_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String downloadHref = versionInfo.getDownloadhref();
                if (!CommonUtils.isEmpty(downloadHref) && listener != null) {
                    listener.download(context, downloadHref, "下载更新");
                }
                dialogUpdate.dismiss();
            }
        });
        // The left button's text comes from apk_update_close for forced updates and from
        // apk_update_next_rem otherwise.
        String leftName = versionInfo.isForceUp() ? context.getString(R.string.apk_update_close) : context.getString(R.string.apk_update_next_rem);
        dialogUpdate.setLeftBtn(leftName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining a forced update exits the whole app through AppManager. Otherwise the
                // current time is saved as publicTime with showRemin set, and the info is
                // persisted so the next version check carries that time over.
                if (versionInfo.isForceUp()) {
                    dialogUpdate.dismiss();
                    AppManager.getAppManager().appExit(context);
                } else {
                    versionInfo.setPublicTime(System.currentTimeMillis());
                    versionInfo.setShowRemin(true);
                    SPUtils.saveAppVersionInfo(context, versionInfo);
                    dialogUpdate.dismiss();
                }
            }
        });
        // A forced update is always shown; an optional one only when showRemin is already true on
        // the info passed in.
        if (versionInfo.isForceUp()) {
            dialogUpdate.show();
        } else {
            if (versionInfo.isShowRemin()) {
                dialogUpdate.show();
            }
        }

    }
}
