/*
 * Connects a WayBillMapActivity to its layout by finding the required map view by id and assigning
 * it to map_view, and unbind clears that field again.
 */
package com.zalnerio.goodsowner.app.module.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalnerio.goodsowner.R;

public class WayBillMapActivity_ViewBinding implements Unbinder {
  private WayBillMapActivity target;

  @UiThread
  public WayBillMapActivity_ViewBinding(WayBillMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayBillMapActivity_ViewBinding(WayBillMapActivity target, View source) {
    this.target = target;

    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
  }

  /**
   * Only one call can succeed: the first call sets target to null, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WayBillMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_view = null;
  }
}
