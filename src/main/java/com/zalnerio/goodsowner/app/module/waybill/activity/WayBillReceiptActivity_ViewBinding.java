/*
 * Connects WayBillReceiptActivity's annotated fields and click methods to the views in its layout.
 * The constructor finds each required view in the source view and wires btn_left to
 * receiptQualified and btn_right to receiptUnQualified. It keeps the two buttons in fields so that
 * their listeners can be removed later. unbind reverses all of this and may run only once.
 */
package com.zalnerio.goodsowner.app.module.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class WayBillReceiptActivity_ViewBinding implements Unbinder {
  private WayBillReceiptActivity target;

  private View view2131689738;

  private View view2131689739;

  @UiThread
  public WayBillReceiptActivity_ViewBinding(WayBillReceiptActivity target) {
    // For an activity, the window's decor view is searched, so any view in its content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayBillReceiptActivity_ViewBinding(final WayBillReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type; the quoted text
    // names the field in that error.
    target.ll_bottom_button = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'll_bottom_button'", LinearLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'receiptQualified'");
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
    view2131689738 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, which then
    // calls the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.receiptQualified();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'receiptUnQualified'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", Button.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.receiptUnQualified();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillReceiptActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom_button = null;
    target.rcy_view = null;
    target.btn_left = null;
    target.btn_right = null;

    // The listeners are removed from the stored buttons so they no longer hold a reference to the
    // activity.
    view2131689738.setOnClickListener(null);
    view2131689738 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
  }
}
