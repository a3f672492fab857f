/*
 * Looks up the name text and check box of a bank row by id into an OpenBankListAdapter.ViewHolder,
 * and nulls both fields on unbind.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class OpenBankListAdapter$ViewHolder_ViewBinding<T extends OpenBankListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OpenBankListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup fails with the quoted field name if its id is missing or the view has another
    // type.
    target.tv_openbanklist_name = Utils.findRequiredViewAsType(source, R.id.tv_openbanklist_name, "field 'tv_openbanklist_name'", TextView.class);
    target.openbanklist_item_check = Utils.findRequiredViewAsType(source, R.id.openbanklist_item_check, "field 'openbanklist_item_check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_openbanklist_name = null;
    target.openbanklist_item_check = null;

    this.target = null;
  }
}
