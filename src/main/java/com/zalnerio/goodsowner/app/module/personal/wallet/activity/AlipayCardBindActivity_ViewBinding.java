/*
 * Binds the three text views and the next button of AlipayCardBindActivity and routes button
 * clicks to clickNetButton through a DebouncingOnClickListener, which ignores rapid repeated
 * clicks. unbind clears the fields and detaches the click listener, and it may be called only
 * once.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class AlipayCardBindActivity_ViewBinding implements Unbinder {
  private AlipayCardBindActivity target;

  /**
   * Kept so that unbind can remove the click listener after target.btn_next has been nulled.
   */
  private View btnNextView;

  @UiThread
  public AlipayCardBindActivity_ViewBinding(AlipayCardBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayCardBindActivity_ViewBinding(final AlipayCardBindActivity target, View source) {
    this.target = target;

    target.tv_bank_card_person = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_person, "field 'tv_bank_card_person'", TextView.class);
    target.et_alipay_card_name = Utils.findRequiredViewAsType(source, R.id.et_alipay_card_name, "field 'et_alipay_card_name'", EditText.class);
    target.et_alipay_card_num = Utils.findRequiredViewAsType(source, R.id.et_alipay_card_num, "field 'et_alipay_card_num'", EditText.class);
    View view;
    // One lookup serves both the field and the click binding, so a missing btn_next fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNetButton'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target is captured, so the listener calls the activity this binding was built
        // for.
        target.clickNetButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayCardBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank_card_person = null;
    target.et_alipay_card_name = null;
    target.et_alipay_card_num = null;
    target.btn_next = null;

    // Removing the listener stops the button from holding a reference to the activity through it.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
