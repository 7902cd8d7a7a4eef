/*
 * Runs the first step of binding a bank card: the user picks a bank and an opening province and
 * city, and types the card number, all gathered in one BankBindBody. The bank comes back from
 * BankCardSelectActivity through onActivityResult, and the address comes from an AddressManager
 * callback. Each change rechecks whether the next button may be enabled. The next button validates
 * the number, strips its spaces and hands the body to BankCardBindNextActivity. This screen closes
 * when that step posts BANK_CARD_BIND_SUCCESS.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IBankCardBindView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.base.manager.AddressManager;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.utils.BankCardUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.common.widget.picker.AddressPicker;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.BankBindBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行绑卡第一页
 */
public class BankCardBindActivity extends CommonActivity implements IBankCardBindView, EditTextListener {
    /**
     * Request code that onActivityResult matches to recognise the bank selection result.
     */
    private static int BANK_SELECT_REQUEST = 100;

    @BindView(R.id.ll_select_bank_layout)
    LinearLayout ll_select_bank_layout;  //选择银行
    @BindView(R.id.tv_bank_card_person)
    TextView tv_bank_card_person; //持卡人
    @BindView(R.id.et_bank_card_num)
    EditText et_bank_card_num;  //银行卡号
    @BindView(R.id.tv_bank_card_address)
    TextView tv_bank_card_address;  //银行卡开户地址
    @BindView(R.id.ll_select_address_layout)
    LinearLayout ll_select_address_layout;  //选择开户地址
    @BindView(R.id.tv_bank_card_bank)
    TextView tv_bank_card_bank;  //开户行
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Filled step by step with the bank code, province, city and card number, then sent whole to
     * the next screen, which reads it back with getSerializable.
     */
    private BankBindBody body = new BankBindBody();
    /**
     * Holder name from the bank_card_person extra; it is only displayed and is not put into body
     * here.
     */
    private String personName;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bank_card_bind;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.bank_bind_title), true);
        if (getIntent().getExtras() != null) {
            personName = getIntent().getExtras().getString("bank_card_person", "");
            tv_bank_card_person.setText(personName);
        }
        // Attaches BankCardUtils' spacing behaviour to the number field; clickNetButton removes
        // the spaces again through replaceSpaceForBankCard before storing the number.
        BankCardUtils.addSpaceForBandCard(et_bank_card_num, BankCardBindActivity.this);
    }

    @Override
    @OnClick(R.id.ll_select_bank_layout)
    public void clickSelectBank() {
        Intent intent = new Intent(this, BankCardSelectActivity.class);
        startActivityForResult(intent, BANK_SELECT_REQUEST);
    }

    @Override
    @OnClick(R.id.ll_select_address_layout)
    public void clickSelectAddress() {
        // The current province and city are passed so the picker can start from an earlier choice;
        // the county from the callback is not used.
        AddressManager.selectBankAddress(this, body.getProvince(), body.getCity(), new AddressManager.AddressBackListener() {
            @Override
            public void selectAddressBack(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                body.setProvince(province.getName());
                body.setCity(city.getName());
                tv_bank_card_address.setText(body.getProvince() + " " + body.getCity());
                setButtonStyle();
            }
        });

    }

    @Override
    @OnClick(R.id.btn_next)
    public void clickNetButton() {
        // Validation checks the trimmed text, while the stored value is the space-free form, so a
        // number shown in spaced groups is saved as one unbroken digit string.
        if (BankCardUtils.checkBankCard(et_bank_card_num.getText().toString().trim())) {
            body.setCardnumber(BankCardUtils.replaceSpaceForBankCard(et_bank_card_num.getText().toString()));
            Intent intent = new Intent(this, BankCardBindNextActivity.class);
            // type BANK tells the next screen to read bank_bind_info rather than an Alipay body.
            intent.putExtra("type", "BANK");
            intent.putExtra("bank_bind_info", body);
            startActivity(intent);
        } else {
            ToastShow.toastShow(this, getString(R.string.bank_card_check_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request updates the bank; a cancelled selection leaves
        // the earlier choice in place.
        if (requestCode == BANK_SELECT_REQUEST && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                String name = data.getExtras().getString("bank_name");
                String code = data.getExtras().getString("bank_code");
                tv_bank_card_bank.setText(name);
                // The screen shows the bank name, but body keeps only the bank code.
                body.setBelongto(code);

                setButtonStyle();
            }
        }
    }

    /**
     * The next button stays disabled until all four inputs are present. Example: with the bank
     * code and card number set but no address chosen, province is empty and the button is
     * disabled; choosing the address then enables it.
     */
    public void setButtonStyle() {
        if (CommonUtils.isEmpty(body.getBelongto()) || CommonUtils.isEmpty(et_bank_card_num.getText().toString().trim())
                || CommonUtils.isEmpty(body.getProvince()) || CommonUtils.isEmpty(body.getCity())) {
            btn_next.setEnabled(false);
        } else {
            btn_next.setEnabled(true);
        }
    }

    @Override
    public void edittextChange(String content) {
        // Rechecks the button state whenever a text change is reported to this listener.
        setButtonStyle();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent event) {
        if (event != null) {
            switch (event.getType()) {
                case IEventBusType.BANK_CARD_BIND_SUCCESS:
                    finish();
                    break;
            }
        }
    }
}
