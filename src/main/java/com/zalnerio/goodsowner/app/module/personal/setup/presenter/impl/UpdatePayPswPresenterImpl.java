/*
 * Backs the pay-password update screen by reusing AccountValidatePresenterImpl for the
 * verification-code flow and calling SetUpApiService itself for the final request. The constructor
 * registers this object as that presenter's AccountValidateListener, so when a code request
 * succeeds the delegate calls getVcodeSuccess here, which passes the code on to the view. Timer
 * start and cancel, the code request, input listeners and button state each forward to the
 * delegate. checkVcode checks the network, sends the body to the updatePsw endpoint and, on an OK
 * status, tells the view checkVcodeSuccess.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.AccountValidatePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.UpdatePayPswPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.view.IUpdatePayPasswordView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.SetUpApiService;

import io.reactivex.annotations.NonNull;

public class UpdatePayPswPresenterImpl extends BasePresenterImpl
    implements UpdatePayPswPresenter, AccountValidatePresenter.AccountValidateListener {

  private Context context;
  private IUpdatePayPasswordView updatePasswordView;
  private AccountValidatePresenter accountValidatePresenter;
  private SetUpApiService setUpApiService;

  public UpdatePayPswPresenterImpl(Context mContext, IUpdatePayPasswordView updatePasswordView) {
    this.context = mContext;
    this.updatePasswordView = updatePasswordView;
    setUpApiService = RetrofitClient.getInstance(mContext).create(SetUpApiService.class);
    // Every forwarding method below uses this delegate, so it is built in the constructor, with
    // this object as its listener.
    accountValidatePresenter = new AccountValidatePresenterImpl(mContext, this);
  }

  @Override public void startVeriCodeTask(String mobile, Button btnGetCode) {
    accountValidatePresenter.startVeriCodeTask(mobile, btnGetCode);
  }

  @Override public void canclTimerTask() {
    accountValidatePresenter.canclTimerTask();
  }

  @Override public void getVCode(String phone, int type) {
    accountValidatePresenter.getVeriCode(phone, type);
  }

  @Override public void setETextListener(EditText telEdit, EditText codeEdit, EditTextListener eListener) {
    // Both fields share one listener and are told apart by type: the phone field gets the phone
    // type and the code field gets the other type.
    accountValidatePresenter.addETextListener(telEdit, eListener, ETextTypeEnum.TYPE_PHONE.getType());
    accountValidatePresenter.addETextListener(codeEdit, eListener, ETextTypeEnum.TYPE_OTHER.getType());
  }

  @Override public void setNextAndVcodeButton(String mobile, String vCode, Button btnLogin, Button vCodeBtn) {
    // The leading 2 and the null are passed to the delegate unchanged; only mobile, vCode and the
    // two buttons come from the caller.
    accountValidatePresenter.setLoginAndVcodeButton(2, mobile, null, vCode, btnLogin, vCodeBtn);
  }

  @Override public void checkVcode(UpdatePswBody req) {
    if (!checkNet(context)) return;

    RetrofitClient.getInstance(context).execute(setUpApiService.updatePsw(req), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
      @Override public void onSuccess(@NonNull BaseResponse<BaseBean> data) {
        // A null response is dropped with no callback, and success shows no toast, unlike
        // setPayPsw.
        if (null != data) {
          if (data.getStatus() == AppStatusCodeEnum.OK.getCode()) {
            updatePasswordView.checkVcodeSuccess();
          } else {
            onCommonFailed(context, data);
          }
        }
      }
    });
  }

  /**
   * Called by the delegate after a successful code request; this is how the view learns to start
   * the timer task.
   */
  @Override public void getVcodeSuccess(String vcode) {
    updatePasswordView.getVCodeSuccess(vcode);
  }
}
