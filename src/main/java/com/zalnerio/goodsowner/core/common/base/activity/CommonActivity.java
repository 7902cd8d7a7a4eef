/*
 * Base activity that gives its subclasses layout setup, app-wide registration and runtime
 * permission handling. onCreate sets the subclass layout, adds the activity to AppManager,
 * registers it with EventBus, binds ButterKnife views, looks up the common title and only then
 * calls intDatas. requestPermission either reports success at once or caches the request and asks
 * the system. onRequestPermissionsResult then settles it as permissionSuccess or permissionFail,
 * which subclasses override. onDestroy unregisters EventBus and clears the handler.
 */
package com.zalnerio.goodsowner.core.common.base.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.manager.AppDialogManager;
import com.zalnerio.goodsowner.core.common.base.manager.AppManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.permission.PermissionsManager;
import com.zalnerio.goodsowner.core.common.utils.LoggerUtils;
import com.zalnerio.goodsowner.core.common.widget.titlebar.CommonTitle;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonActivity extends RxAppCompatActivity {
    private final String TAG = CommonActivity.class.getSimpleName();
    /**
     * Found by the id common_title after the layout is set; null when the subclass layout has no
     * such view.
     */
    public CommonTitle commonTitle;
    /**
     * Full permission array of each pending request, keyed by request code, so that a request
     * answered with no results can be sent again.
     */
    private HashMap<Integer, String[]> mPermissions = new HashMap<>();

    /**
     * Used to post the delayed permission retry from onRequestPermissionsResult; created with no
     * looper argument, it runs on the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int wht = msg.what;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResId());

        //加入队列
        AppManager.getAppManager().addActivity(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        commonTitle = findViewById(R.id.common_title);

        // Called last, after views are bound and EventBus registration is done, so subclasses can
        // use both here.
        intDatas();


    }

    protected abstract int getContentViewResId();

    protected abstract void intDatas();


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
        //清除Handle message队列和callback
        mHandler.removeCallbacksAndMessages(null);
        // Queued callbacks, including a pending permission retry, were removed just above, so
        // dropping the handler leaves nothing to run later.
        mHandler = null;


    }

    /**
     * 运行时授权请求
     *
     * @param permissions 要请求的权限
     * @param requestCode 请求码
     */
    public void requestPermission(final String[] permissions, final int requestCode) {
        // Example: requesting two permissions with code 1 when both are already granted calls
        // permissionSuccess(1) at once and shows no system dialog.
        if (checkPermissions(permissions)) {
            permissionSuccess(requestCode);
        } else {
            LoggerUtils.e(TAG, "requestPermission:" + requestCode);
            // Only the subset from getDeniedPermissions goes to the system dialog, but the full
            // array is cached so that a retry checks all of them again.
            List<String> needPermissions = getDeniedPermissions(permissions);
            //缓存本次请求的权限
            mPermissions.put(requestCode, permissions);
            //没有全部授权，则重新请求
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), requestCode);
        }
    }

    /**
     * 检测所有的权限是否都已授权
     *
     * @param permissions 权限参数
     * @return 所有权限是否都已授权
     */
    public boolean checkPermissions(String[] permissions) {
        // Below API 23 permissions are granted at install time, so this reports true; an empty
        // array also yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //遍历每一个权限，检查，然后取boolean值拼接参数（&&）
            for (String permission : permissions) {
                //检测传入的权限，返回值有两种0：已授权，-1：没有授权
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            //6.0以下版本，直接返回true，无需判断，也就是默认都授权了
            return true;
        }
    }

    /**
     * @param permissions 要请求的权限
     * @return 集合形式的没有授权的权限
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                //把所有有问题的权限添加到list
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 授权结果回调，由系统调用
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoggerUtils.e(TAG, "onRequestPermissionsResult:" + requestCode);
        // An empty grantResults array means no answer came back; a cached request is removed and
        // asked for again after 1000 ms. Example: code 2 cached, empty result, then
        // requestPermission runs with code 2 a second later and caches it anew.
        if (grantResults.length == 0) {
            //没有拿到结果：如果缓存过此次请求的权限，则延迟1秒钟后再次请求
            if (mPermissions.containsKey(requestCode)) {
                final String[] cachePermissions = mPermissions.remove(requestCode);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestPermission(cachePermissions, requestCode);
                    }
                }, 1000);
            } else {
                // With no cached entry, such as a code never sent through requestPermission, an
                // empty result counts as failure.
                permissionFail(requestCode);
            }
        } else {
            //移除存储的权限请求结果
            mPermissions.remove(requestCode);
            // Success needs every entry granted, so one denial among several fails the whole
            // request code; either way PermissionsManager then gets the raw arrays.
            if (verifyPermissions(grantResults)) {
                permissionSuccess(requestCode);
            } else {
                permissionFail(requestCode);
            }
            //将结果在管理类中进行记录
            PermissionsManager.getInstance()
                    .notifyPermissionsChange(permissions, grantResults);
        }
    }

    /**
     * 验证所有权限是否都已经授权
     *
     * @return 授权通过返回true, 否则返回false
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限授予成功
     *
     * @param requestCode 请求码
     */
    public void permissionSuccess(int requestCode) {
        // Default only logs; subclasses override this and permissionFail to act on the request
        // code.
        LoggerUtils.e("权限", "获取权限成功=" + requestCode);
    }

    /**
     * 权限授予失败
     */
    public void permissionFail(int requestCode) {
        LoggerUtils.e("权限", "获取权限失败=" + requestCode);
    }

    /**
     * 监听 EventBus 消息
     *
     * @param event 唯一参数，数据的传递通过实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent event) {
        // Only the JPUSH_PUSHDOWN type is handled: it opens the AppDialogManager re-login dialog
        // on the main thread. Other types are ignored here.
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case IEventBusType.JPUSH_PUSHDOWN://用户被踢下线
                AppDialogManager.getInstance().reLoginForOffLine(this);
                break;

        }
    }

    /**
     * From API 21, content is laid out under a transparent status bar; on API 19 and 20 a
     * translucent status flag is used instead, and older versions are left unchanged.
     */
    public static void setSystemBarTransparent(AppCompatActivity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //变色状态栏
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            context.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4（API19）以上
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
