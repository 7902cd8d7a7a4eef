/*
 * Connects the views in CarSourceDetailActivity's layout to the activity's fields, wires three
 * click handlers, and undoes all of this in unbind. Each required view is looked up by id in the
 * source view and cast to the type of its field. The back icon, the add/cancel text and the call
 * button get debouncing listeners that call clickBack, clickAddOrCancelCar and clickCallDriver.
 * These three clickable views are also kept in fields, so unbind can detach their listeners after
 * it nulls the activity's fields.
 */
package com.zalnerio.goodsowner.app.module.garage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class CarSourceDetailActivity_ViewBinding implements Unbinder {
  private CarSourceDetailActivity target;

  private View view2131689626;

  private View view2131689627;

  private View view2131689634;

  @UiThread
  public CarSourceDetailActivity_ViewBinding(CarSourceDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSourceDetailActivity_ViewBinding(final CarSourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method, for use in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131689626 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_or_cancel_car, "field 'tv_add_or_cancel_car' and method 'clickAddOrCancelCar'");
    target.tv_add_or_cancel_car = Utils.castView(view, R.id.tv_add_or_cancel_car, "field 'tv_add_or_cancel_car'", TextView.class);
    view2131689627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddOrCancelCar();
      }
    });
    // Views with no handler are looked up and cast in one step.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", SimpleDraweeView.class);
    target.tv_name_and_plateno_info = Utils.findRequiredViewAsType(source, R.id.tv_name_and_plateno_info, "field 'tv_name_and_plateno_info'", TextView.class);
    target.tv_car_info = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tv_car_info'", TextView.class);
    target.tv_way_bill_num = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_num, "field 'tv_way_bill_num'", TextView.class);
    target.tv_mileage_num = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num, "field 'tv_mileage_num'", TextView.class);
    target.tv_car_status_value = Utils.findRequiredViewAsType(source, R.id.tv_car_status_value, "field 'tv_car_status_value'", TextView.class);
    target.pl_refresh = Utils.findRequiredViewAsType(source, R.id.pl_refresh, "field 'pl_refresh'", PullToRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_call_driver, "field 'btn_call_driver' and method 'clickCallDriver'");
    target.btn_call_driver = Utils.castView(view, R.id.btn_call_driver, "field 'btn_call_driver'", Button.class);
    view2131689634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCallDriver();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSourceDetailActivity target = this.target;
    // A second unbind fails at once instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the activity's pl_refresh checks drop late results.
    target.iv_back = null;
    target.tv_add_or_cancel_car = null;
    target.iv_photo = null;
    target.tv_name_and_plateno_info = null;
    target.tv_car_info = null;
    target.tv_way_bill_num = null;
    target.tv_mileage_num = null;
    target.tv_car_status_value = null;
    target.pl_refresh = null;
    target.rcy_view = null;
    target.btn_call_driver = null;

    // The fields are already null at this point, so the listeners are detached through the views
    // saved in the constructor.
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689627.setOnClickListener(null);
    view2131689627 = null;
    view2131689634.setOnClickListener(null);
    view2131689634 = null;
  }
}
