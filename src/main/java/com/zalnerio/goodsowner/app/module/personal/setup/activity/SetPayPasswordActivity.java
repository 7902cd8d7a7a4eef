/*
 * First step of entering a six-character pay password. It receives an UpdatePswBody and a type
 * from the intent, titles the screen by the body's type, and enables Next only when exactly six
 * characters are entered. On Next the entry is stored with setPassword, and the body and type are
 * forwarded to SetPayPasswordSureActivity, where the second entry is made and submitted.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.SetPayPswPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl.SetPayPswPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.view.ISetPayPswView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;

public class SetPayPasswordActivity extends CommonActivity implements ISetPayPswView, EditTextListener {

    @BindView(R.id.et_pay_psw)
    PayPwdEditText et_pay_psw;

    @BindView(R.id.btn_next)
    Button btn_next;

    private SetPayPswPresenter setPayPswPresenter;
    private UpdatePswBody body;
    /**
     * Forwarded unchanged to the confirm screen; it is 0 when the intent lacks it.
     */
    private int type;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void intDatas() {
        if (null != getIntent().getExtras()) {
            body = (UpdatePswBody) getIntent().getExtras().getSerializable("update_psw_body");
            type = getIntent().getIntExtra("type", 0);
        }
        // UPDATE_PAY_PSW gets the update title; every other type gets the set-password title.
        if (body.getType() == UpdatePswTypeEnum.UPDATE_PAY_PSW.getType()) {
            commonTitle.init(getString(R.string.account_update_pay_psw), true);
        } else {
            commonTitle.init(getString(R.string.account_set_pay_psw), true);
        }
        setPayPswPresenter = new SetPayPswPresenterImpl(this, this);
        setPayPswPresenter.setPayPswEditeListener(et_pay_psw,this);
    }

    @OnClick(R.id.btn_next)
    @Override
    public void next() {
        // Nothing happens if no body arrived in the extras.
        if (null != body) {
            body.setPassword(et_pay_psw.getPwdText());
            Bundle bundle = new Bundle();
            bundle.putSerializable("update_psw_body", body);
            bundle.putInt("type", type);
            // The keys update_psw_body and type match the ones SetPayPasswordSureActivity reads.
            setPayPswPresenter.startActivity(this, SetPayPasswordSureActivity.class, bundle);
        }
    }

    /**
     * Left empty on this screen, since next() only forwards to the confirm screen.
     */
    @Override
    public void setPayPswSuccess() {

    }

    @Override
    public void edittextChange(String value) {
        // Exactly six characters enables the button; empty, shorter or longer input disables it.
        if (!CommonUtils.isEmpty(value) && value.length() == 6) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }
}
