/*
 * Looks up the nine views of a payment row by resource id inside a source view, stores them in a
 * PayMentAdapter.ViewHolder's fields, and nulls them again on unbind. Binding happens in the
 * constructor. unbind may follow only once, because the cleared target makes a second call throw.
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

public class PayMentAdapter$ViewHolder_ViewBinding<T extends PayMentAdapter.ViewHolder> implements Unbinder {
  /**
   * Stays set until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public PayMentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type; the quoted text names the field in that error.
    target.iv_operation_type = Utils.findRequiredViewAsType(source, R.id.iv_operation_type, "field 'iv_operation_type'", ImageView.class);
    target.tv_whitch_operation_type = Utils.findRequiredViewAsType(source, R.id.tv_whitch_operation_type, "field 'tv_whitch_operation_type'", TextView.class);
    target.tv_listtime = Utils.findRequiredViewAsType(source, R.id.tv_listtime, "field 'tv_listtime'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_lateorsermoney = Utils.findRequiredViewAsType(source, R.id.tv_lateorsermoney, "field 'tv_lateorsermoney'", TextView.class);
    target.tv_repayment = Utils.findRequiredViewAsType(source, R.id.tv_repayment, "field 'tv_repayment'", TextView.class);
    target.tv_latefee = Utils.findRequiredViewAsType(source, R.id.tv_latefee, "field 'tv_latefee'", TextView.class);
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_creatdate = Utils.findRequiredViewAsType(source, R.id.tv_creatdate, "field 'tv_creatdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference lets the row's views be released even if the holder object is
    // kept.
    target.iv_operation_type = null;
    target.tv_whitch_operation_type = null;
    target.tv_listtime = null;
    target.tv_money = null;
    target.tv_lateorsermoney = null;
    target.tv_repayment = null;
    target.tv_latefee = null;
    target.tv_orderid = null;
    target.tv_creatdate = null;

    // Cleared after the fields so the guard above only trips once all references are gone.
    this.target = null;
  }
}
