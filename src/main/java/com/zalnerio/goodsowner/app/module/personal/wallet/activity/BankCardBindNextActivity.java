/*
 * Runs the second step of binding for both bank cards and Alipay accounts: the user enters a phone
 * number, requests a verification code and submits both. The type extra decides which body is read
 * from the intent, which code type is requested and which presenter call submits. The presenter
 * watches both fields and sets the button states through edittextChange. After a successful code
 * request it runs a countdown on the code button, which onDestroy cancels. On success an event is
 * posted for the earlier screens, and this screen closes.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardCheckPhonePresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.BankCardCheckPhonePresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.ICheckBankPhoneView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.GetVcodeTypeEnum;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayBindBody;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankBindBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行绑卡第二页
 */
public class BankCardBindNextActivity extends CommonActivity implements ICheckBankPhoneView, EditTextListener {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.btn_get_vcode)
    Button btn_get_vcode;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Only the body matching bindType is read from the intent; the other stays null.
     */
    private BankBindBody body;
    private AlipayBindBody alipayBindBody;
    private BankCardCheckPhonePresenter bankCardCheckPhonePresenter;
    /**
     * BANK selects the bank flow; every branch below treats any other value as Alipay.
     */
    private String bindType;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bank_card_bind_next;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.bank_bind_check_phone_title), true);
        if (getIntent().getExtras() != null) {
            bindType = getIntent().getExtras().getString("type");
            if (bindType.equals("BANK"))
                body = (BankBindBody) getIntent().getExtras().getSerializable("bank_bind_info");
            else alipayBindBody = (AlipayBindBody) getIntent().getExtras().getSerializable("alipay_bind_info");
        }
        bankCardCheckPhonePresenter = new BankCardCheckPhonePresenterImpl(this, this);
        // Hands both fields and this listener to the presenter so that edits reach edittextChange.
        bankCardCheckPhonePresenter.setETextListener(et_tel, et_vcode, this);
    }

    @Override
    public void edittextChange(String content) {
        // Passes the current phone and code text so the presenter can set the enabled state of
        // both buttons.
        bankCardCheckPhonePresenter.setNextAndVcodeButton(et_tel.getText().toString(), et_vcode.getText().toString(), btn_next, btn_get_vcode);
    }

    @Override
    @OnClick(R.id.btn_get_vcode)
    public void getVCode() {
        // The verification code type follows the flow: bank or Alipay.
        bankCardCheckPhonePresenter.getVCode(et_tel.getText().toString(), bindType.equals("BANK") ? GetVcodeTypeEnum.TYPE_BANK_PSW.getType() : GetVcodeTypeEnum.TYPE_ALIPAY_PSW.getType());
    }

    @Override
    public void getVCodeSuccess(String msg) {
        // The countdown on the code button starts only after the code request succeeds.
        bankCardCheckPhonePresenter.startVeriCodeTask(et_tel.getText().toString(), btn_get_vcode);
    }

    @Override
    public void onFailed(String msg, int type) {

    }

    @Override
    @OnClick(R.id.btn_next)
    public void next() {
        // Phone and code are copied into the body before it is submitted, so the request carries
        // the first step's data plus these two values.
        if (bindType.equals("BANK")) {
            body.setCode(et_vcode.getText().toString());
            body.setPhone(et_tel.getText().toString());
            bankCardCheckPhonePresenter.next(et_tel.getText().toString(), et_vcode.getText().toString(), body);
        } else {
            alipayBindBody.setCode(et_vcode.getText().toString());
            alipayBindBody.setPhone(et_tel.getText().toString());
            bankCardCheckPhonePresenter.nextAlipay(et_tel.getText().toString(), et_vcode.getText().toString(), alipayBindBody);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep running after the screen is closed.
        bankCardCheckPhonePresenter.canclTimerTask();
    }

    @Override
    public void bindSuccess() {
        // BankCardBindActivity finishes on this event, so both bind screens close together.
        EventBus.getDefault().post(new BaseEvent(IEventBusType.BANK_CARD_BIND_SUCCESS, ""));
        finish();
    }

    @Override
    public void bindAlipaySuccess() {
        // AlipayCardListActivity clears and refetches its list when it receives this event.
        EventBus.getDefault().post(new BaseEvent(IEventBusType.ALIPAY_CARD_BIND_SUCCESS, ""));
        finish();
    }
}
