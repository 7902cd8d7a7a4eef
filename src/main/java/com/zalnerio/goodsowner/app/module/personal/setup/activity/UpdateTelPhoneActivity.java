/*
 * Lets the user change the account phone number by entering a new number and a verification code,
 * with the work handed to UpdateTelPhonePresenterImpl. intDatas creates the presenter and then
 * registers this activity as the text listener for both inputs. After that, each edit calls
 * edittextChange, which re-evaluates both buttons from the current text of the two fields. A code
 * request sends the number with the change-phone code type, and on success the presenter starts
 * its timer task on the code button. onDestroy cancels that task.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.UpdateTelPhonePresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl.UpdateTelPhonePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.view.IUpdateTelPhoneView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.GetVcodeTypeEnum;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * 修改手机号
 */
public class UpdateTelPhoneActivity extends CommonActivity implements IUpdateTelPhoneView, EditTextListener {

  private UpdateTelPhonePresenter updateTelPhonePresenter;

  @BindView(R.id.et_tel) EditText et_tel;
  @BindView(R.id.et_vcode) EditText et_vcode;
  @BindView(R.id.btn_get_vcode) Button btn_get_vcode;
  @BindView(R.id.btn_next) Button btn_next;

  @Override protected int getContentViewResId() {
    return R.layout.activity_update_tel_phone;
  }

  /**
   * Registering the listener after the presenter exists keeps edittextChange from running before
   * updateTelPhonePresenter is set.
   */
  @Override protected void intDatas() {

    commonTitle.init(getString(R.string.account_set_tel_phone), true);
    updateTelPhonePresenter = new UpdateTelPhonePresenterImpl(this, this);
    updateTelPhonePresenter.setETextListener(et_tel, et_vcode, this);
  }

  @Override public void edittextChange(String str) {
    updateTelPhonePresenter.setNextAndVcodeButton(et_tel.getText().toString(), et_vcode.getText().toString(), btn_next, btn_get_vcode);
  }

  @OnClick(R.id.btn_get_vcode)
  @Override public void getVCode() {
    updateTelPhonePresenter.getVCode(et_tel.getText().toString(), GetVcodeTypeEnum.TYPE_CHANGEPHONE.getType());
  }

  /**
   * The returned code is ignored; only the current number and the code button go to the presenter.
   */
  @Override public void getVCodeSuccess(String vcode) {
    updateTelPhonePresenter.startVeriCodeTask(et_tel.getText().toString(), btn_get_vcode);
  }

  @OnClick(R.id.btn_next)
  @Override public void update() {
    updateTelPhonePresenter.update(et_tel.getText().toString(), et_vcode.getText().toString());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Relies on intDatas having created the presenter, so the timer task is cancelled along with
    // the screen.
    updateTelPhonePresenter.canclTimerTask();
  }
}
