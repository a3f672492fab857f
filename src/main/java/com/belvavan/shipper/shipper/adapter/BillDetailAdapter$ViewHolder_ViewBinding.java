/*
 * Generated ButterKnife binding for BillDetailAdapter.ViewHolder: the constructor looks up the
 * five row views by id in the item view and stores them in the holder, and unbind sets them back
 * to null.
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

public class BillDetailAdapter$ViewHolder_ViewBinding<T extends BillDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the stated
    // type; the quoted field name goes into that error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.img_billdetail_type, "field 'iv'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.txt_billdetail_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.txt_billdetail_time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.txt_billdetail_trademoney, "field 'money'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.txt_billdetail_type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.date = null;
    target.time = null;
    target.money = null;
    target.type = null;

    this.target = null;
  }
}
