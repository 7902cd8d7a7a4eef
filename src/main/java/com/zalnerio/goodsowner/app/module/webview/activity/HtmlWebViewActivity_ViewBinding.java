/*
 * Binds HtmlWebViewActivity's web_view field to the WebView with id web_view and clears it again
 * on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches whatever root view it is given. unbind may run only once: it nulls the
 * stored target before clearing the field, so a second call throws IllegalStateException.
 */
package com.zalnerio.goodsowner.app.module.webview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class HtmlWebViewActivity_ViewBinding implements Unbinder {
  private HtmlWebViewActivity target;

  @UiThread
  public HtmlWebViewActivity_ViewBinding(HtmlWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlWebViewActivity_ViewBinding(HtmlWebViewActivity target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
