/*
 * Connects a CarNeedAdapter.ViewHolder to its row by finding the two radio buttons by id and
 * storing them on the holder; unbind nulls them and the target, so a second unbind throws.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class CarNeedAdapter$ViewHolder_ViewBinding<T extends CarNeedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarNeedAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.car_need_item_cb, "field 'cb'", RadioButton.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.car_need_item_cb1, "field 'cb1'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb = null;
    target.cb1 = null;

    this.target = null;
  }
}
