// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.register.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ProgressWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.agreementPweb = Utils.findRequiredViewAsType(source, R.id.agreement_pweb, "field 'agreementPweb'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementPweb = null;
  }
}
