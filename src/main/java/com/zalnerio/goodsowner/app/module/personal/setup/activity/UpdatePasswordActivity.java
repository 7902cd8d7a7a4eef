/*
 * Sets a first login password, or changes an existing one, depending on the hasPassword flag
 * passed in the extras. The flag chooses the title and whether the old-password row appears. It is
 * then passed to every presenter call that validates or submits the form. The three password
 * fields report each edit back to this activity, which asks the presenter to re-evaluate the next
 * button. The eye icons ask the presenter to toggle how a single field shows its text.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.UpdatePswPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl.UpdatePsdPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.view.IUpdatePasswordView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

public class UpdatePasswordActivity extends CommonActivity implements IUpdatePasswordView, EditTextListener {
    @BindView(R.id.ll_old_psw_layout)
    LinearLayout ll_old_psw_layout;
    @BindView(R.id.et_psw_old)
    EditText et_psw_old;
    @BindView(R.id.iv_psw_old_eyes)
    ImageView iv_psw_old_eyes;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.iv_psw_eyes)
    ImageView iv_psw_eyes;
    @BindView(R.id.et_psw_sure)
    EditText et_psw_sure;
    @BindView(R.id.iv_psw_sure_eyes)
    ImageView iv_psw_sure_eyes;
    @BindView(R.id.btn_next)
    Button btn_next;
    private UpdatePswPresenter updatePswPresenter;
    /**
     * Stays false if there are no extras, which gives the set-password layout with the
     * old-password row hidden.
     */
    private boolean hasPassword;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void intDatas() {
        updatePswPresenter = new UpdatePsdPresenterImpl(this, this);

        // getBoolean returns false when the key is missing, so a bundle without hasPassword also
        // counts as no existing password.
        if (getIntent().getExtras() != null) {
            hasPassword = getIntent().getExtras().getBoolean("hasPassword");
        }
        if (hasPassword) {
            commonTitle.init(getString(R.string.account_update_psw), true);
            ll_old_psw_layout.setVisibility(View.VISIBLE);
        } else {
            commonTitle.init(getString(R.string.account_set_psw), true);
            ll_old_psw_layout.setVisibility(View.GONE);
        }
        // Registers this activity as the text-change listener for all three fields. hasPassword is
        // passed along with the old-password field, whether that row is shown or hidden.
        updatePswPresenter.setETextListener(hasPassword, et_psw_old, et_psw, et_psw_sure, this);
    }

    @Override
    @OnClick(R.id.btn_next)
    public void updatePsw() {
        // The hidden old-password field is still read and sent. hasPassword is passed with it.
        updatePswPresenter.updatePsw(hasPassword, et_psw_old.getText().toString(), et_psw.getText().toString(),
                et_psw_sure.getText().toString());
    }

    @Override
    @OnClick({R.id.iv_psw_old_eyes, R.id.iv_psw_eyes, R.id.iv_psw_sure_eyes})
    public void pswEyes(ImageView view) {
        // The tapped icon's id chooses which field and icon pair the presenter toggles. Any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.iv_psw_old_eyes:
                updatePswPresenter.pswEyes(et_psw_old, iv_psw_old_eyes);
                break;
            case R.id.iv_psw_eyes:
                updatePswPresenter.pswEyes(et_psw, iv_psw_eyes);
                break;
            case R.id.iv_psw_sure_eyes:
                updatePswPresenter.pswEyes(et_psw_sure, iv_psw_sure_eyes);
                break;
        }
    }

    @Override
    public void edittextChange(String value) {
        // The changed value is ignored. All three fields are read fresh, so the button state
        // reflects the whole form whichever field changed.
        updatePswPresenter.setNextButton(hasPassword, et_psw_old.getText().toString(), et_psw.getText().toString(),
                et_psw_sure.getText().toString(), btn_next);
    }
}
