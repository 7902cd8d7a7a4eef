/*
 * Declares the login screen's operations for password or verification-code login. These cover
 * input watching, button state, password visibility toggling and a version check that reports
 * through a DownLoadFileListener.
 */
package com.zalnerio.goodsowner.app.module.login.presenter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * @Description :登录
 */
public interface LoginPresenter extends BasePresenter{

    /**
     * The login modes are LOGIN_FOR_PSW = 1 and LOGIN_FOR_VCODE = 2. AccountValidatePresenterImpl
     * treats 2 as code login and any other value as password login.
     */
    int LOGIN_FOR_PSW = 1;
    int LOGIN_FOR_VCODE = LOGIN_FOR_PSW + 1;

    void startVeriCodeTask(String tel, Button vcode);

    void getVCode(String tel, int loginType);

    void canclTimerTask();

    void login(int loginType, String tel, String vcode_or_psw);

    void setLoginAndVcodeButton(int type, String tel, String psw, String vcode, Button loginBtn, Button vcodeBtn);

    boolean checkValue(int type, String tel, String psw, String vcode);

    void setETextListener(EditText edtTel, EditText edtPsw, EditText edtVcode,  EditTextListener listener);

    void pswEyes(EditText edtPsw, ImageView pswEyes);

    void checkVersion(DownLoadFileListener vCodeEdit);
}
