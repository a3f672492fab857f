/*
 * Looks up the six view fields of a ChooseGoodsAdapter.ViewHolder in the row by resource id and
 * stores them on the holder: time, goods info, money, pay type, checkbox and the start/end view.
 * unbind clears them again.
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
import com.belvavan.shipper.shipper.view.StartEndView;

public class ChooseGoodsAdapter$ViewHolder_ViewBinding<T extends ChooseGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not the declared type, naming the field in the
    // message.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.choose_goods_item_tv_time, "field 'timeTV'", TextView.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.choose_goods_item_tv_goods_info, "field 'infoTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.choose_goods_item_tv_money, "field 'moneyTV'", TextView.class);
    target.payTypeTV = Utils.findRequiredViewAsType(source, R.id.choose_goods_item_tv_pay_type, "field 'payTypeTV'", TextView.class);
    target.checkCB = Utils.findRequiredViewAsType(source, R.id.choose_goods_item_cb_check, "field 'checkCB'", CheckBox.class);
    target.addresSEV = Utils.findRequiredViewAsType(source, R.id.choose_goods_item_sev_address, "field 'addresSEV'", StartEndView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTV = null;
    target.infoTV = null;
    target.moneyTV = null;
    target.payTypeTV = null;
    target.checkCB = null;
    target.addresSEV = null;

    // Cleared after the fields so that a later unbind trips the check above.
    this.target = null;
  }
}
