/*
 * Presents the change-phone-number screen. It hands field watchers, the countdown,
 * verification-code requests and button state to an AccountValidatePresenterImpl, then submits the
 * number and code through SetUpApiService. The validator is built with this presenter as its
 * AccountValidateListener, so the result of a code request comes back through getVcodeSuccess and
 * is passed on to the view. An OK update response calls cleanToken and then opens LoginActivity.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.AccountValidatePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.UpdateTelPhonePresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.view.IUpdateTelPhoneView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdateTelPhoneBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.SetUpApiService;

import io.reactivex.annotations.NonNull;

public class UpdateTelPhonePresenterImpl extends BasePresenterImpl implements UpdateTelPhonePresenter, AccountValidatePresenter.AccountValidateListener {

    private Context context;
    private IUpdateTelPhoneView updateTelPhoneView;
    private AccountValidatePresenter accountValidatePresenter;
    private SetUpApiService setUpApiService;

    public UpdateTelPhonePresenterImpl(Context context, IUpdateTelPhoneView updateTelPhoneView) {
        this.context = context;
        this.updateTelPhoneView = updateTelPhoneView;
        // Passing this registers the presenter as the validator's listener, which is how
        // getVcodeSuccess gets called.
        accountValidatePresenter = new AccountValidatePresenterImpl(context,this);
        setUpApiService = RetrofitClient.getInstance(context).create(SetUpApiService.class);
    }

    @Override
    public void setETextListener(EditText tel, EditText vcode, EditTextListener listener) {
        // The phone field is watched as TYPE_PHONE and the code field as TYPE_OTHER.
        accountValidatePresenter.addETextListener(tel,listener, ETextTypeEnum.TYPE_PHONE.getType());
        accountValidatePresenter.addETextListener(vcode,listener,ETextTypeEnum.TYPE_OTHER.getType());
    }

    @Override
    public void startVeriCodeTask(String time, Button btn) {
        accountValidatePresenter.startVeriCodeTask(time, btn);
    }

    @Override
    public void canclTimerTask() {
        accountValidatePresenter.canclTimerTask();
    }

    @Override
    public void getVCode(String mobileNo, int type) {
        accountValidatePresenter.getVeriCode(mobileNo, type);
    }

    @Override
    public void setNextAndVcodeButton(String tel, String vcode, Button next, Button btnCode) {
        // The first argument 2 and a null in the password slot are passed to the validator's
        // shared button logic; this form has no password field.
        accountValidatePresenter.setLoginAndVcodeButton(2,tel,null, vcode, next, btnCode);
    }

    @Override
    public void update(String tel, String vcode) {
        // No request is made unless the validator accepts tel and vcode and checkNet passes.
        if(accountValidatePresenter.checkTelAndVcode(tel,vcode) && checkNet(context)) {
            UpdateTelPhoneBody body = new UpdateTelPhoneBody(tel, vcode);
            RetrofitClient.getInstance(context).execute(setUpApiService.updateTelPhone(body), new ObserverWrapper<BaseResponse<BaseBean>>(context,true) {
                @Override
                public void onSuccess(@NonNull BaseResponse<BaseBean> baseResponse) {
                    // Only an OK status counts as success; any other status goes to
                    // onCommonFailed.
                    if(baseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()){
                        ToastShow.toastShow(context,context.getString(R.string.account_set_tel_phone_success));
                        // The token is cleared and then the login screen is opened, in the same
                        // order as the password flow.
                        cleanToken(context);
                        skipActivity(context, LoginActivity.class,null);
                    }else{
                        onCommonFailed(context, baseResponse);
                    }
                }
            });
        }
    }

    @Override
    public void getVcodeSuccess(String time) {
        updateTelPhoneView.getVCodeSuccess(time);
    }
}
