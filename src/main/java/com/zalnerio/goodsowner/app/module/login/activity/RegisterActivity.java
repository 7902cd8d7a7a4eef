package com.zalnerio.goodsowner.app.module.login.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.presenter.RegisterPresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.RegisterPresenterImpl;
import com.zalnerio.goodsowner.app.module.login.view.IRegisterView;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.GetVcodeTypeEnum;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.base.config.ApiConfig;
import com.zalnerio.goodsowner.core.retrofit.base.config.IHostFetcher;

/**
 * 注册：手机号 + 验证码
 */
public class RegisterActivity extends CommonActivity implements IRegisterView, EditTextListener {

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.btn_get_vcode)
    Button btn_get_vcode;
    @BindView(R.id.btn_register)
    Button btn_register;

    private RegisterPresenter registerPresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void intDatas() {
        commonTitle.init("注册", true);
        registerPresenter = new RegisterPresenterImpl(this, this);
        registerPresenter.setETextListener(et_tel, et_vcode, this);
        edittextChange("");
    }

    @Override
    public void edittextChange(String str) {
        registerPresenter.setRegisterAndVcodeButton(et_tel.getText().toString(), et_vcode.getText().toString(), btn_register, btn_get_vcode);
    }

    @OnClick(R.id.btn_get_vcode)
    @Override
    public void getVCode() {
        registerPresenter.getVCode(et_tel.getText().toString(), GetVcodeTypeEnum.TYPE_REGIST.getType());
    }

    @Override
    public void getVCodeSuccess(String code) {
        registerPresenter.startVeriCodeTask(et_tel.getText().toString(), btn_get_vcode);
    }

    @OnClick(R.id.btn_register)
    @Override
    public void register() {
        registerPresenter.register(et_tel.getText().toString(), et_vcode.getText().toString());
    }

    @OnClick(R.id.tv_contact)
    @Override
    public void contact() {
        registerPresenter.getServicePhone(this);
    }

    /**
     * 用户注册协议
     */
    @OnClick(R.id.tv_agreement)
    @Override
    public void viewAgreement(TextView view) {
        Bundle bundle = new Bundle();
        bundle.putString("linkUrl", ApiConfig.getInstance().getAppHost() + IHostFetcher.URL_REGISTER_PROTOCOL);
        registerPresenter.startActivity(this, HtmlWebViewActivity.class, bundle);
    }

    @Override
    public void onFailed(String msg, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter.canclTimerTask();
    }
}
