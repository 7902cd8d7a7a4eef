/*
 * Binds CarCollectFragment's view fields to views looked up by ID in the given root, and sends
 * clicks on the four filter-bar buttons to the matching fragment methods. The constructor does all
 * binding at once; unbind reverses it and sets the target to null, so a second call throws.
 */
package com.zalnerio.goodsowner.app.module.garage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;

public class CarCollectFragment_ViewBinding implements Unbinder {
  private CarCollectFragment target;

  /**
   * Holds each clickable view so that unbind can detach its listener after the fragment fields are
   * cleared.
   */
  private View view2131689803;

  private View view2131689804;

  private View view2131689805;

  private View view2131689806;

  @UiThread
  public CarCollectFragment_ViewBinding(final CarCollectFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail instead of returning null when an ID is missing from the layout or has
    // the wrong type.
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_address_btn, "field 'tv_start_address_btn' and method 'clickFilterStartAddress'");
    target.tv_start_address_btn = Utils.castView(view, R.id.tv_start_address_btn, "field 'tv_start_address_btn'", TextView.class);
    view2131689803 = view;
    // Butterknife's debouncing listener drops a click that comes right after another one, so the
    // picker does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterStartAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_address_btn, "field 'tv_end_address_btn' and method 'clickFilterEndAddress'");
    target.tv_end_address_btn = Utils.castView(view, R.id.tv_end_address_btn, "field 'tv_end_address_btn'", TextView.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterEndAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_btn, "field 'tv_filter_btn' and method 'clickFilterMenu'");
    target.tv_filter_btn = Utils.castView(view, R.id.tv_filter_btn, "field 'tv_filter_btn'", TextView.class);
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tv_search_btn' and method 'clickSearch'");
    target.tv_search_btn = Utils.castView(view, R.id.tv_search_btn, "field 'tv_search_btn'", TextView.class);
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCollectFragment target = this.target;
    // Unbinding twice is a state error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields makes bindDatas and onFinishLoad skip UI work for responses that
    // arrive later, since both check pl_refresh for null.
    target.frame_layout = null;
    target.pl_refresh = null;
    target.rcy_view = null;
    target.ll_empty_layout = null;
    target.tv_start_address_btn = null;
    target.tv_end_address_btn = null;
    target.tv_filter_btn = null;
    target.tv_search_btn = null;

    // Listeners are removed so that the views no longer hold a reference to the fragment.
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
  }
}
