/*
 * Lets the user withdraw part or all of the wallet's cash balance. Setup reads the target type
 * from the intent, then loads the balance into amount. The amount field's watcher checks each edit
 * against that balance and against matchFloat's decimal rule, and enables the withdraw button only
 * for a valid value. Pressing the button asks for the pay password in a PayPswPopu. The entered
 * value is sent with the amount and the Alipay details in a WithdrawBody. A successful request
 * posts ACCOUNT_WITHDRAW_SUCCESS on the EventBus and closes the screen.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.NetUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.common.widget.paypsw.InputPswBackListener;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPswPopu;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.base.config.ApiConfig;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseBean;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AlipayInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WalletInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WithdrawBody;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 余额提现
 */

public class WithdrawActivity extends CommonActivity {

    private RelativeLayout chooseCard;
    private ImageView ivBank;
    private ImageView ivClean;
    private TextView tvBank;
    private EditText etMoney;
    private TextView tvAmount;
    private TextView tvWithdrawAll;
    private TextView tvTips;
    private TextView tvErr;
    private Button btnWithdraw;

    private WalletApiService walletApiService;
    private WithdrawBody withdrawBody;
    private WalletInfoBean walletInfoBean;
    private AlipayInfoBean bean;
    private AppBaseDialog dialog;
    private PayPswPopu payPswPopu;
    /**
     * The balance as the server's string; it stays null until initData succeeds.
     */
    private String amount;
    /**
     * Read from the intent extra "type"; only the value "alipay" changes the card row.
     */
    private String withDrawType;
    private String bankId;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void intDatas() {
        commonTitle.init(getString(R.string.wallet_withdraw), true);
        chooseCard = (RelativeLayout) findViewById(R.id.rl_choose);
        ivBank = (ImageView) findViewById(R.id.iv_bank);
        ivClean = (ImageView) findViewById(R.id.iv_clean);
        tvBank = (TextView) findViewById(R.id.tv_bank);
        tvWithdrawAll = (TextView) findViewById(R.id.tv_withdraw_all);
        tvErr = (TextView) findViewById(R.id.tv_err);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        etMoney = (EditText) findViewById(R.id.et_money);
        btnWithdraw = (Button) findViewById(R.id.btn_withdraw);

        walletApiService = RetrofitClient.getInstance(this).create(WalletApiService.class);
        // If the "type" extra is missing, equals throws a NullPointerException, which this catch
        // absorbs, leaving the card row as laid out and bean null.
        try{//判断是银行卡还是支付宝
            withDrawType=getIntent().getStringExtra("type");
            if(withDrawType.equals("alipay")){//支付宝
                // For any other type bean stays null, and withdraw then adds no Alipay fields.
                bean = (AlipayInfoBean) getIntent().getSerializableExtra("bankCard");
                ivBank.setImageResource(R.drawable.ic_alipay_logo);
                tvBank.setText("("+bean.getAlipayName()+")"+bean.getAlicardnumber());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // One body object is reused for every submit, and each withdraw call overwrites its
        // fields.
        withdrawBody=new WithdrawBody();
        initListeners();
    }

    private void initListeners() {
        chooseCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the withdraw-target chooser; this screen does not wait for a result from
                // it.
                startActivity(new Intent(WithdrawActivity.this,ChooesWithdrawActivity.class));
            }
        });
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMoney.setText("");
            }
        });
        tvWithdrawAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the whole balance. Before initData succeeds amount is null, which the
                // EditText shows as empty text.
                etMoney.setText(amount);
            }
        });
        tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, HtmlWebViewActivity.class);
                // The agreement page URL is built from the configured app host and passed to the
                // web view under the key linkUrl.
                intent.putExtra("linkUrl", ApiConfig.getInstance().getAppHost() + "v1/info/agreement?type=3");
                WithdrawActivity.this.startActivity(intent);
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Each edit first hides the over-balance error, and the code below shows it again
                // only if it is still needed.
                tvErr.setVisibility(View.INVISIBLE);
                if (string.length() == 0) {
                    ivClean.setVisibility(View.INVISIBLE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // 余额未加载时不可提现
                if (!TextUtils.isEmpty(string) && !matchFloat(string) && amount != null && Double.valueOf(string) <= Double.valueOf(amount)) {//验证
                    tvErr.setVisibility(View.INVISIBLE);
                    btnWithdraw.setEnabled(true);
                }else {
                    btnWithdraw.setEnabled(false);
                    // Setting the text here re-enters this watcher with the shorter text. So
                    // "1.234" becomes "1.23" and is checked again, and ".5" is cut to "." and then
                    // to empty.
                    if(matchFloat(string)){
                        etMoney.setText(string.substring(0,string.length()-1));
                        // Keeps the cursor at the end after the text is replaced.
                        etMoney.setSelection(etMoney.getText().length());
                    }
                    // indexOf(".")!=0 keeps Double.valueOf away from text that starts with a dot.
                    // The error shows only for a parseable value above the balance, such as 120
                    // against 100.50.
                    if (!TextUtils.isEmpty(string) && string.indexOf(".")!=0 && amount != null && Double.valueOf(string) > Double.valueOf(amount)) {
                        tvErr.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The watcher enables this button only for a number within the balance. Zero values
              // such as "0" or "0.00" are refused here with a toast.
              if(Double.valueOf(etMoney.getText().toString())==0){
                  ToastShow.toastShow(WithdrawActivity.this,"提现金额不能为零");
                  return;
              }
              showPayPswDialog();
            }
        });
        initData();
    }

    private void showPayPswDialog(){
        // The popup hands the entered password back through inputValue, which starts the request.
        payPswPopu = new PayPswPopu(WithdrawActivity.this, new InputPswBackListener() {
            @Override
            public void inputValue(String inputValue) {
                withdraw(bankId,inputValue);
            }},3);
        payPswPopu.show();
    }
    private void withdraw(String bankId,String pscValue){
        if(bankId==null){
            withdrawBody.setCardid("404");
        }else {
            withdrawBody.setCardid(bankId);
        }
        // The BigDecimal is built from the text itself, so "12.30" is sent exactly, with no double
        // rounding.
        withdrawBody.setAmount(new BigDecimal(etMoney.getText().toString()));
        withdrawBody.setPaypassword(pscValue);
        // The Alipay card number and name go in only when bean was read from the intent.
        if(bean!=null){
            withdrawBody.setAlipaycard(bean.getAlicardnumber());
            withdrawBody.setAlipayname(bean.getAlipayName());
        }
        // Without network only the toast from checkNet appears, and the entered password is
        // dropped.
        if (checkNet(this)) {
            if (checkNet(this)) {
                RetrofitClient.getInstance(this).execute(walletApiService.withdraw(withdrawBody)
                        , new ObserverWrapper<BaseResponse<BaseBean>>(this, true) {
                            @Override
                            public void onSuccess(@NonNull BaseResponse<BaseBean> response) {
                                if (response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                    ToastShow.toastShow(WithdrawActivity.this, response.getMessage());
                                    // MyAccountActivity subscribes to this event and reloads its
                                    // balance, so that screen is current when the user returns to
                                    // it.
                                    EventBus.getDefault().post(new BaseEvent(IEventBusType.ACCOUNT_WITHDRAW_SUCCESS,""));
                                    finish();
                                } else {
                                    // The screen stays open on a non-OK status, so the user can
                                    // try again.
                                    ToastShow.toastShow(WithdrawActivity.this, response.getMessage());
                                }
                            }
                        });
            }
        }
    }
    /**
     * Called once, at the end of initListeners, so the text watcher already exists when amount is
     * set.
     */
    private void initData() {
        if (checkNet(this)) {
            RetrofitClient.getInstance(this).execute(walletApiService.getWalletInfo()
                    , new ObserverWrapper<BaseResponse<WalletInfoBean>>(this, true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<WalletInfoBean> response) {
                            if (response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                walletInfoBean = response.getData();
                                // amount is set only from a non-empty balance; otherwise it stays
                                // null and withdrawal stays disabled.
                                if (walletInfoBean != null && !TextUtils.isEmpty(walletInfoBean.getCashbalance())) {
                                    amount = walletInfoBean.getCashbalance();
                                    tvAmount.setText("可用余额" + CommonUtils.getTwoDecimal(Double.parseDouble(amount)));
                                }
                            } else {
                                ToastShow.toastShow(WithdrawActivity.this, response.getMessage());
                            }
                        }
                    });
        }
    }

    public boolean checkNet(Context context) {
        if (NetUtils.checkNetwork(context)) {
            return true;
        } else {
            ToastShow.toastShow(context, R.string.check_net);
            return false;
        }
    }

    /**
     * Returns true when the text needs trimming, that is, when it starts with a dot or has more
     * than two characters after the first dot. ".5" and "3.145" give true; "3.14", "314" and ""
     * give false.
     */
    public static boolean matchFloat(String inStr){
        boolean flag = false;
        if(inStr.contains(".")){
            int bitPos = inStr.indexOf(".");
            if(bitPos==0){
                flag = true;
            }
            // length - bitPos - 1 counts the characters after the dot: "3.145" gives 5-1-1=3,
            // which is above 2.
            if(inStr.length()-bitPos-1>2){
                flag = true;
            }
        }else{
            flag = false;
        }
        return flag;
    }

}
