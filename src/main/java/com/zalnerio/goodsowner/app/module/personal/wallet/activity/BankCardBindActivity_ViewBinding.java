/*
 * Attaches BankCardBindActivity's seven view fields and wires three clickable views to their
 * handlers: the bank row to clickSelectBank, the address row to clickSelectAddress and the next
 * button to clickNetButton. Each clickable view is kept in its own field so unbind can remove its
 * listener. A lookup throws if its id is absent from the layout. unbind may run only once, because
 * a second call finds target null and throws IllegalStateException.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class BankCardBindActivity_ViewBinding implements Unbinder {
  private BankCardBindActivity target;

  private View selectBankLayoutView;

  private View selectAddressLayoutView;

  private View btnNextView;

  @UiThread
  public BankCardBindActivity_ViewBinding(BankCardBindActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardBindActivity_ViewBinding(final BankCardBindActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is looked up once, cast to the
    // field's type and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_select_bank_layout, "field 'll_select_bank_layout' and method 'clickSelectBank'");
    target.ll_select_bank_layout = Utils.castView(view, R.id.ll_select_bank_layout, "field 'll_select_bank_layout'", LinearLayout.class);
    selectBankLayoutView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // cannot open two selection screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectBank();
      }
    });
    target.tv_bank_card_person = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_person, "field 'tv_bank_card_person'", TextView.class);
    target.et_bank_card_num = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'et_bank_card_num'", EditText.class);
    target.tv_bank_card_address = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_address, "field 'tv_bank_card_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address_layout, "field 'll_select_address_layout' and method 'clickSelectAddress'");
    target.ll_select_address_layout = Utils.castView(view, R.id.ll_select_address_layout, "field 'll_select_address_layout'", LinearLayout.class);
    selectAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAddress();
      }
    });
    target.tv_bank_card_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_bank, "field 'tv_bank_card_bank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNetButton'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The same debouncing keeps a double tap from starting BankCardBindNextActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNetButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ll_select_bank_layout = null;
    target.tv_bank_card_person = null;
    target.et_bank_card_num = null;
    target.tv_bank_card_address = null;
    target.ll_select_address_layout = null;
    target.tv_bank_card_bank = null;
    target.btn_next = null;

    // Removing the listeners drops the click callbacks' references to the activity.
    selectBankLayoutView.setOnClickListener(null);
    selectBankLayoutView = null;
    selectAddressLayoutView.setOnClickListener(null);
    selectAddressLayoutView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
