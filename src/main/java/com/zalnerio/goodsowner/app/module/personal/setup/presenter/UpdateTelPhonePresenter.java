/*
 * Declares the phone-change actions the activity calls: code request, timer start and cancel,
 * input listeners, button state and the final update.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter;

import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

public interface UpdateTelPhonePresenter extends BasePresenter {

  void startVeriCodeTask(String mobile, Button btnGetCode);

  void canclTimerTask();

  /**
   * 获取验证码
   *
   * @param phone 手机号
   * @param type 验证码类型
   */
  void getVCode(String phone, int type);

  void setETextListener(EditText telPhone, EditText ecode, EditTextListener eListener);

  /**
   * Takes the current texts of both fields so the implementation can decide whether each button is
   * enabled.
   */
  void setNextAndVcodeButton(String tel, String vcode, Button nextBtn, Button vcodeBtn);

  void update(String tel, String vCode);
}
