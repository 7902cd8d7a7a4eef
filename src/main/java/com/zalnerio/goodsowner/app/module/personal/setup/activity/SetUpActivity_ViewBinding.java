/*
 * Binds SetUpActivity's fields to views in its layout and connects five clickable views to the
 * activity's handler methods. Each required view is looked up by id, cast to the field's type and
 * stored on the activity. The clickable views get debounced listeners that forward to
 * updateTelPhoone, updatePassword, updatePayPassword, aboutUs or logout. The clickable views are
 * also kept here so unbind can later detach their listeners and clear the activity's fields.
 * unbind may run only once.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private SetUpActivity target;

  /**
   * Views that got click listeners, kept separately so unbind can still reach them after it has
   * nulled the activity's fields.
   */
  private View updatePhoneLayoutView;
  private View updatePasswordLayoutView;
  private View payPasswordLayoutView;
  private View aboutUsView;
  private View exitLoginView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found. The layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method and appears only in that error message.
    view = Utils.findRequiredView(source, R.id.ll_update_phone_layout, "field 'll_update_phone_layout' and method 'updateTelPhoone'");
    // Casts to LinearLayout, failing with the field description if the layout uses a different
    // view type at this id.
    target.ll_update_phone_layout = Utils.castView(view, R.id.ll_update_phone_layout, "field 'll_update_phone_layout'", LinearLayout.class);
    updatePhoneLayoutView = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the current
    // one has been handled. A quick double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTelPhoone();
      }
    });
    // These labels have no click handler, so a combined lookup-and-cast is enough and nothing
    // extra is kept for unbinding.
    target.tv_phone_value = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tv_phone_value'", TextView.class);
    target.tv_update_psw = Utils.findRequiredViewAsType(source, R.id.tv_update_psw, "field 'tv_update_psw'", TextView.class);
    target.tv_update_pay_psw = Utils.findRequiredViewAsType(source, R.id.tv_update_pay_psw, "field 'tv_update_pay_psw'", TextView.class);
    target.tv_psw_value = Utils.findRequiredViewAsType(source, R.id.tv_psw_value, "field 'tv_psw_value'", TextView.class);
    target.tv_pay_psw_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_psw_value, "field 'tv_pay_psw_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_psw_layout, "field 'll_update_psw_layout' and method 'updatePassword'");
    target.ll_update_psw_layout = Utils.castView(view, R.id.ll_update_psw_layout, "field 'll_update_psw_layout'", LinearLayout.class);
    updatePasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_psw_layout, "field 'll_pay_psw_layout' and method 'updatePayPassword'");
    target.ll_pay_psw_layout = Utils.castView(view, R.id.ll_pay_psw_layout, "field 'll_pay_psw_layout'", LinearLayout.class);
    payPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePayPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tv_about_us' and method 'aboutUs'");
    target.tv_about_us = Utils.castView(view, R.id.tv_about_us, "field 'tv_about_us'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btn_exit_login' and method 'logout'");
    target.btn_exit_login = Utils.castView(view, R.id.btn_exit_login, "field 'btn_exit_login'", Button.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_update_phone_layout = null;
    target.tv_phone_value = null;
    target.tv_update_psw = null;
    target.tv_update_pay_psw = null;
    target.tv_psw_value = null;
    target.tv_pay_psw_value = null;
    target.ll_update_psw_layout = null;
    target.ll_pay_psw_layout = null;
    target.tv_about_us = null;
    target.btn_exit_login = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    updatePhoneLayoutView.setOnClickListener(null);
    updatePhoneLayoutView = null;
    updatePasswordLayoutView.setOnClickListener(null);
    updatePasswordLayoutView = null;
    payPasswordLayoutView.setOnClickListener(null);
    payPasswordLayoutView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
