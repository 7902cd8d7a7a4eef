/*
 * Wires SourceDetailActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's field, then attaches click handlers to the location
 * and call views; unbind later reverses all of it. Both must run on the UI thread, and unbind may
 * run once per instance, after which the activity's view fields are null. The two clickable views
 * are also kept in this class so unbind can detach their listeners.
 */
package com.zalnerio.goodsowner.app.module.goods.source.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and used as the marker that the binding is
   * still live.
   */
  private SourceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the location view.
   */
  private View view2131689735;

  /**
   * Kept only so unbind can remove the click listener from the call view.
   */
  private View view2131689736;

  @UiThread
  public SourceDetailActivity_ViewBinding(SourceDetailActivity target) {
    // Searches from the window's decor view, so every id below must already be present somewhere
    // in the activity's window when this runs, which in practice means after its content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field text in the message, if the
    // id is absent from source or the view is not of the given class. A layout change that drops
    // or retypes a view therefore fails here at bind time rather than later.
    target.tv_goods_address_start = Utils.findRequiredViewAsType(source, R.id.tv_goods_address_start, "field 'tv_goods_address_start'", TextView.class);
    target.tv_goods_load_time = Utils.findRequiredViewAsType(source, R.id.tv_goods_load_time, "field 'tv_goods_load_time'", TextView.class);
    target.tv_goods_address_end = Utils.findRequiredViewAsType(source, R.id.tv_goods_address_end, "field 'tv_goods_address_end'", TextView.class);
    target.tv_goods_unload_time = Utils.findRequiredViewAsType(source, R.id.tv_goods_unload_time, "field 'tv_goods_unload_time'", TextView.class);
    target.tv_goods_time = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tv_goods_time'", TextView.class);
    target.tv_freight_price_value = Utils.findRequiredViewAsType(source, R.id.tv_freight_price_value, "field 'tv_freight_price_value'", TextView.class);
    target.tv_info_price_value = Utils.findRequiredViewAsType(source, R.id.tv_info_price_value, "field 'tv_info_price_value'", TextView.class);
    target.tv_info_price_name = Utils.findRequiredViewAsType(source, R.id.tv_info_price_name, "field 'tv_info_price_name'", TextView.class);
    target.tv_pay_method_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_value, "field 'tv_pay_method_value'", TextView.class);
    target.tv_needs_rep_value = Utils.findRequiredViewAsType(source, R.id.tv_needs_rep_value, "field 'tv_needs_rep_value'", TextView.class);
    target.tv_goods_remark_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark_value, "field 'tv_goods_remark_value'", TextView.class);
    target.tv_goods_type_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_value, "field 'tv_goods_type_value'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_load_tag_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_load_tag_value, "field 'tv_goods_load_tag_value'", TextView.class);
    target.tv_goods_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight_value, "field 'tv_goods_weight_value'", TextView.class);
    target.tv_use_car_type = Utils.findRequiredViewAsType(source, R.id.tv_use_car_type, "field 'tv_use_car_type'", TextView.class);
    target.tv_goods_car_length = Utils.findRequiredViewAsType(source, R.id.tv_goods_car_length, "field 'tv_goods_car_length'", TextView.class);
    target.tv_goods_car_model = Utils.findRequiredViewAsType(source, R.id.tv_goods_car_model, "field 'tv_goods_car_model'", TextView.class);
    target.tv_goods_pack_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_pack_value, "field 'tv_goods_pack_value'", TextView.class);
    target.ll_driver_info_layout = Utils.findRequiredViewAsType(source, R.id.ll_driver_info_layout, "field 'll_driver_info_layout'", LinearLayout.class);
    target.iv_driver_img = Utils.findRequiredViewAsType(source, R.id.iv_driver_img, "field 'iv_driver_img'", SimpleDraweeView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.car_tag_value = Utils.findRequiredViewAsType(source, R.id.car_tag_value, "field 'car_tag_value'", TextView.class);
    target.tv_car_info_value = Utils.findRequiredViewAsType(source, R.id.tv_car_info_value, "field 'tv_car_info_value'", TextView.class);
    target.tv_location_info_value = Utils.findRequiredViewAsType(source, R.id.tv_location_info_value, "field 'tv_location_info_value'", TextView.class);
    // This view is both stored in the activity and given a click handler, so it is fetched as a
    // plain View first and cast afterwards; the description names both the field and the method
    // for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_location_btn, "field 'tv_location_btn' and method 'locationDriver'");
    target.tv_location_btn = Utils.castView(view, R.id.tv_location_btn, "field 'tv_location_btn'", TextView.class);
    view2131689735 = view;
    // The debouncing listener filters rapid repeat clicks and then calls the activity's handler
    // with no argument; the clicked view p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationDriver();
      }
    });
    // Same pattern as the location view: fetched once, cast into the field, kept here and given a
    // handler that calls callDriver.
    view = Utils.findRequiredView(source, R.id.tv_call_phone_btn, "field 'tv_call_phone_btn' and method 'callDriver'");
    target.tv_call_phone_btn = Utils.castView(view, R.id.tv_call_phone_btn, "field 'tv_call_phone_btn'", TextView.class);
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDriver();
      }
    });
    // The bottom buttons and their layout are only looked up and stored; no listener is attached
    // to them here.
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
    target.ll_bottom_button = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'll_bottom_button'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper marks. A second call throws,
   * because target is already null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    SourceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.target = null;

    // Nulling every field stops the activity from keeping the view tree reachable. Activity code
    // that uses these fields after unbind gets a NullPointerException.
    target.tv_goods_address_start = null;
    target.tv_goods_load_time = null;
    target.tv_goods_address_end = null;
    target.tv_goods_unload_time = null;
    target.tv_goods_time = null;
    target.tv_freight_price_value = null;
    target.tv_info_price_value = null;
    target.tv_info_price_name = null;
    target.tv_pay_method_value = null;
    target.tv_needs_rep_value = null;
    target.tv_goods_remark_value = null;
    target.tv_goods_type_value = null;
    target.tv_goods_name = null;
    target.tv_goods_load_tag_value = null;
    target.tv_goods_weight_value = null;
    target.tv_use_car_type = null;
    target.tv_goods_car_length = null;
    target.tv_goods_car_model = null;
    target.tv_goods_pack_value = null;
    target.ll_driver_info_layout = null;
    target.iv_driver_img = null;
    target.tv_driver_name = null;
    target.car_tag_value = null;
    target.tv_car_info_value = null;
    target.tv_location_info_value = null;
    target.tv_location_btn = null;
    target.tv_call_phone_btn = null;
    target.btn_left = null;
    target.btn_right = null;
    target.ll_bottom_button = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding
    // the activity. The fields are then dropped as well.
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
  }
}
