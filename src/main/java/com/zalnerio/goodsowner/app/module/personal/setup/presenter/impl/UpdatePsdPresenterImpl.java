/*
 * Presents the change-login-password screen. It sends field watchers, the password check and the
 * visibility toggle to an AccountValidatePresenterImpl, and it submits the new password through
 * SetUpApiService. The boolean type flag passed to each call decides whether the old password is
 * part of the form; when it is false, only the new and confirmation fields count. On an OK
 * response it calls cleanToken and then opens LoginActivity, so a successful submit always leaves
 * this screen.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.AccountValidatePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.UpdatePswPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.view.IUpdatePasswordView;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.SetUpApiService;

import io.reactivex.annotations.NonNull;

public class UpdatePsdPresenterImpl extends BasePresenterImpl implements UpdatePswPresenter {

    private Context context;
    private IUpdatePasswordView upldatePasswordView;
    /**
     * Handles the field watchers, the check that the two passwords match and the eye toggle for
     * this presenter. It is built without an AccountValidateListener, unlike the one in the phone
     * presenter.
     */
    private AccountValidatePresenter accountValidatePresenter;
    private SetUpApiService setUpApiService;

    public UpdatePsdPresenterImpl(Context context, IUpdatePasswordView upldatePasswordView) {
        this.context = context;
        this.upldatePasswordView = upldatePasswordView;
        // The Retrofit service is created once per presenter from the shared client and reused by
        // every updatePsw call.
        setUpApiService = RetrofitClient.getInstance(context).create(SetUpApiService.class);
        accountValidatePresenter = new AccountValidatePresenterImpl(context);
    }

    @Override
    public void setETextListener(boolean type, EditText old, EditText pwd, EditText confiPwd, EditTextListener listener) {
        // The old-password field is watched only when type is true, so a caller passing false may
        // leave old null.
        if(type){
            accountValidatePresenter.addETextListener(old,listener, ETextTypeEnum.TYPE_OTHER.getType());
        }
        accountValidatePresenter.addETextListener(pwd,listener, ETextTypeEnum.TYPE_OTHER.getType());
        accountValidatePresenter.addETextListener(confiPwd,listener,ETextTypeEnum.TYPE_OTHER.getType());
    }

    @Override
    public void setNextButton(boolean type, String old, String pwd, String confiPwd, Button btn) {
        // Example: with type true, an empty old and filled pwd and confiPwd disables the button;
        // with type false the same input enables it, because old is ignored.
        if(type){
            if(CommonUtils.isEmpty(old) || CommonUtils.isEmpty(pwd) || CommonUtils.isEmpty(confiPwd)){
                btn.setEnabled(false);
            }else{
                btn.setEnabled(true);
            }
        }else{
            if(CommonUtils.isEmpty(pwd) || CommonUtils.isEmpty(confiPwd)){
                btn.setEnabled(false);
            }else{
                btn.setEnabled(true);
            }
        }

    }

    @Override
    public void updatePsw(boolean type, String old, String pwd, String confpwd) {
        // Both the local check of pwd against confpwd and checkNet must pass; otherwise the method
        // returns without sending a request.
        if(accountValidatePresenter.checkInputPsw(pwd,confpwd) && checkNet(context)) {
            UpdatePswBody bean = new UpdatePswBody();
            // The request type is UPDATE_LOGIN_PSW whether the password is being changed or set
            // for the first time; only passwordOld and the toast text differ.
            bean.setType(UpdatePswTypeEnum.UPDATE_LOGIN_PSW.getType());
            bean.setPassword(pwd);
            bean.setPasswords(confpwd);
            if(type){
                // passwordOld is left unset in the body when type is false.
                bean.setPasswordOld(old);
            }
             // The anonymous observer captures type and context, so the success branch can pick
             // the right message after the call returns.
             RetrofitClient.getInstance(context).execute(setUpApiService.updatePsw(bean), new ObserverWrapper<BaseResponse<BaseBean>>(context,true) {
                 @Override
                 public void onSuccess(@NonNull BaseResponse<BaseBean> baseResponse) {
                     // A null response is ignored: no toast is shown and no navigation happens.
                     if (baseResponse != null) {
                         if (baseResponse.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                             if(type){
                                 ToastShow.toastShow(context,context.getString(R.string.account_update_psw_success));
                             }else{
                                 ToastShow.toastShow(context,context.getString(R.string.account_set_psw_success));
                             }
                             // cleanToken runs before skipActivity, so LoginActivity opens after
                             // the token has been cleared.
                             cleanToken(context);
                             skipActivity(context, LoginActivity.class,null);
                         } else {
                             // Any status other than OK goes to the base class failure handler
                             // with the whole response.
                             onCommonFailed(context, baseResponse);
                         }
                     }
                 }
             });
        }
    }

    @Override
    public void pswEyes(EditText pwd, ImageView eyes) {
        // The visibility toggle is handed unchanged to the validator.
        accountValidatePresenter.pswEyes(pwd, eyes);
    }
}
