/*
 * Second, confirming step of the pay-password flow, using the same layout as
 * SetPayPasswordActivity. It reads the UpdatePswBody and type forwarded by that screen, stores the
 * re-entered password with setPasswords and hands the body to the presenter's setPayPsw. When the
 * presenter reports success through setPayPswSuccess, the screen picks where to go next from the
 * body's type and the forwarded type value.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.SetPayPswPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl.SetPayPswPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.view.ISetPayPswView;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardUnBindActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;

public class SetPayPasswordSureActivity extends CommonActivity implements ISetPayPswView, EditTextListener {

    @BindView(R.id.et_pay_psw)
    PayPwdEditText et_pay_psw;

    @BindView(R.id.btn_next)
    Button btn_next;

    private SetPayPswPresenter setPayPswPresenter;
    private UpdatePswBody body;
    /**
     * Checked only for FORGET_PAY_PSW bodies, where the value 1 leads on to
     * BankCardUnBindActivity.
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
        commonTitle.init(getString(R.string.account_set_pay_psw_sure), true);
        setPayPswPresenter = new SetPayPswPresenterImpl(this, this);
        setPayPswPresenter.setPayPswEditeListener(et_pay_psw,this);
    }

    @OnClick(R.id.btn_next)
    @Override
    public void next() {
        if (null != body) {
            // The first entry is already in the body through setPassword on the previous screen;
            // this second entry fills setPasswords before submission.
            body.setPasswords(et_pay_psw.getPwdText());
            setPayPswPresenter.setPayPsw(body);
        }
    }

    @Override
    public void setPayPswSuccess() {
        // FORGET_PAY_PSW with type 1 opens BankCardUnBindActivity and finishes; with any other
        // type this screen stays open. Every other body type goes to SetUpActivity and finishes.
        if (body.getType() == UpdatePswTypeEnum.FORGET_PAY_PSW.getType()) {
            if (type == 1) {
                setPayPswPresenter.startActivity(this, BankCardUnBindActivity.class, null);
                this.finish();
            }
        } else {
            setPayPswPresenter.startActivity(this, SetUpActivity.class, null);
            this.finish();
        }
    }

    @Override
    public void edittextChange(String value) {
        // Same rule as the first screen: only exactly six characters enables the button.
        if (!CommonUtils.isEmpty(value) && value.length() == 6) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }
}
