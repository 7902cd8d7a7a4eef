/*
 * Binds PersonCertificationActivity's views for ButterKnife: three plain views, two card image
 * views, and three clickable views whose debouncing listeners call into the activity. Both card
 * layouts go to the same clickImagBtn, which receives the tapped layout and tells the sides apart
 * by its id. Every lookup is a required one, so binding must follow layout inflation. unbind
 * clears every field, removes the three listeners, and may run only once.
 */
package com.zalnerio.goodsowner.app.module.personal.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class PersonCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null here means unbind has already run.
   */
  private PersonCertificationActivity target;

  /**
   * Front card layout, kept so unbind can remove its listener.
   */
  private View view2131689646;

  /**
   * Back card layout, kept for listener removal.
   */
  private View view2131689648;

  /**
   * Submit button, kept for listener removal.
   */
  private View view2131689611;

  @UiThread
  public PersonCertificationActivity_ViewBinding(PersonCertificationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCertificationActivity_ViewBinding(final PersonCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_hint_message = Utils.findRequiredViewAsType(source, R.id.tv_hint_message, "field 'tv_hint_message'", TextView.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard_front_layout, "field 'rl_idcard_front_layout' and method 'clickImagBtn'");
    target.rl_idcard_front_layout = Utils.castView(view, R.id.rl_idcard_front_layout, "field 'rl_idcard_front_layout'", RelativeLayout.class);
    view2131689646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // castParam checks that the clicked view is a RelativeLayout before it is passed on,
        // naming the method and argument if the cast fails.
        target.clickImagBtn((RelativeLayout) Utils.castParam(view, "doClick", 0, "clickImagBtn", 0));
      }
    });
    target.iv_idcard_front_img = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front_img, "field 'iv_idcard_front_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard_back_layout, "field 'rl_idcard_back_layout' and method 'clickImagBtn'");
    target.rl_idcard_back_layout = Utils.castView(view, R.id.rl_idcard_back_layout, "field 'rl_idcard_back_layout'", RelativeLayout.class);
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The back card shares the front card's handler; clickImagBtn picks the side from the view
        // id.
        target.clickImagBtn((RelativeLayout) Utils.castParam(view, "doClick", 0, "clickImagBtn", 0));
      }
    });
    target.iv_idcard_back_img = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back_img, "field 'iv_idcard_back_img'", ImageView.class);
    // The submit button both fills btn_submit, which setEditAble shows or hides, and calls
    // submitInfo when clicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitInfo'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131689611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submitInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCertificationActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint_message = null;
    target.et_real_name = null;
    target.et_credit_code = null;
    target.rl_idcard_front_layout = null;
    target.iv_idcard_front_img = null;
    target.rl_idcard_back_layout = null;
    target.iv_idcard_back_img = null;
    target.btn_submit = null;

    // Removing the listeners drops each view's reference to the activity through the captured
    // target.
    view2131689646.setOnClickListener(null);
    view2131689646 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689611.setOnClickListener(null);
    view2131689611 = null;
  }
}
