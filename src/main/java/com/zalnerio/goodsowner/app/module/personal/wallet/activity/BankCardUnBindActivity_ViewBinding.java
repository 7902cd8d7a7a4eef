/*
 * Binds BankCardUnBindActivity's card layout, icon, three text views and submit button to views by
 * id with ButterKnife. It routes submit taps to showUnBindDialog() through a debouncing listener.
 * The button view is kept so that unbind() can detach that listener. unbind() also nulls every
 * bound field and rejects a second call.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class BankCardUnBindActivity_ViewBinding implements Unbinder {
  private BankCardUnBindActivity target;

  /**
   * Submit button view, held only so that unbind() can remove its click listener.
   */
  private View view2131689611;

  @UiThread
  public BankCardUnBindActivity_ViewBinding(BankCardUnBindActivity target) {
    // Searching from the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardUnBindActivity_ViewBinding(final BankCardUnBindActivity target, View source) {
    this.target = target;

    View view;
    target.ll_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'll_item_layout'", LinearLayout.class);
    target.iv_bank_card_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_icon, "field 'iv_bank_card_icon'", ImageView.class);
    target.tv_bank_card_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tv_bank_card_name'", TextView.class);
    target.tv_bank_card_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    target.tv_bank_card_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'tv_bank_card_num'", TextView.class);
    // A missing id throws at bind time, with a message that names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'showUnBindDialog'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131689611 = view;
    // Debouncing drops a repeat tap while an earlier one is still being handled, so one press
    // leads to one unbind dialog request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUnBindDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardUnBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_layout = null;
    target.iv_bank_card_icon = null;
    target.tv_bank_card_name = null;
    target.tv_bank_card_type = null;
    target.tv_bank_card_num = null;
    target.btn_submit = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131689611.setOnClickListener(null);
    view2131689611 = null;
  }
}
