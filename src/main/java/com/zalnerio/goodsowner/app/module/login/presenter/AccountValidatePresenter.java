/*
 * Declares the verification-code and input checks that the login-area presenters delegate to. It
 * also declares a callback interface that hands a fetched code back to the caller.
 */
package com.zalnerio.goodsowner.app.module.login.presenter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * @Description :验证码业务
 */
public interface AccountValidatePresenter {

    /**
     * Implemented by whatever should receive the code returned by a successful getVeriCode
     * request.
     */
    public interface AccountValidateListener{

        void getVcodeSuccess(String vcode);
    }


    void startVeriCodeTask(String tel, Button vcode);

    void getVeriCode(String tel, int loginType);

    void canclTimerTask();

    void setLoginAndVcodeButton(int type, String tel, String psw, String vcode, Button loginBtn, Button vcodeBtn);

    boolean checkTelAndPsw(String tel, String psw);

    boolean checkTelAndVcode(String tel, String vcode);

    boolean checkInputPsw(String inputOne, String inputTwo);

    void addETextListener(EditText editText, EditTextListener listener, int type);

    void pswEyes(EditText editText, ImageView imageView);
}
