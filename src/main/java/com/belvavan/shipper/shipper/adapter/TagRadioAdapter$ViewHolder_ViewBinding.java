/*
 * Looks up the row's two radio buttons by id and stores them in the holder's cb and cb1 fields,
 * then clears both fields on unbind so the holder stops referencing those views.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class TagRadioAdapter$ViewHolder_ViewBinding<T extends TagRadioAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TagRadioAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.car_need_item_cb, "field 'cb'", RadioButton.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.car_need_item_cb1, "field 'cb1'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works only once per binding: a second call finds target already null and throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb = null;
    target.cb1 = null;

    this.target = null;
  }
}
