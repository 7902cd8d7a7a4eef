/*
 * Binds SetPayPasswordActivity's pay-password field and Next button from its layout, and routes
 * button clicks to next() through a DebouncingOnClickListener. unbind() reverses this and may be
 * called only once; a second call throws IllegalStateException.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  /**
   * Keeps the button so that unbind can remove its click listener.
   */
  private View view2131689606;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception that names the field if the id is missing from the
    // layout.
    target.et_pay_psw = Utils.findRequiredViewAsType(source, R.id.et_pay_psw, "field 'et_pay_psw'", PayPwdEditText.class);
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
    SetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call hits the null check above.
    this.target = null;

    target.et_pay_psw = null;
    target.btn_next = null;

    view2131689606.setOnClickListener(null);
    view2131689606 = null;
  }
}
