/*
 * Connects a SearchDriverListActivity's views to its fields and click handlers, and later undoes
 * that connection. The two-argument constructor finds each required view by id under a root view,
 * casts it and stores it in the activity's field. The search text button and the search icon both
 * call searchDriver, and the send button calls sendToDriver. The three clickable views are also
 * kept here so that unbind can detach their listeners. unbind works once per instance; a second
 * call throws.
 */
package com.zalnerio.goodsowner.app.module.goods.source.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;

public class SearchDriverListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings are already
   * gone.
   */
  private SearchDriverListActivity target;

  private View tvRightBtnView;

  private View ivSearchImgView;

  private View btnSendView;

  @UiThread
  public SearchDriverListActivity_ViewBinding(SearchDriverListActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDriverListActivity_ViewBinding(final SearchDriverListActivity target, View source
  ) {
    this.target = target;

    View view;
    target.et_search_value = Utils.findRequiredViewAsType(source, R.id.et_search_value, "field 'et_search_value'", EditText.class);
    // findRequiredView throws if the id is absent; the description text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'searchDriver'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    tvRightBtnView = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst of taps starts one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDriver();
      }
    });
    // The icon runs the same searchDriver call as the text button, so either one starts a search.
    view = Utils.findRequiredView(source, R.id.iv_search_img, "field 'iv_search_img' and method 'searchDriver'");
    target.iv_search_img = Utils.castView(view, R.id.iv_search_img, "field 'iv_search_img'", ImageView.class);
    ivSearchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDriver();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'sendToDriver'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendToDriver();
      }
    });
    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDriverListActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_value = null;
    target.tv_right_btn = null;
    target.iv_search_img = null;
    target.btn_send = null;
    target.pl_refresh = null;
    target.rcy_view = null;
    target.ll_empty_layout = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity along with
    // the view references.
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    ivSearchImgView.setOnClickListener(null);
    ivSearchImgView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
