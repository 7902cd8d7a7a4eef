package com.zalnerio.goodsowner.app.module.personal.setup.presenter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * Password change form. Pass the same isTel to all calls so listeners, button state and submit
 * follow one mode.
 */
public interface UpdatePswPresenter extends BasePresenter {
    /**
     * 修改密码
     *
     * @param oldPsw     旧密码
     * @param newPsw     新密码
     * @param rePeatPsw  重复输入新密码
     */
    void updatePsw(boolean isTel, String oldPsw, String newPsw, String rePeatPsw);

    /**
     * 设置编辑框内容变化监听器
     */
    void setETextListener(boolean isTel, EditText oldPswEdit,EditText newPswEdit,EditText rePeatPswEdit,EditTextListener eListener);


    /**
     * 设置按钮是否可点击
     * @param oldPsw       旧密码
     * @param newPsw       新密码
     * @param rePeatPsw    重复输入新密码
     * @param nextBtn      下一步按钮
     */
    void setNextButton(boolean isTel, String oldPsw, String newPsw, String rePeatPsw, Button nextBtn);


    /**
     *  密码可见
     *
     * @param pswEdit        密码编辑框
     * @param eyeImg         眼睛按钮
     */
    void pswEyes(EditText pswEdit, ImageView eyeImg);

}
