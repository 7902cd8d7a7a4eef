/*
 * Declares the actions a login screen must handle, such as registering, password recovery, showing
 * the password, requesting verification codes and logging in, on top of IBaseView.
 */
package com.zalnerio.goodsowner.app.module.login.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

/**
 * ILoginView.java
 * <p>
 * 登录界面
 */
public interface ILoginView extends IBaseView {
    /**
     * 注册
     */
    void register();

    /**
     * 忘记密码
     */
    void forgetPsw();

    /**
     * 显示或隐藏密码
     */
    void passwordEyes();

    /**
     * 获取验证码
     */
    void getVCode();

    /**
     * 开启车猫
     */
    void openCarApp();

    /**
     * 联系我们
     */
    void contact();

    /**
     * Takes the code string once a verification-code request succeeds.
     */
    void getVCodeSuccess(String code);

    void changeLoginType();

    void login();
}
