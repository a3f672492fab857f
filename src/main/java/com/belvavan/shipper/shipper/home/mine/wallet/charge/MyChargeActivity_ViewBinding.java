/*
 * Binds and unbinds the title-bar view of the top-up screen. The constructor finds the view by id
 * in the given root and stores it on the activity, and unbind clears it again.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.charge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class MyChargeActivity_ViewBinding<T extends MyChargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyChargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view found is not a TitleView.
    target.chargeTitle = Utils.findRequiredViewAsType(source, R.id.charge_title, "field 'chargeTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run once only, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chargeTitle = null;

    this.target = null;
  }
}
