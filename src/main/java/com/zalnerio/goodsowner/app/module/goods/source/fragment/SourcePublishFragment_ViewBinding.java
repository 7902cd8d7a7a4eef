/*
 * Connects a SourcePublishFragment to its layout. The constructor finds the pull-to-refresh
 * layout, the RecyclerView and the empty-state LinearLayout by id in the given root view and
 * writes them into the fragment's fields. unbind later sets those fields back to null.
 */
package com.zalnerio.goodsowner.app.module.goods.source.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;

public class SourcePublishFragment_ViewBinding implements Unbinder {
  private SourcePublishFragment target;

  @UiThread
  public SourcePublishFragment_ViewBinding(SourcePublishFragment target, View source) {
    this.target = target;

    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourcePublishFragment target = this.target;
    // unbind may run only once: a second call finds target already null and throws here instead of
    // quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pl_refresh = null;
    target.rcy_view = null;
    target.ll_empty_layout = null;
  }
}
