/*
 * Looks up the fourteen views of an order list row by resource id inside a source view, stores
 * each one in the matching field of an OrderListAdapter.ViewHolder, and clears those fields again
 * on unbind. The constructor must run first. unbind may then be called once, because it nulls the
 * stored target, and a second call finds null and throws.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.StartEndView;

public class OrderListAdapter$ViewHolder_ViewBinding<T extends OrderListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being filled until unbind; null here is the signal that the bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // has another type; the quoted field description is what that error message names.
    target.orderNumTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_num, "field 'orderNumTV'", TextView.class);
    target.createTimeTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_time, "field 'createTimeTV'", TextView.class);
    // The address view is looked up as the custom StartEndView type, so the layout must declare
    // that class under this id, not a plain TextView.
    target.addressSEV = Utils.findRequiredViewAsType(source, R.id.order_item_sev_address, "field 'addressSEV'", StartEndView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_money, "field 'moneyTV'", TextView.class);
    target.paytypeTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_paytype, "field 'paytypeTV'", TextView.class);
    target.loadtimeTV = Utils.findRequiredViewAsType(source, R.id.order_item_loadtime, "field 'loadtimeTV'", TextView.class);
    target.ortherTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_orther, "field 'ortherTV'", TextView.class);
    target.goodsInfoTV = Utils.findRequiredViewAsType(source, R.id.order_item_goods_info, "field 'goodsInfoTV'", TextView.class);
    target.carInfoTV = Utils.findRequiredViewAsType(source, R.id.order_item_car_info, "field 'carInfoTV'", TextView.class);
    target.bigBlueTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_big_blue, "field 'bigBlueTV'", TextView.class);
    target.bigWhiteTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_big_white, "field 'bigWhiteTV'", TextView.class);
    // The button container is bound as a RelativeLayout; the four button views below sit under the
    // same source and are looked up the same way.
    target.btnsRL = Utils.findRequiredViewAsType(source, R.id.order_item_rl_btns, "field 'btnsRL'", RelativeLayout.class);
    target.smallWhiteRightTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_small_white_right, "field 'smallWhiteRightTV'", TextView.class);
    target.smallWhiteLeftTV = Utils.findRequiredViewAsType(source, R.id.order_item_tv_small_white_left, "field 'smallWhiteLeftTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards repeated unbind: after the first call target is null, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the row's views, so a holder that
    // outlives its layout no longer keeps those views reachable.
    target.orderNumTV = null;
    target.createTimeTV = null;
    target.addressSEV = null;
    target.moneyTV = null;
    target.paytypeTV = null;
    target.loadtimeTV = null;
    target.ortherTV = null;
    target.goodsInfoTV = null;
    target.carInfoTV = null;
    target.bigBlueTV = null;
    target.bigWhiteTV = null;
    target.btnsRL = null;
    target.smallWhiteRightTV = null;
    target.smallWhiteLeftTV = null;

    // Cleared last, after all fields, so the null check above only trips once every view reference
    // has been released.
    this.target = null;
  }
}
