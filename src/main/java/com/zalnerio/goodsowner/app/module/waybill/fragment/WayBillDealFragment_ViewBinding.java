/*
 * Assigns the fragment's three view fields from its root view and clears them on unbind; the
 * fragment's null checks on pl_refresh rely on this.
 */
package com.zalnerio.goodsowner.app.module.waybill.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;

public class WayBillDealFragment_ViewBinding implements Unbinder {
  private WayBillDealFragment target;

  @UiThread
  public WayBillDealFragment_ViewBinding(WayBillDealFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and of this type inside the root view.
    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillDealFragment target = this.target;
    // A repeated unbind fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, any later reply or event skips its view work.
    target.pl_refresh = null;
    target.rcy_view = null;
    target.ll_empty_layout = null;
  }
}
