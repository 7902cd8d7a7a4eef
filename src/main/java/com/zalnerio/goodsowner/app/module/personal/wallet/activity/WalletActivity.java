/*
 * Wallet home page. It loads the wallet info through the presenter, which reports back through
 * bindDatas, and shows the cash balance and whether a bank card exists. The info is requested in
 * intDatas and again on every onResume, so coming back from a sub-page shows fresh data. Taps on
 * the account, bank and Alipay rows open their screens through the presenter.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.WalletPresenter;
import com.zalnerio.goodsowner.app.module.personal.wallet.presenter.impl.WalletPresenterImpl;
import com.zalnerio.goodsowner.app.module.personal.wallet.view.IWalletView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.WalletInfoBean;

/**
 * 我的钱包首页
 */

public class WalletActivity extends CommonActivity implements IWalletView {

   private WalletPresenter walletPresenter;

   @BindView(R.id.ll_account_layout)
   LinearLayout ll_account_layout;
   @BindView(R.id.ll_bank_layout)
   LinearLayout ll_bank_layout;
   @BindView(R.id.ll_alipay_layout)
   LinearLayout ll_alipay_layout;
   @BindView(R.id.tv_account_money)
   TextView tv_account_money;
   @BindView(R.id.tv_bank_status)
   TextView tv_bank_status;

   private WalletInfoBean walletInfoBean;

   @Override
   protected int getContentViewResId() {
      return R.layout.activity_wallet;
   }

   @Override
   protected void intDatas() {
      commonTitle.init(getString(R.string.wallet_title), true);
      walletPresenter = new WalletPresenterImpl(this, this);
      walletPresenter.getWalletInfo();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // walletPresenter is created in intDatas, so this relies on intDatas running before the
      // first onResume.
      walletPresenter.getWalletInfo();
   }

   @OnClick(R.id.ll_account_layout)
   @Override
   public void accountInfo() {
      walletPresenter.startActivity(this, MyAccountActivity.class, null);
   }

   @OnClick(R.id.ll_bank_layout)
   @Override
   public void bankInfo() {
      walletPresenter.startActivity(this, BankCardListActivity.class, null);
   }

   @OnClick(R.id.ll_alipay_layout)
   @Override
   public void alipayInfo() {
      walletPresenter.startActivity(this, AlipayCardListActivity.class, null);
   }

   @Override
   public void bindDatas(WalletInfoBean walletInfoBean) {
      this.walletInfoBean=walletInfoBean;
      if(walletInfoBean!=null){
         // When CommonUtils.isEmpty reports the balance empty it shows 0元. Otherwise the string is
         // shown as received with 元 appended: "35.5" becomes 35.5元.
         tv_account_money.setText(CommonUtils.isEmpty(walletInfoBean.getCashbalance())?"0元":walletInfoBean.getCashbalance()+"元");
         if(walletInfoBean.isBank()){
            tv_bank_status.setText("");
         }else {
            tv_bank_status.setText("暂无");
         }
      }
   }

   /**
    * Failures are ignored, so whatever was last shown stays on screen.
    */
   @Override
   public void onFailed(String message,int event) {

   }
}
