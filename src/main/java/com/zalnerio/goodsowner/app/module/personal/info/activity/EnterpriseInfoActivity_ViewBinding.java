/*
 * Binds EnterpriseInfoActivity's annotated views for ButterKnife and wires its four clickable rows
 * to their handler methods. The constructor finds each view by id under the source view, stores it
 * into the activity's field and, for clickable rows, attaches a debouncing listener that calls the
 * matching method. Every lookup uses a required-view call that fails when the id is absent, so
 * binding must happen after the layout is inflated. unbind reverses all of this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.zalnerio.goodsowner.app.module.personal.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnerio.goodsowner.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and null marks the bindings as already
   * released.
   */
  private EnterpriseInfoActivity target;

  /**
   * Photo row, kept so unbind can remove its listener.
   */
  private View view2131689650;

  /**
   * QR code row, kept for listener removal.
   */
  private View view2131689651;

  /**
   * Enterprise certification row, kept for listener removal.
   */
  private View view2131689654;

  /**
   * Person certification row, kept for listener removal.
   */
  private View view2131689652;

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInfoActivity_ViewBinding(final EnterpriseInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_photo_layout, "field 'll_photo_layout' and method 'uploadPhoto'");
    target.ll_photo_layout = Utils.castView(view, R.id.ll_photo_layout, "field 'll_photo_layout'", LinearLayout.class);
    view2131689650 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs uploadPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.uploadPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code_layout, "field 'll_qr_code_layout' and method 'uploadWeb'");
    target.ll_qr_code_layout = Utils.castView(view, R.id.ll_qr_code_layout, "field 'll_qr_code_layout'", LinearLayout.class);
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.uploadWeb();
      }
    });
    // The avatar view has no click binding, so only its field is set.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ll_enterprise_cer_layout, "field 'll_enterprise_cer_layout' and method 'enterpriseCertification'");
    target.ll_enterprise_cer_layout = Utils.castView(view, R.id.ll_enterprise_cer_layout, "field 'll_enterprise_cer_layout'", LinearLayout.class);
    view2131689654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enterpriseCertification();
      }
    });
    target.tv_certification_status = Utils.findRequiredViewAsType(source, R.id.tv_certification_status, "field 'tv_certification_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enterprise_person_layout, "field 'll_enterprise_person_layout' and method 'personCertification'");
    target.ll_enterprise_person_layout = Utils.castView(view, R.id.ll_enterprise_person_layout, "field 'll_enterprise_person_layout'", LinearLayout.class);
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personCertification();
      }
    });
    target.tv_certification_preson_status = Utils.findRequiredViewAsType(source, R.id.tv_certification_preson_status, "field 'tv_certification_preson_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInfoActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_photo_layout = null;
    target.ll_qr_code_layout = null;
    target.iv_photo = null;
    target.ll_enterprise_cer_layout = null;
    target.tv_certification_status = null;
    target.ll_enterprise_person_layout = null;
    target.tv_certification_preson_status = null;

    // Removing each listener drops the row's reference to the activity through the listener's
    // captured target.
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131689654.setOnClickListener(null);
    view2131689654 = null;
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
  }
}
