package com.zalnerio.goodsowner.app.module.login.view;

import com.zalnerio.goodsowner.core.common.base.view.IBaseView;

/**
 * IResetPswView.java
 *
 * 重设密码界面
 */
public interface IResetPswView extends IBaseView {

    /**
     * 显示或隐藏密码
     */
    void pswEyes();

    /**
     * 显示或隐藏确认密码
     */
    void surePswEyes();

    /**
     * 重设密码
     */
    void resetPsw();

}
