/*
 * Contract for the phone-verification step before binding a bank card or Alipay account: sending a
 * code with a countdown, input listeners, button state, and the two bind submissions.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.presenter;

import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayBindBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankBindBody;

public interface BankCardCheckPhonePresenter {
    void startVeriCodeTask(String phone, Button btn);
    void canclTimerTask();
    void getVCode(String phoneNum, int type);
    void setETextListener(EditText phone, EditText vcode, EditTextListener listener);
    void setNextAndVcodeButton(String phone, String vcode, Button next, Button vcodeBtn);
    /**
     * next submits a bank card bind and nextAlipay an Alipay bind, each only after the phone and
     * code pass validation.
     */
    void next(String phone, String vcode, BankBindBody body);
    void nextAlipay(String phone, String vcode, AlipayBindBody body);

}
