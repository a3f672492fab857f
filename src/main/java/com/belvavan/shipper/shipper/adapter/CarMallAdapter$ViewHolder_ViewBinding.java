/*
 * Generated ButterKnife binding for CarMallAdapter.ViewHolder: the constructor finds the image,
 * name, price and down-price views by id in the item view and stores them in the holder, and
 * unbind sets them back to null.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class CarMallAdapter$ViewHolder_ViewBinding<T extends CarMallAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarMallAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from car_mall_item or the view found has another
    // type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.car_mall_item_iv, "field 'iv'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.car_mall_item_tv_name, "field 'nameTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.car_mall_item_tv_price, "field 'priceTV'", TextView.class);
    target.downTV = Utils.findRequiredViewAsType(source, R.id.car_mall_item_tv_down, "field 'downTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.nameTV = null;
    target.priceTV = null;
    target.downTV = null;

    this.target = null;
  }
}
