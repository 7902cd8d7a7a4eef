/*
 * Connects AlipayCardListActivity's three view fields to views found by id, searching the window's
 * decor view or a given root, and clears them again on unbind. Construction must come after the
 * layout is set so the ids resolve. Each lookup throws if its id is missing. unbind may run only
 * once, because a second call finds target null and throws IllegalStateException.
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

public class AlipayCardListActivity_ViewBinding implements Unbinder {
  private AlipayCardListActivity target;

  @UiThread
  public AlipayCardListActivity_ViewBinding(AlipayCardListActivity target) {
    // Uses the activity's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayCardListActivity_ViewBinding(AlipayCardListActivity target, View source) {
    this.target = target;

    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pl_refresh = null;
    target.rcy_view = null;
    target.ll_empty_layout = null;
  }
}
