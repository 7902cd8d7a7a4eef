package com.zalnerio.goodsowner.app.module.login.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

/**
 * IForgetView.java
 *
 * 忘记密码界面
 */
public interface IForgetView extends IBaseView {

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
     * 下一页
     */
    void next();

}
