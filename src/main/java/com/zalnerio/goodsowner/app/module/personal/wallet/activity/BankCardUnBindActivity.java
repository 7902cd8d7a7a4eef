/*
 * Shows one bound bank card and lets the user unbind it after entering a payment password. The
 * card arrives as a BankInfoBean extra, and bindDatas renders its bank name, card type, formatted
 * number, icon and background. The submit button goes to the presenter's showUnbindDialog.
 * showPayPswDialog opens a password pop-up that reports back through inputValue, which sends the
 * card id and the password to the presenter. On success the activity posts an unbind event, which
 * BankCardListActivity handles by reloading, and then closes.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.BankCardUnBindPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.BankCardUnBindPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IBankCardUnBindView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.utils.BankCardUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.paypsw.InputPswBackListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPswPopu;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankInfoBean;

import org.greenrobot.eventbus.EventBus;

public class BankCardUnBindActivity extends CommonActivity implements IBankCardUnBindView, InputPswBackListener{

    @BindView(R.id.ll_item_layout)
    LinearLayout ll_item_layout;

    @BindView(R.id.iv_bank_card_icon)
    ImageView iv_bank_card_icon;

    @BindView(R.id.tv_bank_card_name)
    TextView tv_bank_card_name;

    @BindView(R.id.tv_bank_card_type)
    TextView tv_bank_card_type;

    @BindView(R.id.tv_bank_card_num)
    TextView tv_bank_card_num;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    private PayPswPopu payPswPopu;

    /**
     * Card shown on this screen. It is read from the extras in intDatas and used again in
     * inputValue for its id.
     */
    private BankInfoBean bankInfoBean;

    private BankCardUnBindPresenter bankCardUnBindPresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bank_card_unbind;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.bank_unbind_title), true);

        // Without extras the views keep their layout defaults and bankInfoBean stays null.
        if (getIntent().getExtras() != null) {
            bankInfoBean = (BankInfoBean) getIntent().getExtras().get("bank_bind_info");
            bindDatas();
        }
        bankCardUnBindPresenter = new BankCardUnBindPresenterImpl(BankCardUnBindActivity.this,this);
    }

    @Override
    public void bindDatas() {
        if(bankInfoBean !=null){
            tv_bank_card_name.setText(bankInfoBean.getBankName());
            // Type 0 shows the savings-card label, and any other value shows the credit-card
            // label.
            tv_bank_card_type.setText(bankInfoBean.getType() == 0 ? "储蓄卡" : "信用卡");
            tv_bank_card_num.setText(BankCardUtils.formatBankCard(bankInfoBean.getCardnumber()));
            // The icon and background are looked up by resource name built from getBelongto(). For
            // a value "abc" the names become "icon_bank_abc" and "bg_bank_abc".
            String icon_resource ="icon_bank_"+bankInfoBean.getBelongto();
            String bg_resource ="bg_bank_"+bankInfoBean.getBelongto();
            iv_bank_card_icon.setImageResource(CommonUtils.getImageResourceId(icon_resource));
            ll_item_layout.setBackgroundResource(CommonUtils.getImageResourceId(bg_resource));

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not read, so the card on screen stays the one from the intent that
        // created the activity.
        super.onNewIntent(intent);
    }

    @Override
    public void showPayPswDialog() {
        // This activity is passed as the InputPswBackListener, so the entered password comes back
        // through inputValue.
        payPswPopu = new PayPswPopu(this,BankCardUnBindActivity.this,1);
        payPswPopu.show();
    }

    /**
     * Reached through the binding's debounced click listener on btn_submit. The presenter decides
     * what the confirmation step does.
     */
    @OnClick(R.id.btn_submit)
    @Override
    public void showUnBindDialog() {
        bankCardUnBindPresenter.showUnbindDialog();
    }

    @Override
    public void unbindSuccess() {
        // 21: card unbound
        EventBus.getDefault().post(new BaseEvent(IEventBusType.BANK_CARD_UNBIND_SUCCESS,""));
        // The event is posted before finish(), so the list screen can reload while this screen
        // closes.
        finish();
    }

    @Override
    public void inputValue(String result) {
        // Sends the id of the card read in intDatas together with the password just entered.
        // unbindSuccess is the view callback for a successful result.
        bankCardUnBindPresenter.unbindCard(bankInfoBean.getId(),result);
    }
}
