/*
 * Attaches AlipayCardUnBindActivity's two text fields and routes clicks on the submit button to
 * showUnBindDialog. The button view is kept so its listener can be removed later. unbind clears
 * the fields and the listener, and it may be called only once; a second call throws
 * IllegalStateException.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class AlipayCardUnBindActivity_ViewBinding implements Unbinder {
  private AlipayCardUnBindActivity target;

  private View btnSubmitView;

  @UiThread
  public AlipayCardUnBindActivity_ViewBinding(AlipayCardUnBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayCardUnBindActivity_ViewBinding(final AlipayCardUnBindActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tv_alipay_name = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tv_alipay_name'", TextView.class);
    target.tv_alipay_num = Utils.findRequiredViewAsType(source, R.id.tv_alipay_num, "field 'tv_alipay_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'showUnBindDialog'");
    btnSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUnBindDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayCardUnBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_alipay_name = null;
    target.tv_alipay_num = null;

    // Detaching the listener stops the button from holding a reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
