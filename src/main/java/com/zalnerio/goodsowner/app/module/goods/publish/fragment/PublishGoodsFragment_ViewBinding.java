/*
 * Connects a PublishGoodsFragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores it in the fragment's matching field. For each clickable
 * view it also installs a debouncing click listener that forwards to a no-argument handler on the
 * fragment. Each clickable view is kept in a private field here, so that unbind can detach its
 * listener later. Call unbind once, after construction: it nulls the fragment's view fields and
 * the listeners, and a second call throws IllegalStateException.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

/**
 * Implements Unbinder, so the fragment can hold this object and release every binding through one
 * unbind call when its views go away.
 */
public class PublishGoodsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound, set in the constructor. unbind sets it to null and uses that null
     * as its "already unbound" marker.
     */
    private PublishGoodsFragment target;

    /**
     * Each of these fields holds one view that received a click listener, kept only so unbind can
     * call setOnClickListener(null) on it. Views bound without a listener get no such field.
     */
    private View view2131689853;
    private View view2131689854;
    private View view2131689855;
    private View view2131689856;
    private View view2131689857;
    private View view2131689858;
    private View view2131689859;
    private View view2131689860;
    private View view2131689863;
    private View view2131689864;
    private View view2131689869;
    private View view2131689870;
    private View view2131689611;
    private View view2131689865;
    private View view2131689867;

    /**
     * Must run on the UI thread, and source is the root that all ids are searched under. Any id
     * missing from the layout makes findRequiredView throw, and the description string becomes
     * part of that error message. A wrong widget type makes castView throw. Either way the
     * fragment is left partly bound.
     */
    @UiThread
    public PublishGoodsFragment_ViewBinding(final PublishGoodsFragment target, View source) {
        this.target = target;

        // Reused as a temporary for every lookup. Each value is copied into its own field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_publish_start_address, "field 'tv_publish_start_address' and method 'selectStartAddress'");
        // Casts the found view to TextView; if the layout declares a different widget type under
        // this id, the cast fails with an exception that names the field.
        target.tv_publish_start_address = Utils.castView(view, R.id.tv_publish_start_address, "field 'tv_publish_start_address'", TextView.class);
        view2131689853 = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // pending, so a quick double tap runs selectStartAddress once. The View argument is
        // ignored because every handler here takes no parameters.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectStartAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_end_address, "field 'tv_publish_end_address' and method 'selectEndAddress'");
        target.tv_publish_end_address = Utils.castView(view, R.id.tv_publish_end_address, "field 'tv_publish_end_address'", TextView.class);
        view2131689854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectEndAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_start_time, "field 'tv_publish_start_time' and method 'selectStartTime'");
        target.tv_publish_start_time = Utils.castView(view, R.id.tv_publish_start_time, "field 'tv_publish_start_time'", TextView.class);
        view2131689855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectStartTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_end_time, "field 'tv_publish_end_time' and method 'selectEndTime'");
        target.tv_publish_end_time = Utils.castView(view, R.id.tv_publish_end_time, "field 'tv_publish_end_time'", TextView.class);
        view2131689856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectEndTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_goods_type, "field 'tv_publish_goods_type' and method 'selectGoodsType'");
        target.tv_publish_goods_type = Utils.castView(view, R.id.tv_publish_goods_type, "field 'tv_publish_goods_type'", TextView.class);
        view2131689857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectGoodsType();
            }
        });
        // A click on the goods-name view is forwarded to inputCompanyName, as written; renaming
        // either side means changing this pairing too.
        view = Utils.findRequiredView(source, R.id.tv_publish_goods_name, "field 'tv_publish_goods_name' and method 'inputCompanyName'");
        target.tv_publish_goods_name = Utils.castView(view, R.id.tv_publish_goods_name, "field 'tv_publish_goods_name'", TextView.class);
        view2131689858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputCompanyName();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_goods_weight, "field 'tv_publish_goods_weight' and method 'inputGoodsWeight'");
        target.tv_publish_goods_weight = Utils.castView(view, R.id.tv_publish_goods_weight, "field 'tv_publish_goods_weight'", TextView.class);
        view2131689859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputGoodsWeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_car_type, "field 'tv_publish_car_type' and method 'selectCarType'");
        target.tv_publish_car_type = Utils.castView(view, R.id.tv_publish_car_type, "field 'tv_publish_car_type'", TextView.class);
        view2131689860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCarType();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_freight_price, "field 'tv_publish_freight_price' and method 'inputFreightPrice'");
        target.tv_publish_freight_price = Utils.castView(view, R.id.tv_publish_freight_price, "field 'tv_publish_freight_price'", TextView.class);
        view2131689863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputFreightPrice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_pay_method, "field 'tv_publish_pay_method' and method 'selectPayMethod'");
        target.tv_publish_pay_method = Utils.castView(view, R.id.tv_publish_pay_method, "field 'tv_publish_pay_method'", TextView.class);
        view2131689864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPayMethod();
            }
        });
        // Bound by type only, with no listener. That is why no private view field is kept for it
        // and unbind only clears the fragment's reference.
        target.ll_need_receipt = Utils.findRequiredViewAsType(source, R.id.ll_need_receipt, "field 'll_need_receipt'", LinearLayout.class);
        // A CheckBox toggles its checked state inside performClick before the click listener runs.
        // So by the time selectReceipt is called, isChecked already shows the new state.
        view = Utils.findRequiredView(source, R.id.cbox_publish_receipt, "field 'cbox_publish_receipt' and method 'selectReceipt'");
        target.cbox_publish_receipt = Utils.castView(view, R.id.cbox_publish_receipt, "field 'cbox_publish_receipt'", CheckBox.class);
        view2131689869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectReceipt();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_goods_remark, "field 'tv_publish_goods_remark' and method 'inputRemark'");
        target.tv_publish_goods_remark = Utils.castView(view, R.id.tv_publish_goods_remark, "field 'tv_publish_goods_remark'", TextView.class);
        view2131689870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputRemark();
            }
        });
        // The submit button goes through the same debouncing listener, so a rapid double tap calls
        // submitDatas once rather than twice.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submitDatas'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view2131689611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitDatas();
            }
        });
        // The handler name uses underscores, unlike the other handlers. The binding only needs the
        // fragment to expose select_delivery_method exactly as named here.
        view = Utils.findRequiredView(source, R.id.tv_publish_delivery_method, "field 'tv_publish_delivery_method' and method 'select_delivery_method'");
        target.tv_publish_delivery_method = Utils.castView(view, R.id.tv_publish_delivery_method, "field 'tv_publish_delivery_method'", TextView.class);
        view2131689865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select_delivery_method();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_delivery_fee, "field 'tv_publish_delivery_fee' and method 'input_tv_publish_delivery_fee'");
        target.tv_publish_delivery_fee = Utils.castView(view, R.id.tv_publish_delivery_fee, "field 'tv_publish_delivery_fee'", TextView.class);
        view2131689867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.input_tv_publish_delivery_fee();
            }
        });
        // These three views are bound without listeners. tv_car_temperature is cast to EditText
        // rather than TextView, so the layout must declare an EditText under that id.
        target.tv_publish_delivery_fee_container = Utils.findRequiredViewAsType(source, R.id.tv_publish_delivery_fee_container, "field 'tv_publish_delivery_fee_container'", LinearLayout.class);
        target.ll_car_temperature = Utils.findRequiredViewAsType(source, R.id.ll_car_temperature, "field 'll_car_temperature'", LinearLayout.class);
        target.tv_car_temperature = Utils.findRequiredViewAsType(source, R.id.tv_car_temperature, "field 'tv_car_temperature'", EditText.class);
    }

    /**
     * CallSuper requires any subclass override to call this method, otherwise the view fields and
     * listeners below would never be cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        PublishGoodsFragment target = this.target;
        // A second unbind, or an unbind after a failed one, finds target already null and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling below, so that a repeat call is caught by the check
        // above even if something later in this method throws.
        this.target = null;

        // Dropping these references lets the fragment outlive its view hierarchy without keeping
        // the old views in memory.
        target.tv_publish_start_address = null;
        target.tv_publish_end_address = null;
        target.tv_publish_start_time = null;
        target.tv_publish_end_time = null;
        target.tv_publish_goods_type = null;
        target.tv_publish_goods_name = null;
        target.tv_publish_goods_weight = null;
        target.tv_publish_car_type = null;
        target.tv_publish_freight_price = null;
        target.tv_publish_pay_method = null;
        target.ll_need_receipt = null;
        target.cbox_publish_receipt = null;
        target.tv_publish_goods_remark = null;
        target.btn_submit = null;
        target.tv_publish_delivery_method = null;
        target.tv_publish_delivery_fee = null;
        target.tv_publish_delivery_fee_container = null;
        target.ll_car_temperature = null;
        target.tv_car_temperature = null;

        // Each anonymous listener captures the fragment through the final target parameter.
        // Removing the listeners breaks the link from these views back to the fragment, and
        // nulling the field releases the view itself.
        view2131689853.setOnClickListener(null);
        view2131689853 = null;
        view2131689854.setOnClickListener(null);
        view2131689854 = null;
        view2131689855.setOnClickListener(null);
        view2131689855 = null;
        view2131689856.setOnClickListener(null);
        view2131689856 = null;
        view2131689857.setOnClickListener(null);
        view2131689857 = null;
        view2131689858.setOnClickListener(null);
        view2131689858 = null;
        view2131689859.setOnClickListener(null);
        view2131689859 = null;
        view2131689860.setOnClickListener(null);
        view2131689860 = null;
        view2131689863.setOnClickListener(null);
        view2131689863 = null;
        view2131689864.setOnClickListener(null);
        view2131689864 = null;
        view2131689869.setOnClickListener(null);
        view2131689869 = null;
        view2131689870.setOnClickListener(null);
        view2131689870 = null;
        view2131689611.setOnClickListener(null);
        view2131689611 = null;
        view2131689865.setOnClickListener(null);
        view2131689865 = null;
        // The last listener removed; the listener fields must match, one for one, the views that
        // got a listener in the constructor.
        view2131689867.setOnClickListener(null);
        view2131689867 = null;
    }
}
