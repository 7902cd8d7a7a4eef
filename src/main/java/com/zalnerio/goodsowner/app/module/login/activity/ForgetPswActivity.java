package com.zalnerio.goodsowner.app.module.login.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.presenter.ForgetPswPresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.ForgetPswPresenterImpl;
import com.zalnerio.goodsowner.app.module.login.view.IForgetView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.GetVcodeTypeEnum;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * 忘记密码：验证手机号后进入重置密码
 */
public class ForgetPswActivity extends CommonActivity implements IForgetView, EditTextListener {

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.btn_get_vcode)
    Button btn_get_vcode;
    @BindView(R.id.btn_next)
    Button btn_next;

    private ForgetPswPresenter forgetPswPresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void intDatas() {
        commonTitle.init("忘记密码", true);
        forgetPswPresenter = new ForgetPswPresenterImpl(this, this);
        forgetPswPresenter.setETextListener(et_tel, et_vcode, this);
        edittextChange("");
    }

    @Override
    public void edittextChange(String str) {
        forgetPswPresenter.setNextAndVcodeButton(et_tel.getText().toString(), et_vcode.getText().toString(), btn_next, btn_get_vcode);
    }

    @OnClick(R.id.btn_get_vcode)
    @Override
    public void getVCode() {
        forgetPswPresenter.getVCode(et_tel.getText().toString(), GetVcodeTypeEnum.TYPE_GETBACKPWD.getType());
    }

    @Override
    public void getVCodeSuccess(String code) {
        forgetPswPresenter.startVeriCodeTask(et_tel.getText().toString(), btn_get_vcode);
    }

    @OnClick(R.id.btn_next)
    @Override
    public void next() {
        forgetPswPresenter.next(et_tel.getText().toString(), et_vcode.getText().toString());
    }

    @Override
    public void onFailed(String msg, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        forgetPswPresenter.canclTimerTask();
    }
}
