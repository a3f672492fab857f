/*
 * Connects a CarriageitemAdapter.ViewHolder to its row layout by looking up the three text views
 * and the row container by id and storing them on the holder. unbind clears those four fields and
 * the target reference, and throws if the bindings were already cleared, so it must be called at
 * most once per binding.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class CarriageitemAdapter$ViewHolder_ViewBinding<T extends CarriageitemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarriageitemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.tvCarriagesStart = Utils.findRequiredViewAsType(source, R.id.tv_carriages_start, "field 'tvCarriagesStart'", TextView.class);
    target.tvCarriagesTime = Utils.findRequiredViewAsType(source, R.id.tv_carriages_time, "field 'tvCarriagesTime'", TextView.class);
    target.tvCarriagesMoney = Utils.findRequiredViewAsType(source, R.id.tv_carriages_money, "field 'tvCarriagesMoney'", TextView.class);
    target.llCarriagelists = Utils.findRequiredViewAsType(source, R.id.ll_carriagelists, "field 'llCarriagelists'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarriagesStart = null;
    target.tvCarriagesTime = null;
    target.tvCarriagesMoney = null;
    target.llCarriagelists = null;

    this.target = null;
  }
}
