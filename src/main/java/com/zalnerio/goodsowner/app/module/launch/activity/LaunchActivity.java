/*
 * Full-screen launch screen that runs its start-up sequence on creation and again on every new
 * intent. Each run removes the "useToken" entry from SPUtils and asks for phone-state,
 * coarse-location and external-storage permissions. It then builds a LaunchPresenterImpl and calls
 * its launchInit. Permission results come back through permissionSuccess and permissionFail, keyed
 * by the IPermissionRequestCode constants, and a refused permission shows a matching toast.
 * finishPage lets the presenter side close the screen through ILaunchView.
 */
package com.zalnerio.goodsowner.app.module.launch.activity;

import android.Manifest;
import android.content.Intent;
import android.view.WindowManager;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.launch.presenter.LaunchPresenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.impl.LaunchPresenterImpl;
import com.zalnerio.goodsowner.app.module.launch.view.ILaunchView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.IPermissionRequestCode;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.utils.NetUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

public class LaunchActivity extends CommonActivity implements ILaunchView {
    private LaunchPresenter launchPresenter;
    @Override
    protected int getContentViewResId() {
        //状态栏隐藏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launch;
    }

    @Override
    protected void intDatas() {
        // The token is removed on every run, including the one triggered from onNewIntent, so no
        // earlier token value carries into this start-up.
        SPUtils.remove(LaunchActivity.this ,"useToken");
        launchInit();
    }

    //收到新的Intent时重新执行启动流程
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling intDatas directly means a new intent to the running activity repeats the token
        // removal, the permission requests and the presenter setup.
        intDatas();

    }

    public void launchInit(){
        // Requests go out in this order: phone state, location, storage. Each uses its own request
        // code so the results can be told apart.
        getPhoneStatusIMEIPermission();
         startLocationPermission();
         startWritePermission();
        // A new presenter is made on every run, replacing any earlier one, and this method does
        // not wait for the permission results before starting it.
        launchPresenter = new LaunchPresenterImpl(LaunchActivity.this,this);
        launchPresenter.launchInit();

    }


    @Override
    public void onFailed(String msg, int method) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 开启定位权限
     */
    private void startLocationPermission(){
        requestPermission(new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION }, IPermissionRequestCode.REQUECT_CODE_LOCATION);
    }

    /**
     * 开启权限口
     */
    private void startWritePermission() {
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, IPermissionRequestCode.REQUECT_CODE_SDCARD);
    }

    private void getPhoneStatusIMEIPermission(){
        requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, IPermissionRequestCode.REQUECT_CODE_PHONESTATE);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        // Superclass handling runs first, and then the code is matched against the request
        // constants.
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case IPermissionRequestCode.REQUECT_CODE_LOCATION:
                if (!NetUtils.checkNetworkInfo(this)) {

                }
                break;
            case IPermissionRequestCode.REQUECT_CODE_SDCARD:

                break;
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        // Superclass handling runs first. Each refused request then shows its own string resource,
        // and a code with no case here gets nothing more.
        super.permissionFail(requestCode);
        switch (requestCode) {
            case IPermissionRequestCode.REQUECT_CODE_LOCATION:
                ToastShow.toastShow(this , getString(R.string.permission_location_error));
                break;

            case IPermissionRequestCode.REQUECT_CODE_SDCARD:
                ToastShow.toastShow(this , getString(R.string.permission_write_error));
                break;

            case IPermissionRequestCode.REQUECT_CODE_PHONESTATE:
                // A refused phone-state request is also written to the error log before the toast.
                LoggerUtils.e("REQUECT_CODE_PHONESTATE","获取到系统权限uuid");
                ToastShow.toastShow(this , getString(R.string.permission_status_error));
                break;
        }
    }

    @Override
    public void getMsgEvent(BaseEvent event) {
        if(event!=null){
            if(event.getType()==IEventBusType.JPUSH_PUSHDOWN){

            }
        }
    }

    @Override
    public void finishPage() {
        finish();
    }
}
