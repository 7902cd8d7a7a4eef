/*
 * Wires the phone-number change screen's layout to its activity through ButterKnife. The
 * constructor finds the phone and code inputs and the two buttons by id, assigns them to the
 * activity's fields, and sends clicks on the code button to getVCode and clicks on the next button
 * to update. The button views are kept so that unbind can remove their listeners. unbind may run
 * once per binding: it nulls the activity's fields and listeners, and a repeat call throws
 * IllegalStateException.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class UpdateTelPhoneActivity_ViewBinding implements Unbinder {
  private UpdateTelPhoneActivity target;

  private View btnGetVcodeView;
  private View btnNextView;

  @UiThread
  public UpdateTelPhoneActivity_ViewBinding(UpdateTelPhoneActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTelPhoneActivity_ViewBinding(final UpdateTelPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_vcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'et_vcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_vcode, "field 'btn_get_vcode' and method 'getVCode'");
    target.btn_get_vcode = Utils.castView(view, R.id.btn_get_vcode, "field 'btn_get_vcode'", Button.class);
    btnGetVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVCode();
      }
    });
    // In this binding the next button calls update, matching the activity's @OnClick on update
    // rather than a next method.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'update'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTelPhoneActivity target = this.target;
    // target becomes null after the first unbind, so calling unbind twice lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_vcode = null;
    target.btn_get_vcode = null;
    target.btn_next = null;

    btnGetVcodeView.setOnClickListener(null);
    btnGetVcodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
