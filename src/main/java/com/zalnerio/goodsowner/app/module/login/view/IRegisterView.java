package com.zalnerio.goodsowner.app.module.login.view;

import android.widget.TextView;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

/**
 * IRegisterView.java
 *
 * 注册界面
 */
public interface IRegisterView extends IBaseView {

    /**
     * 获取验证码
     */
    void getVCode();

    /**
     * 获取验证码成功
     *
     * @param code
     */
    void getVCodeSuccess(String code);

    /**
     * 注册
     */
    void register();

    /**
     * 联系我们
     */
    void contact();

    /**
     * 查看协议
     *
     * @param view
     */
    void viewAgreement(TextView view);

}
