package com.zalnerio.goodsowner.app.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  private View btnGetVcodeView;
  private View btnNextView;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPswActivity target = this.target;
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
