/*
 * Connects RemberPayPwdActivity to its layout. The constructor finds the three password fields by
 * id, stores them on the activity and wires the commit button to onViewClicked. unbind undoes all
 * of this.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.PayPwdEditText;

public class RemberPayPwdActivity_ViewBinding<T extends RemberPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button so that unbind can remove its listener.
   */
  private View view2131755453;

  @UiThread
  public RemberPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a PayPwdEditText.
    target.etPaypwd = Utils.findRequiredViewAsType(source, R.id.et_paypwd, "field 'etPaypwd'", PayPwdEditText.class);
    target.et_new_paypwd = Utils.findRequiredViewAsType(source, R.id.et_new_paypwd, "field 'et_new_paypwd'", PayPwdEditText.class);
    target.et_re_new_paypwd = Utils.findRequiredViewAsType(source, R.id.et_re_new_paypwd, "field 'et_re_new_paypwd'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_setpay_pwd_commit, "method 'onViewClicked'");
    view2131755453 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, which keeps a fast double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run once only, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPaypwd = null;
    target.et_new_paypwd = null;
    target.et_re_new_paypwd = null;

    // Clearing the listener drops its hold on target, and nulling the field drops the view itself.
    view2131755453.setOnClickListener(null);
    view2131755453 = null;

    this.target = null;
  }
}
