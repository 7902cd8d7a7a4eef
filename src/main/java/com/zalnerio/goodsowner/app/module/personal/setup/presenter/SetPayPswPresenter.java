/*
 * Declares the set-pay-password actions: submitting the new password and attaching styling and a
 * text listener to the pay-password input.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter;

import com.zalnerio.goodsowner.core.common.base.presenter.BasePresenter;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;

public interface SetPayPswPresenter extends BasePresenter {

  /**
   * The body carries both password entries, and the implementation checks them against each other
   * before sending.
   */
  void setPayPsw(UpdatePswBody body);

  void setPayPswEditeListener(PayPwdEditText payPwdEditText, EditTextListener eListener);
}
