package com.zalnerio.goodsowner.app.module.login.activity;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.listener.DownLoadFileListener;
import com.zalnerio.goodsowner.app.module.login.presenter.LoginPresenter;
import com.zalnerio.goodsowner.app.module.login.presenter.impl.LoginPresenterImpl;
import com.zalnerio.goodsowner.app.module.login.view.ILoginView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AppManager;
import com.zalnerio.goodsowner.core.common.constant.IPermissionRequestCode;
import com.zalnerio.goodsowner.core.common.constant.enums.GetVcodeTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.utils.UpdateManager;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;

/**
 * 登录：密码登录或验证码登录
 */
public class LoginActivity extends CommonActivity implements ILoginView, EditTextListener, DownLoadFileListener {

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.ll_psw_layout)
    LinearLayout ll_psw_layout;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.iv_psw_eyes)
    ImageView iv_psw_eyes;
    @BindView(R.id.ll_vcode_layout)
    LinearLayout ll_vcode_layout;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.btn_get_vcode)
    Button btn_get_vcode;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_login_type)
    TextView tv_login_type;

    private LoginPresenter loginPresenter;
    // 1：密码登录，2：验证码登录
    private int loginType = LoginPresenter.LOGIN_FOR_PSW;

    // 等待存储权限时保存的下载地址和标题
    private String downUrl = "";
    private String downtitle = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void intDatas() {
        loginPresenter = new LoginPresenterImpl(this, this);
        loginPresenter.setETextListener(et_tel, et_psw, et_vcode, this);
        showLoginType();
        // 有新版本时弹出更新提示
        loginPresenter.checkVersion(this);
    }

    /**
     * 按登录方式显示密码行或验证码行
     */
    private void showLoginType() {
        boolean isPsw = loginType == LoginPresenter.LOGIN_FOR_PSW;
        ll_psw_layout.setVisibility(isPsw ? View.VISIBLE : View.GONE);
        ll_vcode_layout.setVisibility(isPsw ? View.GONE : View.VISIBLE);
        tv_login_type.setText(isPsw ? "验证码登录" : "密码登录");
        edittextChange("");
    }

    @Override
    public void edittextChange(String str) {
        loginPresenter.setLoginAndVcodeButton(loginType, et_tel.getText().toString(), et_psw.getText().toString(),
                et_vcode.getText().toString(), btn_login, btn_get_vcode);
    }

    @OnClick(R.id.tv_login_type)
    @Override
    public void changeLoginType() {
        loginType = loginType == LoginPresenter.LOGIN_FOR_PSW ? LoginPresenter.LOGIN_FOR_VCODE : LoginPresenter.LOGIN_FOR_PSW;
        showLoginType();
    }

    @OnClick(R.id.btn_login)
    @Override
    public void login() {
        String value = loginType == LoginPresenter.LOGIN_FOR_PSW ? et_psw.getText().toString() : et_vcode.getText().toString();
        loginPresenter.login(loginType, et_tel.getText().toString(), value);
    }

    @OnClick(R.id.iv_psw_eyes)
    @Override
    public void passwordEyes() {
        loginPresenter.pswEyes(et_psw, iv_psw_eyes);
    }

    @OnClick(R.id.btn_get_vcode)
    @Override
    public void getVCode() {
        loginPresenter.getVCode(et_tel.getText().toString(), GetVcodeTypeEnum.TYPE_LOGIN.getType());
    }

    @Override
    public void getVCodeSuccess(String code) {
        loginPresenter.startVeriCodeTask(et_tel.getText().toString(), btn_get_vcode);
    }

    @OnClick(R.id.tv_register)
    @Override
    public void register() {
        loginPresenter.startActivity(this, RegisterActivity.class, null);
    }

    @OnClick(R.id.tv_forget_psw)
    @Override
    public void forgetPsw() {
        loginPresenter.startActivity(this, ForgetPswActivity.class, null);
    }

    @OnClick(R.id.tv_open_car_app)
    @Override
    public void openCarApp() {
        loginPresenter.openDriverApk(this, this);
    }

    @OnClick(R.id.tv_contact)
    @Override
    public void contact() {
        loginPresenter.getServicePhone(this);
    }

    @Override
    public void onFailed(String msg, int code) {

    }

    @Override
    public void download(Context context, String url, String title) {
        downUrl = url;
        downtitle = title;
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, IPermissionRequestCode.REQUECT_CODE_SDCARD);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == IPermissionRequestCode.REQUECT_CODE_SDCARD) {
            new UpdateManager(this, downUrl, downtitle).showDownloadDialog();
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == IPermissionRequestCode.REQUECT_CODE_SDCARD) {
            ToastShow.toastShow(this, getString(R.string.permission_write_error));
        }
    }

    @Override
    public void onBackPressed() {
        // 未登录时返回即退出应用，不回到登录前的页面
        AppManager.getAppManager().appExit(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.canclTimerTask();
    }
}
