/*
 * Shows the account's phone number and whether a login password and a payment password exist, and
 * sends taps to the screens that change them. Each time the screen resumes it asks the presenter
 * for the settings. The presenter answers through getSetUpInfo, which caches the result and
 * repaints the labels. The phone, password and payment-password handlers read that cached result
 * and do nothing until it has arrived with a non-empty phone. The payment-password tap opens
 * either a verification screen or a first-time setup screen, depending on the cached flag.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.SetUpPresenter;
import com.zalnerio.goodsowner.app.module.personal.setup.presenter.impl.SetUpPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.setup.view.ISetUpView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AppDialogManager;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserBean;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.SetUpInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;

public class SetUpActivity extends CommonActivity implements ISetUpView {

    @BindView(R.id.tv_pay_psw_value)
    TextView tv_pay_psw_value;
    @BindView(R.id.tv_psw_value)
    TextView tv_psw_value;
    @BindView(R.id.tv_update_pay_psw)
    TextView tv_update_pay_psw;
    @BindView(R.id.tv_about_us)
    TextView tv_about_us;
    @BindView(R.id.tv_update_psw)
    TextView tv_update_psw;
    @BindView(R.id.tv_phone_value)
    TextView tv_phone_value;
    @BindView(R.id.ll_update_psw_layout)
    LinearLayout ll_update_psw_layout;
    @BindView(R.id.ll_pay_psw_layout)
    LinearLayout ll_pay_psw_layout;
    @BindView(R.id.ll_update_phone_layout)
    LinearLayout ll_update_phone_layout;
    @BindView(R.id.btn_exit_login)
    Button btn_exit_login;
    /**
     * Result of the latest getSetUpInfo callback. It is null until the presenter answers, and
     * becomes null again if the presenter answers with null.
     */
    private SetUpInfoBean setUpInitBean;
    /**
     * Created in intDatas. onResume calls it without a null check, so it must exist before the
     * first resume.
     */
    private SetUpPresenter setUpPresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.set_up_title), true);
        setUpPresenter = new SetUpPresenterImpl(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just once, means the labels are refreshed when the user
        // comes back from the screens opened here.
        setUpPresenter.getSetUpInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the intent that
        // first created the activity.
        setIntent(intent);
    }

    @Override
    @OnClick(R.id.ll_update_phone_layout)
    public void updateTelPhoone() {
        // Ignores the tap until settings have loaded with a phone number. This keeps the tap from
        // acting on missing data.
        if (setUpInitBean == null || CommonUtils.isEmpty(setUpInitBean.getPhone()))
            return;
        setUpPresenter.startActivity(this, UpdateTelPhoneActivity.class, null);

    }
    @Override
    @OnClick(R.id.ll_update_psw_layout)
    public void updatePassword() {

        if (setUpInitBean == null || CommonUtils.isEmpty(setUpInitBean.getPhone()))
            return;
        Bundle bundle = new Bundle();
        // UpdatePasswordActivity reads this key to choose between changing an existing password
        // and setting a first one.
        bundle.putBoolean("hasPassword", setUpInitBean.isPwd());
        setUpPresenter.startActivity(this, UpdatePasswordActivity.class, bundle);
    }

    @Override
    @OnClick(R.id.ll_pay_psw_layout)
    public void updatePayPassword() {

        if (setUpInitBean == null || CommonUtils.isEmpty(setUpInitBean.getPhone()))
            return;
        UpdatePswBody body = new UpdatePswBody();
        Bundle bundle = new Bundle();
        // With a payment password, the body carries type UPDATE_PAY_PSW and the phone to the
        // SMS-verification screen. Without one, it carries only SET_PAY_PSW and goes straight to
        // SetPayPasswordActivity, skipping verification.
        if (setUpInitBean.isPayPwd()) {
            body.setType(UpdatePswTypeEnum.UPDATE_PAY_PSW.getType());
            body.setPhone(setUpInitBean.getPhone());
            bundle.putSerializable("update_psw_body", body);
            setUpPresenter.startActivity(this, UpdatePayPasswordActivity.class, bundle);
        } else {
            body.setType(UpdatePswTypeEnum.SET_PAY_PSW.getType());
            bundle.putSerializable("update_psw_body", body);
            setUpPresenter.startActivity(this, SetPayPasswordActivity.class, bundle);
        }

    }

    @Override
    public void getSetUpInfo(SetUpInfoBean setUpInitBean) {

        // Cached before the null check. A null result therefore disables the tap handlers but
        // leaves the labels showing their previous values.
        this.setUpInitBean = setUpInitBean;
        if (setUpInitBean == null)
            return;
        // Copies the payment-password flag into UserBean's static state so code outside this
        // screen can read it without fetching again.
        UserBean.setPayPwd(setUpInitBean.isPayPwd());

        String formatPhone = CommonUtils.formatPhoneNum(3, 4, setUpInitBean.getPhone());
        tv_phone_value.setText(formatPhone);

        // An existing password shows an empty label in the secondary text color. A missing one
        // shows the value_empty string in red. The payment-password label below follows the same
        // rule.
        if (setUpInitBean.isPwd()) {
            tv_psw_value.setText("");
            tv_psw_value.setTextColor(getResources().getColor(R.color.app_text_color_sub));
        } else {
            tv_psw_value.setText(getResources().getString(R.string.value_empty));
            tv_psw_value.setTextColor(getResources().getColor(R.color.color_red_mark));
        }
        if (setUpInitBean.isPayPwd()) {
            tv_pay_psw_value.setText("");
            tv_pay_psw_value.setTextColor(getResources().getColor(R.color.app_text_color_sub));
        } else {
            tv_pay_psw_value.setText(getResources().getString(R.string.value_empty));
            tv_pay_psw_value.setTextColor(getResources().getColor(R.color.color_red_mark));
        }
    }

    @Override
    @OnClick(R.id.btn_exit_login)
    public void logout() {
        // Logout goes through AppDialogManager and does not depend on the cached settings, so it
        // works before they load.
        AppDialogManager.getInstance().loginOut(SetUpActivity.this);
    }

    @Override
    @OnClick(R.id.tv_about_us)
    public void aboutUs() {
        setUpPresenter.startActivity(this, AboutUsActivity.class, null);
    }
}
