/*
 * Binds three clickable layouts and two text views of the wallet screen to the activity. Each
 * click forwards to accountInfo, bankInfo or alipayInfo on the activity. The binding keeps its own
 * reference to each clickable view so that unbind can detach the listeners as well as null the
 * activity's fields. unbind can run only once.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Raw views kept only so unbind can remove their click listeners after the activity's fields are
   * already null.
   */
  private View llAccountLayoutView;
  private View llBankLayoutView;
  private View llAlipayLayoutView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: find it, cast it into the field, remember it, attach
    // the listener.
    View view;
    // findRequiredView and castView are separate steps here because the same view serves both a
    // field and a click method; the message names both, so a missing id says which one failed.
    view = Utils.findRequiredView(source, R.id.ll_account_layout, "field 'll_account_layout' and method 'accountInfo'");
    target.ll_account_layout = Utils.castView(view, R.id.ll_account_layout, "field 'll_account_layout'", LinearLayout.class);
    llAccountLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a double tap opens one screen, not two. The anonymous listener holds the final
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_layout, "field 'll_bank_layout' and method 'bankInfo'");
    target.ll_bank_layout = Utils.castView(view, R.id.ll_bank_layout, "field 'll_bank_layout'", LinearLayout.class);
    llBankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay_layout, "field 'll_alipay_layout' and method 'alipayInfo'");
    target.ll_alipay_layout = Utils.castView(view, R.id.ll_alipay_layout, "field 'll_alipay_layout'", LinearLayout.class);
    llAlipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayInfo();
      }
    });
    // These two views have no click method, so a single typed lookup is enough.
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
    target.tv_bank_status = Utils.findRequiredViewAsType(source, R.id.tv_bank_status, "field 'tv_bank_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_account_layout = null;
    target.ll_bank_layout = null;
    target.ll_alipay_layout = null;
    target.tv_account_money = null;
    target.tv_bank_status = null;

    // Removing the listeners drops the anonymous classes that refer to the activity; this must
    // happen before the references are nulled on the next line, or the listeners could no longer
    // be reached.
    llAccountLayoutView.setOnClickListener(null);
    llAccountLayoutView = null;
    llBankLayoutView.setOnClickListener(null);
    llBankLayoutView = null;
    llAlipayLayoutView.setOnClickListener(null);
    llAlipayLayoutView = null;
  }
}
