/*
 * Binds the two views of BankActivity. The constructor looks up rel_bank_wuka and bank_list in the
 * given source view and stores them in the target's fields, and unbind clears those fields and
 * drops the target.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class BankActivity_ViewBinding<T extends BankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type fails here, and the field name
    // goes into the error message.
    target.rel_bank_wuka = Utils.findRequiredViewAsType(source, R.id.rel_bank_wuka, "field 'rel_bank_wuka'", RelativeLayout.class);
    target.bank_list = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'bank_list'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbinding works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_bank_wuka = null;

    target.bank_list = null;

    this.target = null;
  }
}
