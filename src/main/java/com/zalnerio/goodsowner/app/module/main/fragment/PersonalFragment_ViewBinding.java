/*
 * Wires PersonalFragment's views for ButterKnife. The constructor finds each required view in the
 * source layout, casts it into the fragment's field, and for the six clickable views sets a
 * debouncing listener that calls the matching fragment method. unbind undoes this: it nulls the
 * fragment's fields and detaches and drops every listener, and it may run only once per binding.
 */
package com.zalnerio.goodsowner.app.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check there depends on this.
   */
  private PersonalFragment target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener later.
   */
  private View view2131689628;

  private View view2131689845;

  private View view2131689846;

  private View view2131689847;

  private View view2131689850;

  private View view2131689851;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // A missing view raises an error whose message uses this description, naming the field and
    // method it feeds.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'viewPhoto'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", SimpleDraweeView.class);
    view2131689628 = view;
    // The debouncing listener drops rapid repeated clicks before they reach the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPhoto();
      }
    });
    // The phone and unread-mark views are bound without a click listener, so they have no stored
    // view field.
    target.tv_tel_phone = Utils.findRequiredViewAsType(source, R.id.tv_tel_phone, "field 'tv_tel_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_info, "field 'tv_enterprise_info' and method 'enterpriseInfo'");
    target.tv_enterprise_info = Utils.castView(view, R.id.tv_enterprise_info, "field 'tv_enterprise_info'", TextView.class);
    view2131689845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterpriseInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tv_wallet' and method 'walletInfo'");
    target.tv_wallet = Utils.castView(view, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    view2131689846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_layout, "field 'll_message_layout' and method 'getMessageList'");
    target.ll_message_layout = Utils.castView(view, R.id.ll_message_layout, "field 'll_message_layout'", LinearLayout.class);
    view2131689847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMessageList();
      }
    });
    target.tv_message_read = Utils.findRequiredViewAsType(source, R.id.tv_message_read, "field 'tv_message_read'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_up, "field 'tv_set_up' and method 'setUp'");
    target.tv_set_up = Utils.castView(view, R.id.tv_set_up, "field 'tv_set_up'", TextView.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_debug_info, "field 'tv_debug_info' and method 'debugInfo'");
    target.tv_debug_info = Utils.castView(view, R.id.tv_debug_info, "field 'tv_debug_info'", TextView.class);
    view2131689851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debugInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws here instead of trying to clear fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the fragment while the rest is torn down.
    this.target = null;

    target.iv_photo = null;
    target.tv_tel_phone = null;
    target.tv_enterprise_info = null;
    target.tv_wallet = null;
    target.ll_message_layout = null;
    target.tv_message_read = null;
    target.tv_set_up = null;
    target.tv_debug_info = null;

    // Detaching each listener stops a click after unbind from calling the fragment through the
    // captured target.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689845.setOnClickListener(null);
    view2131689845 = null;
    view2131689846.setOnClickListener(null);
    view2131689846 = null;
    view2131689847.setOnClickListener(null);
    view2131689847 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
  }
}
