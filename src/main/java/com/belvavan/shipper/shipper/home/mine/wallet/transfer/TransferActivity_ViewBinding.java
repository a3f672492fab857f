/*
 * Binds TransferActivity's title view by id from the source view and clears it again in unbind, so
 * the activity keeps no view reference afterwards.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransferActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.transferTitle = Utils.findRequiredViewAsType(source, R.id.transfer_title, "field 'transferTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transferTitle = null;

    this.target = null;
  }
}
