/*
 * Connects a GuideActivity to its layout. It looks up the pager, indicator, skip text and main
 * button by id, stores them in the activity's fields, and makes both text views call goToMainPage
 * when clicked. It keeps the activity and the two clickable views so that unbind can later clear
 * the fields and detach the listeners. unbind works only once; a second call throws.
 */
package com.zalnerio.goodsowner.app.module.launch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.vpagerindicator.CirclePageIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideSkipView;
  private View mainBtnView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has another type, the lookup fails with an exception that includes
    // the given description string.
    target.guide_page = Utils.findRequiredViewAsType(source, R.id.guide_page, "field 'guide_page'", ViewPager.class);
    target.circle_indicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circle_indicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_skip, "field 'tv_guide_skip' and method 'goToMainPage'");
    target.tv_guide_skip = Utils.castView(view, R.id.tv_guide_skip, "field 'tv_guide_skip'", TextView.class);
    guideSkipView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a fast double tap calls goToMainPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMainPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_btn, "field 'tv_main_btn' and method 'goToMainPage'");
    target.tv_main_btn = Utils.castView(view, R.id.tv_main_btn, "field 'tv_main_btn'", TextView.class);
    mainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMainPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is cleared before the fields are, so a repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_page = null;
    target.circle_indicator = null;
    target.tv_guide_skip = null;
    target.tv_main_btn = null;

    // Removing the listeners drops their reference to the activity, which the click handlers
    // captured.
    guideSkipView.setOnClickListener(null);
    guideSkipView = null;
    mainBtnView.setOnClickListener(null);
    mainBtnView = null;
  }
}
