/*
 * Confirms the account's phone with an SMS code before a payment password is set. The extras
 * supply an UpdatePswBody carrying a type and a phone, plus an optional int type. The phone is
 * shown formatted, and the presenter enables the code and next buttons as the fields change.
 * Requesting a code picks the verification kind from the body's type. Once the send succeeds, the
 * presenter starts its timer on the code button. Next stores the typed code in the body, has the
 * presenter check it, and on success passes the body and type on to SetPayPasswordActivity. The
 * timer is cancelled when the activity is destroyed.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.UpdatePayPswPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl.UpdatePayPswPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.view.IUpdatePayPasswordView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.GetVcodeTypeEnum;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;

public class UpdatePayPasswordActivity extends CommonActivity implements IUpdatePayPasswordView, EditTextListener {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.btn_get_vcode)
    Button btn_get_vcode;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.btn_next)
    Button btn_next;
    private UpdatePayPswPresenter updatePayPswPresenter;
    /**
     * Taken from the extras. The click and callback handlers return early while it is null.
     */
    private UpdatePswBody body;
    /**
     * Defaults to 0 when the extra is absent, as it is when SetUpActivity opens this screen. It is
     * forwarded unchanged.
     */
    private int type;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_update_pay_password;
    }

    @Override
    protected void intDatas() {
        if (getIntent().getExtras() != null) {
            // On SetUpActivity's update path the body already holds type UPDATE_PAY_PSW and the
            // phone shown below.
            body = (UpdatePswBody) getIntent().getSerializableExtra("update_psw_body");
            type = getIntent().getIntExtra("type", 0);
            et_tel.setText(CommonUtils.formatPhoneNum(3, 4, body.getPhone()));
        }
        commonTitle.init(getString(R.string.bank_bind_check_phone_title), true);
        updatePayPswPresenter = new UpdatePayPswPresenterImpl(this, this);
        // Both fields report edits to edittextChange.
        updatePayPswPresenter.setETextListener(et_tel, et_vcode, this);
    }

    @Override
    public void edittextChange(String value) {
        // Validates with the body's raw phone, not the formatted text shown in et_tel.
        updatePayPswPresenter.setNextAndVcodeButton(body.getPhone(), et_vcode.getText().toString(), btn_next,
                btn_get_vcode);
    }

    @Override
    @OnClick(R.id.btn_get_vcode)
    public void getVCode() {
        if (body == null)
            return;
        // A body from SetUpActivity has type UPDATE_PAY_PSW. That does not equal FORGET_PAY_PSW,
        // so a TYPE_UPDATE_PAYPSW code is requested. Only a FORGET_PAY_PSW body requests
        // TYPE_FORGET_PAYPSW.
        int vcodeType = body.getType() == UpdatePswTypeEnum.FORGET_PAY_PSW.getType() ? GetVcodeTypeEnum.TYPE_FORGET_PAYPSW.getType()
                : GetVcodeTypeEnum.TYPE_UPDATE_PAYPSW.getType();
        updatePayPswPresenter.getVCode(body.getPhone().toString(), vcodeType);

    }

    @Override
    public void getVCodeSuccess(String code) {
        if (body == null)
            return;
        // The timer starts only after the presenter reports the code was sent. The returned code
        // string is not used.
        updatePayPswPresenter.startVeriCodeTask(body.getPhone(), btn_get_vcode);
    }

    @Override
    @OnClick(R.id.btn_next)
    public void next() {
        if (body == null)
            return;
        // The code travels in the same body as the phone and type, so the next screen gets all
        // three together.
        body.setCode(et_vcode.getText().toString());
        updatePayPswPresenter.checkVcode(body);
    }

    @Override
    public void checkVcodeSuccess() {
        if (body == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("update_psw_body", body);
        bundle.putInt("type", type);
        // Runs only after the presenter has accepted the code, so SetPayPasswordActivity receives
        // a verified body.
        updatePayPswPresenter.startActivity(this, SetPayPasswordActivity.class, bundle);
    }

    @Override
    public void onFailed(String message, int event) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer started in getVCodeSuccess so it does not outlive this screen.
        updatePayPswPresenter.canclTimerTask();
    }
}
