/*
 * Provides the verification-code and input logic that the login-area presenters share. It requests
 * codes from the server, runs a 60-second resend countdown on a button, enables buttons from field
 * contents, and validates phone, password and code input, showing a toast on each failure. The
 * countdown reference mGetVeriCodeTask is the shared state: setLoginAndVcodeButton keeps the code
 * button disabled while it is non-null, and only onFinish or canclTimerTask clears it. telePhone
 * decides whether the button is re-enabled when the countdown ends. A fetched code reaches the
 * caller only through the AccountValidateListener given to the second constructor.
 */
package com.zalnerio.goodsowner.app.module.login.presenter.impl;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.presenter.AccountValidatePresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.LoginPresenter;
import com.zalnerio.goodsowner.core.common.base.presenter.impl.BasePresenterImpl;
import com.zalnerio.goodsowner.core.common.constant.enums.ETextTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.utils.ValidatorUtils;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.login.GetVerCodeBody;
import com.zalnerio.goodsowner.core.retrofit.bean.login.VerificationCodeBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.Login.VerCodeApiService;

import io.reactivex.annotations.NonNull;

public class AccountValidatePresenterImpl extends BasePresenterImpl implements AccountValidatePresenter {


    private Context context;
    /**
     * Set by startVeriCodeTask and overwritten on every change to a TYPE_PHONE field; the
     * countdown reads it when it ends.
     */
    private String telePhone = "";
    private CountDownTimer mGetVeriCodeTask = null;
    private AccountValidateListener listener;

    private VerCodeApiService verCodeApiService;

    public AccountValidatePresenterImpl(Context context) {

        this.context = context;
        verCodeApiService = RetrofitClient.getInstance(context).create(VerCodeApiService.class);
    }

    /**
     * Use this constructor when the fetched code must be forwarded. With the first constructor,
     * listener stays null and getVcodeSuccess is never called.
     */
    public AccountValidatePresenterImpl(Context context, AccountValidateListener listener) {

        this.context = context;
        this.listener = listener;
        verCodeApiService = RetrofitClient.getInstance(context).create(VerCodeApiService.class);
    }

