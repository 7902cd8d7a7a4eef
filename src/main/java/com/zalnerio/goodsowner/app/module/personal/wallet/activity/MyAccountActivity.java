/*
 * Shows the wallet's cash balance and leads to the bill list or the withdraw screen. initView
 * checks the network, then fetches the wallet info through Retrofit. It prints the balance and
 * only then makes the withdraw text clickable. When an ACCOUNT_WITHDRAW_SUCCESS event arrives on
 * the main thread, the same fetch runs again, so the shown balance follows the withdrawal.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.AppStatusCodeEnum;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.NetUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.retrofit.base.RetrofitClient;
import com.zalnerio.goodsowner.core.retrofit.bean.BaseResponse;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WalletInfoBean;
import com.zalnerio.goodsowner.core.retrofit.rx.ObserverWrapper;
import com.zalnerio.goodsowner.core.retrofit.services.personal.WalletApiService;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账户页面
 */

public class MyAccountActivity extends CommonActivity {


    private TextView tvMoney;
    private TextView tvWithdraw;
    private WalletApiService walletApiService;
    private WalletInfoBean walletInfoBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void intDatas() {
        // The extra title action opens the bill list.
        commonTitle.init(getString(R.string.wallet_my_account), true, getString(R.string.wallet_my_detail), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this,AccountBillActivity.class));
            }
        });
        // The service must exist before initView, which uses it.
        walletApiService = RetrofitClient.getInstance(this).create(WalletApiService.class);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvWithdraw = (TextView) findViewById(R.id.tv_withdraw);
        initView();
    }

    private void initView() {
        // Without network only a toast appears; the earlier balance and click state stay as they
        // were.
        if(checkNet(this)){
            RetrofitClient.getInstance(this).execute(walletApiService.getWalletInfo()
                    , new ObserverWrapper<BaseResponse<WalletInfoBean>>(this,true) {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<WalletInfoBean> response) {
                            if (response != null && response.getStatus() == AppStatusCodeEnum.OK.getCode()) {
                                walletInfoBean=response.getData();
                                // Double.parseDouble throws on a null or non-numeric balance
                                // string, so the server must send a number such as "12.5".
                                tvMoney.setText("¥ "+CommonUtils.getTwoDecimal(Double.parseDouble(walletInfoBean.getCashbalance())));
                                // This activity sets the withdraw listener only here, so before a
                                // successful load tapping it does nothing.
                                tvWithdraw.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(MyAccountActivity.this,WithdrawActivity.class));
                                    }
                                });
                            } else {
                                // A non-OK status shows the server's message as a toast.
                                ToastShow.toastShow(MyAccountActivity.this,response.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(BaseEvent event) {
        // 117: a withdrawal went through, so the balance is loaded again.
        if (event != null) {
            switch (event.getType()) {
                case IEventBusType.ACCOUNT_WITHDRAW_SUCCESS:
                    initView();
                    break;
            }
        }
    }

    /**
     * Returns whether a network is available; if not, it shows the check_net string as a toast.
     * Callers skip their request on false.
     */
    public boolean checkNet(Context context) {
        if (NetUtils.checkNetwork(context)) {
            return true;
        } else {
            ToastShow.toastShow(context, R.string.check_net);
            return false;
        }
    }
}
