/*
 * Contract for silent login from a stored token and for logging out, with a callback so the host
 * page can close itself after navigating.
 */
package com.zalnerio.goodsowner.app.module.launch.presenter;

/**
 * 【功能】：登录
 */

public interface LoginDefaultPresenter {
    /**
     * 回调
     */
    interface LoginDefaultListener {
        void finishActivity();
    }

    /**
     * 自动登录
     */
    void loginDefault();
    /**
     * 退出登录
     */
    void loginOut();
}