    @Override
    public void startVeriCodeTask(String tel, Button vcode) {

        telePhone = tel;
        // Runs 60000 ms in total with 1000 ms ticks. Each tick shows whole seconds left: for
        // example, 42,700 ms remaining divides to 42 and the button reads 已发送(42s).
        mGetVeriCodeTask = new CountDownTimer(60000, 1000) {// 获取验证码倒数1分钟

            @Override
            public void onTick(long millisUntilFinished) {

                long time = millisUntilFinished / 1000;
                // Integer division gives 0 once fewer than 1000 ms remain, so that tick restores
                // the button the same way onFinish does.
                if (time == 0) {

                    // The button is re-enabled only if the stored phone text is non-empty,
                    // matching the rule in setLoginAndVcodeButton.
                    if (!CommonUtils.isEmpty(telePhone))
                        vcode.setEnabled(true);

                    vcode.setText(context.getString(R.string.vcode_re_title));

                } else {

                    vcode.setText("已发送(" + time + "s)");
                    vcode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {

                if (!CommonUtils.isEmpty(telePhone))
                    vcode.setEnabled(true);

                vcode.setText(context.getString(R.string.vcode_re_title));
                // Clearing the reference is what lets setLoginAndVcodeButton enable the code
                // button again.
                if (mGetVeriCodeTask != null) {

                    mGetVeriCodeTask.cancel();
                    mGetVeriCodeTask = null;
                }
            }
        };

        mGetVeriCodeTask.start();
    }


    @Override
    public void getVeriCode(String tel, int type) {

        // 先验证手机
        boolean ischeck = ValidatorUtils.isPhoneNumberValidFirstNumber(tel);
        // If the phone fails the first-digit check, a toast is shown and no request is sent.
        if (!ischeck) {// 手机号验证失败
            ToastShow.toastShow(context, context.getString(R.string.tel_error_txt));
            return;
        }

        // With no network the request is skipped; any feedback to the user comes from checkNet.
        if (!checkNet(context)) return;


        // The login type is sent to the server as its decimal string; for example, 2 becomes "2".
        GetVerCodeBody getVerCodeBody = new GetVerCodeBody(tel, String.valueOf(type));

        RetrofitClient.getInstance(context).execute(verCodeApiService.getVcode(getVerCodeBody), new ObserverWrapper<BaseResponse<VerificationCodeBean>>(context, true) {

            @Override
            public void onSuccess(@NonNull BaseResponse<VerificationCodeBean> response) {

                if (response != null) {

                    // A response without data is not treated as success. It goes to the shared
                    // failure handling instead of the toast and the listener.
                    if (null != response && null != response.getData()) {

                        ToastShow.toastShow(context, context.getString(R.string.vcode_send_success));

                        //把获取到的验证码交给监听者
                        if(listener != null)
                            listener.getVcodeSuccess(response.getData().getCode());

                    } else {

                        onCommonFailed(context, response);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void canclTimerTask() {

        // Does nothing when no countdown is running. Otherwise it stops the countdown and clears
        // the reference, so the code button can be enabled again.
        if(mGetVeriCodeTask != null){
            mGetVeriCodeTask.cancel();
            mGetVeriCodeTask = null;
        }
    }


    @Override
    public void setLoginAndVcodeButton(int type, String tel, String psw, String vcode, Button loginBtn, Button vcodeBtn) {

        // The code button is enabled only when the trimmed phone is non-empty and no countdown is
        // running, so edits in other fields cannot re-enable it mid-countdown.
        if (!CommonUtils.isEmpty(tel.trim()) && (mGetVeriCodeTask == null)) {
            vcodeBtn.setEnabled(true);
        } else {
            vcodeBtn.setEnabled(false);
        }

        boolean isEnableLogin;
        // Only the field that matches the mode is trimmed, so the unused one may be null.
        // ForgetPswPresenterImpl relies on this by passing a null password in code mode.
        if(type == LoginPresenter.LOGIN_FOR_VCODE){

            isEnableLogin = !CommonUtils.isEmpty(tel.trim()) && !CommonUtils.isEmpty(vcode.trim());
        }else{

            isEnableLogin = !CommonUtils.isEmpty(tel.trim()) && !CommonUtils.isEmpty(psw.trim());
        }

        loginBtn.setEnabled(isEnableLogin);

    }

    @Override
    public boolean checkTelAndPsw(String tel, String psw) {
        boolean ischeck = false;
        // Both values are trimmed, and the phone is checked before the password, so only the first
        // failing field gets a toast.
        if (!ValidatorUtils.isPhoneNumberValidFirstNumber(tel.trim())) {

            ToastShow.toastShow(context, R.string.tel_error_txt);

        } else if (!ValidatorUtils.isPwd(psw.trim())) {

            ToastShow.toastShow(context, R.string.psw_error_txt);
        }else{
            ischeck = true;
        }

        return ischeck;
    }

    @Override
    public boolean checkTelAndVcode(String tel, String vcode) {
        boolean ischeck = false;
        // Unlike the phone, the code is validated as typed, without trimming.
        if (!ValidatorUtils.isPhoneNumberValidFirstNumber(tel.trim())) {

            ToastShow.toastShow(context, R.string.tel_error_txt);

        } else if (!ValidatorUtils.isVerifyCode(vcode)) {

            ToastShow.toastShow(context, R.string.vcode_error_txt);
        }else{
            ischeck = true;
        }

        return ischeck;
    }

    @Override
    public boolean checkInputPsw(String inputOne, String inputTwo) {

        boolean ischeck = false;
        // Equality is tested on trimmed text, so " abc1" and "abc1" match, but isPwd then checks
        // inputOne as typed. A mismatch shows the forget_reset_psw_error toast without checking
        // the format.
        if (inputOne.trim().equals(inputTwo.trim())) {//如果输入的第一个密码和第二个密码相同，再进行验证

            if (ValidatorUtils.isPwd(inputOne)){
                ischeck = true;
            }
            else
                ToastShow.toastShow(context, R.string.psw_error_txt);
        } else
            ToastShow.toastShow(context, R.string.forget_reset_psw_error);

        return ischeck;
    }

    @Override
    public void addETextListener(EditText editText, EditTextListener listener, int type) {

        // A null field gets no watcher, and the call does nothing.
        if (editText != null)
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Name fields are filtered as the user types. setText fires this watcher
                    // again, and the equality check ends that second pass because the filtered
                    // text no longer changes.
                    if(type == ETextTypeEnum.TYPE_NAME.getType()){

                        if(!CommonUtils.isEmpty(s.toString())){

                            String changeText = CommonUtils.filterForName(s.toString());
                            if (changeText != null && !changeText.equals(s.toString())) {
                                editText.setText(changeText);
                                // Places the cursor after the filtered text.
                                editText.setSelection(changeText.length());
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Only phone-type fields update telePhone, which the countdown reads when it
                    // ends.
                    if(type == ETextTypeEnum.TYPE_PHONE.getType()){

                        telePhone = s.toString();
                    }

                    // Every change to any field type is reported to the listener with the full
                    // current text.
                    if(listener != null)
                        listener.edittextChange(s.toString());
                }
            });
    }

    @Override
    public void pswEyes(EditText editText, ImageView imageView) {
        if(editText == null || imageView == null)
            return;

        // Toggles between input types 144 and 129. Exactly 144 switches to 129 with icon_kejian;
        // any other value, including the field's starting one, switches to 144 with icon_bukejian.
        if (editText.getInputType() == (144)){
            editText.setInputType(129);
            imageView.setImageResource(R.drawable.icon_kejian);
        }
        else{
            editText.setInputType(144);
            imageView.setImageResource(R.drawable.icon_bukejian);
        }

        // Puts the cursor at the end of the text after the change.
        editText.setSelection(editText.length());
    }
}
