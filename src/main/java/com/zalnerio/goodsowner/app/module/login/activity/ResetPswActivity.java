package com.zalnerio.goodsowner.app.module.login.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.presenter.ResetPswPresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.ResetPswPresenterImpl;
import com.zalnerio.goodsowner.app.module.login.view.IResetPswView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * 重置密码：手机号由忘记密码页以 extra "telephone" 传入
 */
public class ResetPswActivity extends CommonActivity implements IResetPswView, EditTextListener {

    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psw_sure)
    EditText et_psw_sure;
    @BindView(R.id.iv_psw_eyes)
    ImageView iv_psw_eyes;
    @BindView(R.id.iv_psw_sure_eyes)
    ImageView iv_psw_sure_eyes;
    @BindView(R.id.btn_next)
    Button btn_next;

    private ResetPswPresenter resetPswPresenter;
    private String telephone = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    protected void intDatas() {
        commonTitle.init("重置密码", true);
        if (getIntent().getExtras() != null) {
            telephone = getIntent().getExtras().getString("telephone", "");
        }
        resetPswPresenter = new ResetPswPresenterImpl(this, this);
        resetPswPresenter.setETextListener(et_psw, et_psw_sure, this);
        edittextChange("");
    }

    @Override
    public void edittextChange(String str) {
        resetPswPresenter.setNextButton(et_psw.getText().toString(), et_psw_sure.getText().toString(), btn_next);
    }

    @OnClick(R.id.iv_psw_eyes)
    @Override
    public void pswEyes() {
        resetPswPresenter.pswEyes(et_psw, iv_psw_eyes);
    }

    @OnClick(R.id.iv_psw_sure_eyes)
    @Override
    public void surePswEyes() {
        resetPswPresenter.pswEyes(et_psw_sure, iv_psw_sure_eyes);
    }

    @OnClick(R.id.btn_next)
    @Override
    public void resetPsw() {
        resetPswPresenter.resetPsw(telephone, et_psw.getText().toString(), et_psw_sure.getText().toString());
    }

    @Override
    public void onFailed(String msg, int code) {

    }
}
