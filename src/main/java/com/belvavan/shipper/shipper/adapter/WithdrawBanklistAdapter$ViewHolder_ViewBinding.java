/*
 * Finds the check mark, bank logo, bank name, card number text and clickable row container of one
 * bank card row by id and stores them in the holder's five fields. Unbinding clears all five
 * fields and drops the holder reference, and a second unbind throws because target is already
 * null.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class WithdrawBanklistAdapter$ViewHolder_ViewBinding<T extends WithdrawBanklistAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawBanklistAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout missing any of these ids fails at bind time with
    // the field name in the error.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.bank_pic = Utils.findRequiredViewAsType(source, R.id.bank_pic, "field 'bank_pic'", ImageView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    target.re_with_draw_bank_list = Utils.findRequiredViewAsType(source, R.id.re_with_draw_bank_list, "field 're_with_draw_bank_list'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_check = null;
    target.bank_pic = null;
    target.bank_name = null;
    target.bank_num = null;
    target.re_with_draw_bank_list = null;

    this.target = null;
  }
}
