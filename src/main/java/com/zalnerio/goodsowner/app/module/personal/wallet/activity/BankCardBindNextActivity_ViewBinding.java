/*
 * Connects BankCardBindNextActivity's fields to views in its layout with ButterKnife, and routes
 * taps on its two buttons to the activity's getVCode() and next(). The constructor looks up the
 * phone and code inputs and both buttons. It keeps the button views so that unbind() can later
 * detach their listeners and null every bound field.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class BankCardBindNextActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private BankCardBindNextActivity target;

  /**
   * Kept only so that unbind() can remove the click listener from the button that requests a code.
   */
  private View view2131689620;

  private View view2131689606;

  @UiThread
  public BankCardBindNextActivity_ViewBinding(BankCardBindNextActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardBindNextActivity_ViewBinding(final BankCardBindNextActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_vcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'et_vcode'", EditText.class);
    // findRequiredView throws if the id is absent from the layout, so a missing button fails at
    // bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_get_vcode, "field 'btn_get_vcode' and method 'getVCode'");
    target.btn_get_vcode = Utils.castView(view, R.id.btn_get_vcode, "field 'btn_get_vcode'", Button.class);
    view2131689620 = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still being
    // handled, which limits duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131689606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardBindNextActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_vcode = null;
    target.btn_get_vcode = null;
    target.btn_next = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps it reachable.
    view2131689620.setOnClickListener(null);
    view2131689620 = null;
    view2131689606.setOnClickListener(null);
    view2131689606 = null;
  }
}
