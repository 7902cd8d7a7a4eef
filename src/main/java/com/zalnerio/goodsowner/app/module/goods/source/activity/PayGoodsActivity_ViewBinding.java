/*
 * Connects PayGoodsActivity's annotated fields to the views in its layout, and routes clicks on
 * the pay button and the protocol text to payGoods and viewProtocol. The constructor looks up each
 * view by id under the given root. If a required view is missing or has the wrong type, it throws
 * with the quoted field description. It keeps the two clickable views so unbind can detach their
 * listeners later. unbind nulls the activity's view fields; calling it a second time throws.
 */
package com.zalnerio.goodsowner.app.module.goods.source.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class PayGoodsActivity_ViewBinding implements Unbinder {
  private PayGoodsActivity target;

  private View view2131689682;

  private View view2131689679;

  @UiThread
  public PayGoodsActivity_ViewBinding(PayGoodsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayGoodsActivity_ViewBinding(final PayGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_pay_price_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_value, "field 'tv_pay_price_value'", TextView.class);
    target.tv_total_price_value = Utils.findRequiredViewAsType(source, R.id.tv_total_price_value, "field 'tv_total_price_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_btn, "field 'tv_pay_btn' and method 'payGoods'");
    target.tv_pay_btn = Utils.castView(view, R.id.tv_pay_btn, "field 'tv_pay_btn'", TextView.class);
    view2131689682 = view;
    // Ignores further clicks until its main-thread re-enable has run, so a fast double tap calls
    // payGoods once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_protocol, "field 'tv_service_protocol' and method 'viewProtocol'");
    target.tv_service_protocol = Utils.castView(view, R.id.tv_service_protocol, "field 'tv_service_protocol'", TextView.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewProtocol();
      }
    });
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGoodsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_price_value = null;
    target.tv_total_price_value = null;
    target.tv_pay_btn = null;
    target.tv_service_protocol = null;
    target.rcy_view = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // click callbacks.
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
