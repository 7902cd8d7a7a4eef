/*
 * Binds the four views of AccountBillActivity by id and sets them back to null on unbind.
 * findRequiredViewAsType fails at bind time if an id is missing or its view has the wrong type.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;

public class AccountBillActivity_ViewBinding implements Unbinder {
  private AccountBillActivity target;

  @UiThread
  public AccountBillActivity_ViewBinding(AccountBillActivity target) {
    // The one-argument form looks the views up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBillActivity_ViewBinding(AccountBillActivity target, View source) {
    this.target = target;

    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    target.ll_empty_layout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'll_empty_layout'", LinearLayout.class);
    target.tv_empty_message = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tv_empty_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBillActivity target = this.target;
    // Unbinding a second time throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views; code that reads them
    // afterwards must check for null, as onFinishLoad does.
    target.pl_refresh = null;
    target.rcy_view = null;
    target.ll_empty_layout = null;
    target.tv_empty_message = null;
  }
}
