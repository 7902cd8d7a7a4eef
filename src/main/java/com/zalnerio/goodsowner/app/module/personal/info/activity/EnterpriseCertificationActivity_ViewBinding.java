/*
 * Connects EnterpriseCertificationActivity's annotated fields to layout views, routes clicks to
 * its methods, and unbind reverses both. The constructor looks up each id under a root view,
 * assigns the typed view to the matching field, and attaches debouncing click listeners. The
 * address label calls selectAddress, the three image layouts call clickImagBtn with themselves
 * cast to RelativeLayout, and the submit button calls submitInfo. The five clickable views are
 * also kept in private fields so unbind can detach their listeners after it clears the target's
 * fields.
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

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null state marks the bindings as cleared.
   */
  private EnterpriseCertificationActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View selectAddressView;
  private View certificationLayoutView;
  private View idcardFrontLayoutView;
  private View idcardBackLayoutView;
  private View submitView;

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another type makes Butter Knife throw, naming the
    // field in the message.
    target.tv_hint_message = Utils.findRequiredViewAsType(source, R.id.tv_hint_message, "field 'tv_hint_message'", TextView.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_enterprise_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'et_enterprise_name'", EditText.class);
    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_enterprise_address, "field 'tv_enterprise_address' and method 'selectAddress'");
    target.tv_enterprise_address = Utils.castView(view, R.id.tv_enterprise_address, "field 'tv_enterprise_address'", TextView.class);
    selectAddressView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset, so fast double
    // taps trigger one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.et_enterprise_detail_address = Utils.findRequiredViewAsType(source, R.id.et_enterprise_detail_address, "field 'et_enterprise_detail_address'", EditText.class);
    target.et_enterprise_email_address = Utils.findRequiredViewAsType(source, R.id.et_enterprise_email_address, "field 'et_enterprise_email_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_certification_layout, "field 'rl_certification_layout' and method 'clickImagBtn'");
    target.rl_certification_layout = Utils.castView(view, R.id.rl_certification_layout, "field 'rl_certification_layout'", RelativeLayout.class);
    certificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked View to the RelativeLayout parameter that clickImagBtn
        // declares; all three image layouts share this method.
        target.clickImagBtn(Utils.castParam(p0, "doClick", 0, "clickImagBtn", 0));
      }
    });
    target.iv_certification_img = Utils.findRequiredViewAsType(source, R.id.iv_certification_img, "field 'iv_certification_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard_front_layout, "field 'rl_idcard_front_layout' and method 'clickImagBtn'");
    target.rl_idcard_front_layout = Utils.castView(view, R.id.rl_idcard_front_layout, "field 'rl_idcard_front_layout'", RelativeLayout.class);
    idcardFrontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImagBtn(Utils.castParam(p0, "doClick", 0, "clickImagBtn", 0));
      }
    });
    target.iv_idcard_front_img = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front_img, "field 'iv_idcard_front_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard_back_layout, "field 'rl_idcard_back_layout' and method 'clickImagBtn'");
    target.rl_idcard_back_layout = Utils.castView(view, R.id.rl_idcard_back_layout, "field 'rl_idcard_back_layout'", RelativeLayout.class);
    idcardBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImagBtn(Utils.castParam(p0, "doClick", 0, "clickImagBtn", 0));
      }
    });
    target.iv_idcard_back_img = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back_img, "field 'iv_idcard_back_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitInfo'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseCertificationActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.tv_hint_message = null;
    target.et_real_name = null;
    target.et_enterprise_name = null;
    target.et_credit_code = null;
    target.tv_enterprise_address = null;
    target.et_enterprise_detail_address = null;
    target.et_enterprise_email_address = null;
    target.rl_certification_layout = null;
    target.iv_certification_img = null;
    target.rl_idcard_front_layout = null;
    target.iv_idcard_front_img = null;
    target.rl_idcard_back_layout = null;
    target.iv_idcard_back_img = null;
    target.btn_submit = null;

    // The listeners reach the activity through the captured target, so detaching them lets it be
    // released.
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    certificationLayoutView.setOnClickListener(null);
    certificationLayoutView = null;
    idcardFrontLayoutView.setOnClickListener(null);
    idcardFrontLayoutView = null;
    idcardBackLayoutView.setOnClickListener(null);
    idcardBackLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
