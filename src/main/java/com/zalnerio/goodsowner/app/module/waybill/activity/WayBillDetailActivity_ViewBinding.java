/*
 * Connects a WayBillDetailActivity to the views of its layout: the constructor looks up every
 * required view by id, stores it in the activity's fields, and attaches click handlers to seven of
 * them that call the matching activity methods. The seven clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. unbind reverses the
 * constructor by nulling each activity field and each listener, and it may run only once per
 * instance. Both the constructor and unbind are marked for the UI thread.
 */
package com.zalnerio.goodsowner.app.module.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.stepview.HorizontalStepView;

public class WayBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null and uses that null as the sign
   * that the bindings were already cleared.
   */
  private WayBillDetailActivity target;

  /**
   * Holds the clickable view whose listener calls clickLocation, kept only so unbind can remove
   * that listener. Each of the seven view fields here has the same role for one clickable view.
   */
  private View view2131689750;

  private View view2131689767;

  private View view2131689770;

  private View view2131689771;

  private View view2131689773;

  private View view2131689776;

  private View view2131689611;

  /**
   * Searches the window's decor view, so any view in the activity's window can be found. The
   * activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public WayBillDetailActivity_ViewBinding(WayBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. Binding stops with an exception at the first id that
   * is absent or whose view is not of the expected type, so the layout and the fields must match
   * exactly.
   */
  @UiThread
  public WayBillDetailActivity_ViewBinding(final WayBillDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each of the seven views that need both a field and a click
    // listener.
    View view;
    target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", HorizontalStepView.class);
    target.tv_goods_address_start = Utils.findRequiredViewAsType(source, R.id.tv_goods_address_start, "field 'tv_goods_address_start'", TextView.class);
    target.tv_goods_address_end = Utils.findRequiredViewAsType(source, R.id.tv_goods_address_end, "field 'tv_goods_address_end'", TextView.class);
    // Clickable views are fetched as a plain View and cast separately, because the uncast View is
    // what gets stored for listener removal. The description string names both the field and the
    // method so lookup errors can report them.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'clickLocation'");
    target.iv_location = Utils.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
    view2131689750 = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released on the main thread. A quick double tap on this icon therefore calls
    // clickLocation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.tv_goods_car_length_model = Utils.findRequiredViewAsType(source, R.id.tv_goods_car_length_model, "field 'tv_goods_car_length_model'", TextView.class);
    target.tv_service_price_name = Utils.findRequiredViewAsType(source, R.id.tv_service_price_name, "field 'tv_service_price_name'", TextView.class);
    target.tv_service_price_value = Utils.findRequiredViewAsType(source, R.id.tv_service_price_value, "field 'tv_service_price_value'", TextView.class);
    target.tv_freight_price_value = Utils.findRequiredViewAsType(source, R.id.tv_freight_price_value, "field 'tv_freight_price_value'", TextView.class);
    target.tv_goods_use_car_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_use_car_type, "field 'tv_goods_use_car_type'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.tv_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.tv_pay_info_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_info_value, "field 'tv_pay_info_value'", TextView.class);
    target.tv_pay_status_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_value, "field 'tv_pay_status_value'", TextView.class);
    target.tv_pay_status_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_name, "field 'tv_pay_status_name'", TextView.class);
    target.tv_unload_tag = Utils.findRequiredViewAsType(source, R.id.tv_unload_tag, "field 'tv_unload_tag'", TextView.class);
    target.ll_goods_time_layout = Utils.findRequiredViewAsType(source, R.id.ll_goods_time_layout, "field 'll_goods_time_layout'", LinearLayout.class);
    target.tv_goods_time_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_time_name, "field 'tv_goods_time_name'", TextView.class);
    target.tv_goods_time_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_time_value, "field 'tv_goods_time_value'", TextView.class);
    target.tv_goods_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_driver_name, "field 'tv_goods_driver_name'", TextView.class);
    // Tapping the driver phone text calls clickCallDriver. The same fetch, cast, store and listen
    // sequence repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.tv_goods_driver_phone, "field 'tv_goods_driver_phone' and method 'clickCallDriver'");
    target.tv_goods_driver_phone = Utils.castView(view, R.id.tv_goods_driver_phone, "field 'tv_goods_driver_phone'", TextView.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCallDriver();
      }
    });
    target.ll_contact_layout = Utils.findRequiredViewAsType(source, R.id.ll_contact_layout, "field 'll_contact_layout'", LinearLayout.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_contact_phone' and method 'clickCallContact'");
    target.tv_contact_phone = Utils.castView(view, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCallContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_load_receipt_layout, "field 'll_goods_load_receipt_layout' and method 'clickLoadReceipt'");
    target.ll_goods_load_receipt_layout = Utils.castView(view, R.id.ll_goods_load_receipt_layout, "field 'll_goods_load_receipt_layout'", LinearLayout.class);
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoadReceipt();
      }
    });
    target.tv_goods_load_receipt_status = Utils.findRequiredViewAsType(source, R.id.tv_goods_load_receipt_status, "field 'tv_goods_load_receipt_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_unload_receipt_layout, "field 'll_goods_unload_receipt_layout' and method 'clickUnloadReceipt'");
    target.ll_goods_unload_receipt_layout = Utils.castView(view, R.id.ll_goods_unload_receipt_layout, "field 'll_goods_unload_receipt_layout'", LinearLayout.class);
    view2131689773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUnloadReceipt();
      }
    });
    target.tv_goods_unload_receipt_status = Utils.findRequiredViewAsType(source, R.id.tv_goods_unload_receipt_status, "field 'tv_goods_unload_receipt_status'", TextView.class);
    target.tv_goods_remark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tv_goods_remark'", TextView.class);
    target.ll_express_num_layout = Utils.findRequiredViewAsType(source, R.id.ll_express_num_layout, "field 'll_express_num_layout'", LinearLayout.class);
    target.tv_express_num_value = Utils.findRequiredViewAsType(source, R.id.tv_express_num_value, "field 'tv_express_num_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_layout, "field 'tv_agreement_layout' and method 'clickAgreement'");
    target.tv_agreement_layout = Utils.castView(view, R.id.tv_agreement_layout, "field 'tv_agreement_layout'", TextView.class);
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgreement();
      }
    });
    target.ll_bottom_button = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'll_bottom_button'", LinearLayout.class);
    // btn_submit is the last clickable view bound, and its stored View is the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'clickSubmitBtn'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131689611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitBtn();
      }
    });
  }

  /**
   * Can succeed only once. The first call nulls target, so a second call throws
   * IllegalStateException instead of touching the views again. Afterwards every bound field of the
   * activity is null, and the activity must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the instance already counts as unbound even if a later
    // step throws.
    this.target = null;

    target.step_view = null;
    target.tv_goods_address_start = null;
    target.tv_goods_address_end = null;
    target.iv_location = null;
    target.tv_goods_info = null;
    target.tv_car_number = null;
    target.tv_goods_car_length_model = null;
    target.tv_service_price_name = null;
    target.tv_service_price_value = null;
    target.tv_freight_price_value = null;
    target.tv_goods_use_car_type = null;
    target.tv_goods_number = null;
    target.tv_sign_time = null;
    target.tv_pay_info_value = null;
    target.tv_pay_status_value = null;
    target.tv_pay_status_name = null;
    target.tv_unload_tag = null;
    target.ll_goods_time_layout = null;
    target.tv_goods_time_name = null;
    target.tv_goods_time_value = null;
    target.tv_goods_driver_name = null;
    target.tv_goods_driver_phone = null;
    target.ll_contact_layout = null;
    target.tv_contact_name = null;
    target.tv_contact_phone = null;
    target.ll_goods_load_receipt_layout = null;
    target.tv_goods_load_receipt_status = null;
    target.ll_goods_unload_receipt_layout = null;
    target.tv_goods_unload_receipt_status = null;
    target.tv_goods_remark = null;
    target.ll_express_num_layout = null;
    target.tv_express_num_value = null;
    target.tv_agreement_layout = null;
    target.ll_bottom_button = null;
    target.btn_submit = null;

    // Listeners are removed because each anonymous listener holds the activity. The stored views
    // are non-null here because the constructor set all seven before it returned.
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689611.setOnClickListener(null);
    view2131689611 = null;
  }
}
