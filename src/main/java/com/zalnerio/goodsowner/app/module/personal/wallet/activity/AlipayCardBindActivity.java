/*
 * Collects an Alipay account name and number and enables the next button only when both fields are
 * non-empty. It then sends them in an AlipayBindBody to BankCardBindNextActivity, with the type
 * extra set to ALIPAY. The holder name comes from the bank_card_person intent extra and is only
 * displayed. Each field has its own watcher that also checks the other field, so the button state
 * follows the field edited last.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IAlipayCardBindView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextListener;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayBindBody;

public class AlipayCardBindActivity extends CommonActivity implements IAlipayCardBindView, EditTextListener {

    /**
     * One body instance is reused across clicks; each click overwrites both fields before sending.
     */
    private AlipayBindBody body = new AlipayBindBody();

    @BindView(R.id.tv_bank_card_person)
    TextView tv_bank_card_person;
    @BindView(R.id.et_alipay_card_name)
    EditText et_alipay_card_name;
    @BindView(R.id.et_alipay_card_num)
    EditText et_alipay_card_num;
    @BindView(R.id.btn_next)
    Button btn_next;


    private String personName;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_alipay_card_bind;

    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.alipay_bind_title), true);
        if(getIntent().getExtras() != null){
            // A missing key gives an empty string, so the label shows nothing.
            personName = getIntent().getExtras().getString("bank_card_person","");
            tv_bank_card_person.setText(personName);
        }

        et_alipay_card_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: typing 'a' as the name while the number is empty leaves the button
                // disabled; once the number is filled in, its watcher enables the button.
                if(s.length() != 0 && !et_alipay_card_num.getText().toString().isEmpty()){
                    btn_next.setEnabled(true);
                }else {
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_alipay_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirror of the name watcher; s is the new text of the number field.
                if(s.length() != 0 && !et_alipay_card_name.getText().toString().isEmpty()){
                    btn_next.setEnabled(true);
                }else {
                    btn_next.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }


    @OnClick(R.id.btn_next)
    @Override
    public void clickNetButton() {
        // Values are read without trimming, so input made only of spaces counts as non-empty.
        body.setAliName(et_alipay_card_name.getText().toString());
        body.setAliCardnumber(et_alipay_card_num.getText().toString());
        Intent intent = new Intent(AlipayCardBindActivity.this,BankCardBindNextActivity.class);
        intent.putExtra("type","ALIPAY");
        // putExtra accepts the body only because AlipayBindBody is Serializable or Parcelable.
        intent.putExtra("alipay_bind_info",body);
        startActivity(intent);
    }

    @Override
    public void edittextChange(String msg) {

    }
}
