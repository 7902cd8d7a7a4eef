/*
 * Hosts the main screen: a bottom tab bar whose clicks make the presenter swap fragments in the
 * content frame. It also handles the app-update download path. The presenter's version check is
 * handed this activity, download records the URL and title and asks for storage write permission,
 * and permissionSuccess reads those stored values to open the download dialog. Back presses first
 * close an open garage filter menu, and only otherwise exit the app.
 */
package com.zalnerio.goodsowner.app.module.main.activty;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.app.module.main.presenter.MainPresenter;
import com.zalnerio.goodsowner.app.module.main.presenter.impl.MainPresenterImpl;
import com.zalnerio.goodsowner.app.module.main.view.IMainView;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseInfoActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AppManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.IPermissionRequestCode;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.utils.UpdateManager;
import com.zalnerio.goodsowner.core.common.widget.bottombar.BottomBarLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;

import org.greenrobot.eventbus.EventBus;

/**
 * MainActivity.java
 * <p>
 * 主页
 */

public class MainActivity extends CommonActivity implements IMainView,
        BottomBarLayout.OnTabItemClickListener, DownLoadFileListener {
    @BindView(R.id.bottom_tab)
    BottomBarLayout bottom_tab;
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentManager fragmentManager;
    private MainPresenter mainPresenter;

    /**
     * Written by download before the permission request and read in permissionSuccess, so they
     * must be set before the permission result arrives; the empty defaults are used only if a
     * result comes first.
     */
    private String downUrl = "";
    private String downtitle = "";
    /**
     * Records the last tab position clicked.
     */
    private int currentTab = 1;

    @Override
    protected int getContentViewResId() {
        // The system bar is made transparent here, before the layout is set, as part of supplying
        // the layout id.
        setSystemBarTransparent(this);
        return R.layout.activity_main;
    }

    @Override
    protected void intDatas() {
        fragmentManager = getSupportFragmentManager();
        // The activity is both the presenter's context and its view.
        mainPresenter = new MainPresenterImpl(this, this);
        // Passing this activity as the listener routes tab clicks to onTabItemClick.
        mainPresenter.initBottomTab(bottom_tab, this);
        mainPresenter.init();
        mainPresenter.checkVersion(this);
        // The dialog shows whenever the verify status is anything other than 0.
        if (UserInfoBean.getVerifystatus() != 0) {//未认证
            showInfoDialog();
        }
    }

    /**
     * dialog 弹窗
     */
    private void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置 Title
        builder.setTitle("提示").setMessage("去完成企业相关认证")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // Confirming opens the enterprise info screen and dismisses the dialog, while
                    // the main screen stays underneath.
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(MainActivity.this, EnterpriseInfoActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onTabItemClick(int position) {
        // The fragment manager is fetched once in intDatas and reused for every tab switch.
        currentTab = position;
        mainPresenter.changeFragment(position, fragmentManager);
    }

    @Override
    public void onFailed(String message, int event) {

    }

    @Override
    public void onBackPressed() {
        // The flag is read from SharedPreferences with false as the default, so if it was never
        // written, back exits the app.
        boolean isFilterMenuShow = (boolean) SPUtils.get(this, "isFilterMenuShow", false);
        if (isFilterMenuShow) {
            // 通知收起筛选菜单
            EventBus.getDefault().post(new BaseEvent(IEventBusType.GARAGE_CLOSE_FILTER_MENU, ""));
        } else {
            // appExit runs before this activity's own finish.
            AppManager.getAppManager().appExit(this);
            this.finish();
        }
    }

    @Override
    public void download(Context context, String url, String title) {
        downUrl = url;
        downtitle = title;
        // The download itself does not start here; it starts in permissionSuccess once permission
        // is granted.
        startWritePermission();
    }

    private void startWritePermission() {
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, IPermissionRequestCode.REQUECT_CODE_SDCARD);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            // Only the storage request code is acted on; any other code granted through the base
            // class is ignored here.
            case IPermissionRequestCode.REQUECT_CODE_SDCARD:
                // Uses the URL and title saved by the last download call.
                UpdateManager updateManager = new UpdateManager(this, downUrl, downtitle);
                updateManager.showDownloadDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        switch (requestCode) {
            case IPermissionRequestCode.REQUECT_CODE_SDCARD:
                // When storage permission is denied, no download starts; the user only sees the
                // write-error toast.
                ToastShow.toastShow(this, getString(R.string.permission_write_error));
                break;
            default:
                break;
        }
    }
}
