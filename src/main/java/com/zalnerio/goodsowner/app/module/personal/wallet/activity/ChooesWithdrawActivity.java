/*
 * Lets the user choose how to withdraw money from the wallet. The two rows are found with
 * findViewById instead of field binding, so intDatas must look them up before initListeners
 * attaches handlers. The bank-card row only shows a toast saying the feature is unavailable for
 * now. The Alipay row opens ChooseAlipayCardActivity.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;

public class ChooesWithdrawActivity extends CommonActivity {

  private LinearLayout llBankCard, llAliPay;

  @Override
  protected int getContentViewResId() {
    return R.layout.activity_chooes_withdraw;
  }

  @Override
  protected void intDatas() {
    commonTitle.init(getString(R.string.wallet_withdraw_method), true);

    llBankCard = (LinearLayout) findViewById(R.id.ll_bank);
    llAliPay = (LinearLayout) findViewById(R.id.ll_alipay);

    initListeners();
  }

  private void initListeners() {
    llBankCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ToastShow.toastShow(ChooesWithdrawActivity.this, "该功能暂不可用");
      }
    });

    llAliPay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(ChooesWithdrawActivity.this, ChooseAlipayCardActivity.class));
      }
    });
  }
}
