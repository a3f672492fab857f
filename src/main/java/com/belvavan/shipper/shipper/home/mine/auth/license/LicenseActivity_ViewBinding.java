// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.auth.license;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LicenseActivity_ViewBinding implements Unbinder {
  private LicenseActivity target;

  /**
   * This field and the next keep the two click targets so unbind can detach their listeners.
   */
  private View view2131362404;

  private View view2131362403;

  @UiThread
  public LicenseActivity_ViewBinding(LicenseActivity target) {
    // Searches from the decor view, so the activity must have set its content view, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseActivity_ViewBinding(final LicenseActivity target, View source) {
    this.target = target;

    View view;
    // The license image is both a field and a click target, so one lookup is cast to ImageView and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.license_ac_iv_license, "field 'licenseIV' and method 'onViewClicked'");
    target.licenseIV = Utils.castView(view, R.id.license_ac_iv_license, "field 'licenseIV'", ImageView.class);
    view2131362404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The watermark image is only read by the activity, so it gets no listener.
    target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.license_ac_iv_license_watermark, "field 'watermarkIV'", ImageView.class);
    // The confirm button is bound for its click alone; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.license_ac_btn_ok, "method 'onViewClicked'");
    view2131362403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets call onViewClicked(p0), so the activity tells them apart by p0.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseActivity target = this.target;
    // A second unbind fails here because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseIV = null;
    target.watermarkIV = null;

    // Only the two views that got listeners are cleared; watermarkIV never had one.
    view2131362404.setOnClickListener(null);
    view2131362404 = null;
    view2131362403.setOnClickListener(null);
    view2131362403 = null;
  }
}
