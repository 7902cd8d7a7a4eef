/*
 * Drives the set-pay-password screen: it styles the pay-password input, hides the keyboard when
 * entry finishes, and submits the new password through SetUpApiService. setPayPsw compares the two
 * entries first, then checks the network, and sends the request only if both checks pass. A
 * mismatch shows a toast and sends nothing. On an OK status the server's message is shown and the
 * view is told the password was set; any other status goes to the shared failure handler
 * onCommonFailed.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl;

import android.content.Context;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.SetPayPswPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.view.ISetPayPswView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.KeyBoardUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.SetUpApiService;

import io.reactivex.annotations.NonNull;

public class SetPayPswPresenterImpl extends BasePresenterImpl implements SetPayPswPresenter {

  private Context context;
  private ISetPayPswView setPayPswView;

  private SetUpApiService setUpApiService;


  public SetPayPswPresenterImpl(Context mContext, ISetPayPswView setPayPswView) {
    this.context = mContext;
    this.setPayPswView = setPayPswView;
    setUpApiService = RetrofitClient.getInstance(mContext).create(SetUpApiService.class);
  }

  @Override public void setPayPswEditeListener(final PayPwdEditText payPwdEditText, EditTextListener eListener) {
    payPwdEditText.initStyle(R.drawable.shape_pay_edit, 6, 0.33f, R.color.app_text_color_sub, R.color.app_text_color_sub, 20);
    // The finish callback receives the entered text but only uses the widget's inner EditText to
    // close the keyboard.
    payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
      @Override public void onFinish(String str) {
        //输入完毕后，隐藏键盘
        KeyBoardUtils.closeKeyBoard(context, payPwdEditText.getEditText());
      }
    });
    // The caller's listener hears each change, separately from the finish callback above.
    payPwdEditText.setOnTextChangeListener(eListener);
  }

  @Override public void setPayPsw(UpdatePswBody body) {

    // getPassword must be non-null because equals is called on it; for example "123456" against
    // "123455" stops here and no request is made.
    if (!body.getPassword().equals(body.getPasswords())) {
      ToastShow.toastShow(context, "两次输入密码不一致");
      return;
    }

    // checkNet comes from BasePresenterImpl; when it returns false the method ends with nothing
    // sent.
    if (!checkNet(context)) return;

    RetrofitClient.getInstance(context).execute(setUpApiService.updatePsw(body), new ObserverWrapper<BaseResponse<BaseBean>>(context, true) {
      @Override public void onSuccess(@NonNull BaseResponse<BaseBean> data) {
        // A null response gives neither a toast nor a view callback.
        if (null != data) {
          if (data.getStatus() == AppStatusCodeEnum.OK.getCode()) {
            ToastShow.toastShow(context, data.getMessage());
            setPayPswView.setPayPswSuccess();
          } else {
            onCommonFailed(context, data);
          }
        }
      }
    });
  }
}
