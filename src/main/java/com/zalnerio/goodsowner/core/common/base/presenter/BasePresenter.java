package com.zalnerio.goodsowner.core.common.base.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;

/**
 * 功能描述：用来定义关于 presenter 的一些需要展示在view 上面的动作
 */

public interface BasePresenter {
    
    /**
     * 启动Activity
     */
    void startActivity(Context context, Class cla, Bundle bundle);
    
    /**
     * 
     * 跳转并finish现在的页面
     */
    void skipActivity(Context context, Class cla, Bundle bundle);
    
    /**
     * 统一对网络请求错误的处理
     */
    void onCommonFailed(Context context, BaseResponse response);

    /**
     * 获取客服电话
     */
    void getServicePhone(Context context);

    /**
     * 取账户状态(支付密码、企业认证)后进入主页
     */
    void loadAccountState(Context context, Runnable next);

    /**
     * 打开司机端apk
     */
    void openDriverApk(Context context, DownLoadFileListener listener);

    /**
     * 清除token
     */
    void cleanToken(Context context);

    /**
     * 显示dialog,请在获取数据的方法中调用
     */
    void showLoading(Context context);

    /**
     * 隐藏dialog.请在数据获取完成方法内调用
     */
    void hideLoading();

    /**
     * fragment跳转
     * @param resId
     * @param fragment
     */
    void replace(int resId, Fragment fragment, FragmentManager fragmentManager);
}
