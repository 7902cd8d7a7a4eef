package com.zalnerio.goodsowner.app.module.personal.setup.presenter;

import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;

/**
 * Verification code flow for the payment password: code request, countdown, button state, then
 * server check.
 */
public interface UpdatePayPswPresenter extends BasePresenter {

  /**
   * 开始倒计时
   */
  void startVeriCodeTask(String mobile, Button btnGetCode);

  /**
   * 移除回调任务
   */
  void canclTimerTask();

  /**
   * 获取验证码
   *
   * @param phone 手机号
   * @param type 验证码类型
   */
  void getVCode(String phone, int type);

  /**
   * 设置编辑框内容变化监听器
   *
   * @param telEdit 手机号码编辑框
   * @param codeEdit 验证码编辑框
   * @param eListener 编辑框内容监听
   */
  void setETextListener(EditText telEdit, EditText codeEdit, EditTextListener eListener);

  /**
   * 设置按钮是否可点击
   *
   * @param mobile 手机号码
   * @param vCode 验证码
   * @param btnLogin 登录按钮
   * @param vCodeBtn 获取验证码按钮
   */
  void setNextAndVcodeButton(String mobile, String vCode, Button btnLogin, Button vCodeBtn);

  /**
   * Submits req to the server. The view hears back only when the status is OK.
   */
  void checkVcode(UpdatePswBody req);
}
