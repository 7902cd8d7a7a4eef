/*
 * Binds the reset-password screen's two password fields, two eye icons and next button onto a
 * ResetPswActivity, and sends clicks on the icons and the button to its pswEyes, surePswEyes and
 * resetPsw methods. The constructor finds each view under the source view and attaches the click
 * listeners. unbind must follow, exactly once, and undoes both the field assignments and the
 * listeners.
 */
package com.zalnerio.goodsowner.app.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View pswEyesView;
  private View surePswEyesView;
  private View btnNextView;

  @UiThread
  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is not found or the view
    // has another type.
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_psw_sure = Utils.findRequiredViewAsType(source, R.id.et_psw_sure, "field 'et_psw_sure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_eyes, "field 'iv_psw_eyes' and method 'pswEyes'");
    target.iv_psw_eyes = Utils.castView(view, R.id.iv_psw_eyes, "field 'iv_psw_eyes'", ImageView.class);
    pswEyesView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches pswEyes
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pswEyes();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_psw_sure_eyes, "field 'iv_psw_sure_eyes' and method 'surePswEyes'");
    target.iv_psw_sure_eyes = Utils.castView(view, R.id.iv_psw_sure_eyes, "field 'iv_psw_sure_eyes'", ImageView.class);
    surePswEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surePswEyes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'resetPsw'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPsw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPswActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_psw = null;
    target.et_psw_sure = null;
    target.iv_psw_eyes = null;
    target.iv_psw_sure_eyes = null;
    target.btn_next = null;

    pswEyesView.setOnClickListener(null);
    pswEyesView = null;
    surePswEyesView.setOnClickListener(null);
    surePswEyesView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
