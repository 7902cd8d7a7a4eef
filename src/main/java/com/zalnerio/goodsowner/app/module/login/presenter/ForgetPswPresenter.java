/*
 * Declares the forgot-password steps: a resend countdown, the code request, field watchers and
 * button enabling, and a next step that submits the phone and code.
 */
package com.zalnerio.goodsowner.app.module.login.presenter;

import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * @Description :忘记密码
 */
public interface ForgetPswPresenter extends BasePresenter {


    void startVeriCodeTask(String tel, Button vcode);

    void getVCode(String tel, int type);

    void canclTimerTask();

    void setETextListener(EditText tel, EditText vcode, EditTextListener listener);

    void setNextAndVcodeButton(String tel, String vcode, Button nextBtn, Button vcodeBtn);

    void next(String tel, String vcode);
}
