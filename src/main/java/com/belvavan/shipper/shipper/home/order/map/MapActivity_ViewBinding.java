/*
 * Binds MapActivity's address text and auto-refresh checkbox from the source view. unbind() nulls
 * both fields and clears the target, so a second unbind throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.order.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.map_ac_tv_address, "field 'addressTV'", TextView.class);
    target.timeCB = Utils.findRequiredViewAsType(source, R.id.map_ac_cb, "field 'timeCB'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressTV = null;
    target.timeCB = null;

    this.target = null;
  }
}
