/*
 * Binds SearchCarAcitvity's search icon, input field and right-hand text to its fields. Taps on
 * the icon go to clickSearch and taps on the text go to clickCancel, both through debouncing
 * listeners. The two clickable views are kept in fields so that unbind, which may run only once,
 * can detach their listeners after it clears the three activity fields.
 */
package com.zalnerio.goodsowner.app.module.garage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.edittext.EditTextWithDel;

public class SearchCarAcitvity_ViewBinding implements Unbinder {
  private SearchCarAcitvity target;

  private View view2131689994;

  private View view2131689838;

  @UiThread
  public SearchCarAcitvity_ViewBinding(SearchCarAcitvity target) {
    // The window's decor view is searched, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCarAcitvity_ViewBinding(final SearchCarAcitvity target, View source) {
    this.target = target;

    View view;
    // The icon is required both as a field and as the click source for clickSearch.
    view = Utils.findRequiredView(source, R.id.iv_search_img, "field 'iv_search_img' and method 'clickSearch'");
    target.iv_search_img = Utils.castView(view, R.id.iv_search_img, "field 'iv_search_img'", ImageView.class);
    view2131689994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    // The input field has no click handler, so it is only found and checked for type.
    target.et_search_value = Utils.findRequiredViewAsType(source, R.id.et_search_value, "field 'et_search_value'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'clickCancel'");
    target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarAcitvity target = this.target;
    // Calling unbind a second time throws instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search_img = null;
    target.et_search_value = null;
    target.tv_right_btn = null;

    // Once the fields are nulled, the saved views are the only references left for detaching the
    // listeners.
    view2131689994.setOnClickListener(null);
    view2131689994 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
  }
}
