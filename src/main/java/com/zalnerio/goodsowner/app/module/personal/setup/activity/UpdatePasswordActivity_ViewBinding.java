/*
 * Binds UpdatePasswordActivity's layout views to its fields and connects four clickable views to
 * its handlers. Required views are found by id under the given root and cast to their field types.
 * The three eye icons all forward to pswEyes, passing the tapped view. The next button forwards to
 * updatePsw. Clickable views are also kept here so unbind can remove their listeners after
 * clearing the activity's fields. A second unbind throws.
 */
package com.zalnerio.goodsowner.app.module.personal.setup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UpdatePasswordActivity target;

  /**
   * Listener-bearing views kept apart from the activity's fields so unbind can detach them after
   * those fields are nulled.
   */
  private View oldPswEyesView;
  private View pswEyesView;
  private View surePswEyesView;
  private View nextView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Searches the whole window, so the activity's content view must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The layout row and the text fields have no click handler, so a combined lookup and cast is
    // enough.
    target.ll_old_psw_layout = Utils.findRequiredViewAsType(source, R.id.ll_old_psw_layout, "field 'll_old_psw_layout'", LinearLayout.class);
    target.et_psw_old = Utils.findRequiredViewAsType(source, R.id.et_psw_old, "field 'et_psw_old'", EditText.class);
    // Missing ids throw, and the field and method named in this string make up the error message.
    view = Utils.findRequiredView(source, R.id.iv_psw_old_eyes, "field 'iv_psw_old_eyes' and method 'pswEyes'");
    target.iv_psw_old_eyes = Utils.castView(view, R.id.iv_psw_old_eyes, "field 'iv_psw_old_eyes'", ImageView.class);
    oldPswEyesView = view;
    // Debounced across all bound views, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casts the clicked view to ImageView for pswEyes's single parameter. The method name and
        // indexes are used only to describe a failed cast. pswEyes then switches on the view's id.
        target.pswEyes((ImageView) Utils.castParam(p0, "doClick", 0, "pswEyes", 0));
      }
    });
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_eyes, "field 'iv_psw_eyes' and method 'pswEyes'");
    target.iv_psw_eyes = Utils.castView(view, R.id.iv_psw_eyes, "field 'iv_psw_eyes'", ImageView.class);
    pswEyesView = view;
    // Same handler as the old-password icon; the view passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pswEyes((ImageView) Utils.castParam(p0, "doClick", 0, "pswEyes", 0));
      }
    });
    target.et_psw_sure = Utils.findRequiredViewAsType(source, R.id.et_psw_sure, "field 'et_psw_sure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_sure_eyes, "field 'iv_psw_sure_eyes' and method 'pswEyes'");
    target.iv_psw_sure_eyes = Utils.castView(view, R.id.iv_psw_sure_eyes, "field 'iv_psw_sure_eyes'", ImageView.class);
    surePswEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pswEyes((ImageView) Utils.castParam(p0, "doClick", 0, "pswEyes", 0));
      }
    });
    // The next button must be a Button in the layout, or the cast fails with this description.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'updatePsw'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePsw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Throws on a second unbind instead of nulling views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_old_psw_layout = null;
    target.et_psw_old = null;
    target.iv_psw_old_eyes = null;
    target.et_psw = null;
    target.iv_psw_eyes = null;
    target.et_psw_sure = null;
    target.iv_psw_sure_eyes = null;
    target.btn_next = null;

    // Detaching the listeners releases the anonymous classes that refer to the activity.
    oldPswEyesView.setOnClickListener(null);
    oldPswEyesView = null;
    pswEyesView.setOnClickListener(null);
    pswEyesView = null;
    surePswEyesView.setOnClickListener(null);
    surePswEyesView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
