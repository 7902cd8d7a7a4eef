package com.zalnerio.goodsowner.app.module.goods.source.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.viewpager.NoSrcollViewPage;

public class MySourceFragment_ViewBinding implements Unbinder {
  private MySourceFragment target;

  @UiThread
  public MySourceFragment_ViewBinding(MySourceFragment target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoSrcollViewPage.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tab_layout = null;
  }
}
