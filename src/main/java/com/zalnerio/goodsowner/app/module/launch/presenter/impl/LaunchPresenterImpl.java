/*
 * Runs the launch screen: after a minimum wait it runs the version check, then picks the next
 * page. launchInit starts a timer whose tick calls checkVersion. That call goes to a
 * CheckAppVersionPresenterImpl, which reports back here through checkComplete or checkForNetError.
 * Both compare the version name stored under oldVersion with the running one: on a match the user
 * goes to auto-login or the login page, otherwise to the guide. Auto-login runs in a
 * LoginDefaultPresenterImpl, which calls finishActivity here to close the launch page.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.app.module.launch.activity.GuideActivity;
import com.zalnerio.goodsowner.app.module.launch.presenter.CheckAppVersionPresenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.LaunchPresenter;
import com.zalnerio.goodsowner.app.module.launch.presenter.LoginDefaultPresenter;
import com.zalnerio.goodsowner.app.module.launch.view.ICheckVersionView;
import com.zalnerio.goodsowner.app.module.launch.view.ILaunchView;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.RxTimerUtil;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.GetGuideImageBody;
import com.zalnerio.goodsowner.core.retrofit.bean.launch.LaunchGuideBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.launch.LaunchApiService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.annotations.NonNull;

public class LaunchPresenterImpl extends BasePresenterImpl implements LaunchPresenter, ICheckVersionView, LoginDefaultPresenter.LoginDefaultListener {

    //上下文
    private Context context;

    // 启动页面
    private ILaunchView launchView;

    // 检查升级接口
    private CheckAppVersionPresenter checkAppVersionPresenter;

    // 自动登录接口
    private LoginDefaultPresenter loginDefaultPresenter;

    // 启动业务接口
    private LaunchApiService launchApiService;

    //页面停留最少时间2000ms
    private long delay = 2000L;

    //已经启动过的版本
    private String oldVersion = "";

    public LaunchPresenterImpl(Context context, ILaunchView launchView) {
        this.context = context;
        this.launchView = launchView;
        // Both helpers get this object as their callback, which is why the class implements
        // ICheckVersionView and LoginDefaultListener.
        checkAppVersionPresenter = new CheckAppVersionPresenterImpl(context, this);
        loginDefaultPresenter = new LoginDefaultPresenterImpl(context, this);
        launchApiService = RetrofitClient.getInstance(context).create(LaunchApiService.class);
        // Read once here; checkComplete and checkForNetError compare against this snapshot, not a
        // fresh read.
        oldVersion = (String) SPUtils.get(context, "oldVersion", "");
    }

    @Override
    public void launchInit() {
        startTime();
    }

    @Override
    public void checkVersion() {
        checkAppVersionPresenter.checkVersion();
    }

    @Override
    public void getGuideImage() {
        if (!checkNet(context)) return;
        GetGuideImageBody getIamgeBody = new GetGuideImageBody("1", "V" + "1.3.5");
        RetrofitClient.getInstance(context).execute(launchApiService.getGuideImage(getIamgeBody), new ObserverWrapper<BaseResponse<LaunchGuideBean>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<LaunchGuideBean> vbResponse) {
            }
        });
    }

    @Override
    public void getAd() {
        if (!checkNet(context)) return;
        GetGuideImageBody getIamgeBody = new GetGuideImageBody("1", "V" + "1.3.5");
        RetrofitClient.getInstance(context).execute(launchApiService.getGuideImage(getIamgeBody), new ObserverWrapper<BaseResponse<LaunchGuideBean>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<LaunchGuideBean> vbResponse) {
            }
        });
    }

    @Override
    public void checkComplete() {
        //判断当前版本号和已经启动的版本号是否一致，如果不一致，就进引导页面，否则就自动登录
        if (oldVersion.equals(AppUtils.getVersionName(context))) {
            loginDefaultPresenter.loginDefault();
        } else {
            skipActivity(context, GuideActivity.class, null);
        }
    }

    @Override
    public void checkForNetError() {
        // Without a network, silent login has no server to reach, so a matching version goes
        // straight to LoginActivity instead of loginDefault.
        if (oldVersion.equals(AppUtils.getVersionName(context))) {
            skipActivity(context, LoginActivity.class, null);
        } else {
            skipActivity(context, GuideActivity.class, null);
        }
    }

    /**
     * 启动页至少停留2S
     */
    public void startTime() {
        // The context must be an RxAppCompatActivity, or this cast throws ClassCastException.
        RxTimerUtil.timer((RxAppCompatActivity) context, delay, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                checkVersion();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                // A timer error still runs the version check, so start-up does not stay stuck on
                // the launch page.
                checkVersion();
            }
        });
    }

    @Override
    public void finishActivity() {
        // Called by LoginDefaultPresenterImpl once it has started the next activity.
        launchView.finishPage();
    }
}
