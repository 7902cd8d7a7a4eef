/*
 * Declares the registration screen's operations: a resend countdown, the code request, field
 * watchers, enabling the register and code buttons, and submitting the phone and code.
 */
package com.zalnerio.goodsowner.app.module.login.presenter;

import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

public interface RegisterPresenter extends BasePresenter{

    void startVeriCodeTask(String tel, Button vcode);

    void getVCode(String tel, int type);

    void canclTimerTask();

    void setETextListener(EditText tel, EditText vcode, EditTextListener listener);

    void setRegisterAndVcodeButton(String tel, String vcode, Button nextBtn, Button vcodeBtn);

    void register(String tel, String vcode);
}
