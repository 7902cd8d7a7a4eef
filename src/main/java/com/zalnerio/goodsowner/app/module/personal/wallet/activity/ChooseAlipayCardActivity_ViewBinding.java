/*
 * Connects ChooseAlipayCardActivity's three view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so the content view must already be set.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;

public class ChooseAlipayCardActivity_ViewBinding implements Unbinder {
  private ChooseAlipayCardActivity target;

  @UiThread
  public ChooseAlipayCardActivity_ViewBinding(ChooseAlipayCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAlipayCardActivity_ViewBinding(ChooseAlipayCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAlipayCardActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pl_refresh = null;
    target.rcy_view = null;
    target.ll_empty_layout = null;
  }
}
