/*
 * Declares the reset-password screen's operations: watching both password fields, enabling next,
 * toggling password visibility and submitting the new password for a phone number.
 */
package com.zalnerio.goodsowner.app.module.login.presenter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

public interface ResetPswPresenter extends BasePresenter{


    void setETextListener(EditText pswOne, EditText pswTwo, EditTextListener listener);

    void setNextButton(String pswOne, String pswTwo, Button next);

    void pswEyes(EditText editText, ImageView imageView);

    void resetPsw(String tel, String pswOne, String pswTwo);
}
