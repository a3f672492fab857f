/*
 * Looks up the twelve view fields of a RePayMentAdapter.ViewHolder by id under a row's root and
 * nulls them again on unbind. The fields cover the order number, load time, repayment status,
 * account amount, late fee and total texts, their icons, and the pay button with its container.
 * The constructor fills every field before it returns. unbind clears each field and the target, so
 * a second call throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class RePayMentAdapter$ViewHolder_ViewBinding<T extends RePayMentAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it back to null and checks it there to catch a repeated
   * call.
   */
  protected T target;

  @UiThread
  public RePayMentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes its field name into the error, so a layout that drops an id or changes a
    // view's type reports exactly which field failed.
    target.ivOddNum = Utils.findRequiredViewAsType(source, R.id.iv_odd_num, "field 'ivOddNum'", ImageView.class);
    target.tvOddContent = Utils.findRequiredViewAsType(source, R.id.tv_odd_content, "field 'tvOddContent'", TextView.class);
    target.tvRepayMoney = Utils.findRequiredViewAsType(source, R.id.tv_repay_money, "field 'tvRepayMoney'", TextView.class);
    target.ivLoadTime = Utils.findRequiredViewAsType(source, R.id.iv_load_time, "field 'ivLoadTime'", ImageView.class);
    target.tvLoadContent = Utils.findRequiredViewAsType(source, R.id.tv_load_content, "field 'tvLoadContent'", TextView.class);
    target.tvIsrepayContent = Utils.findRequiredViewAsType(source, R.id.tv_isrepay_content, "field 'tvIsrepayContent'", TextView.class);
    target.ivAcountAmount = Utils.findRequiredViewAsType(source, R.id.iv_acount_amount, "field 'ivAcountAmount'", ImageView.class);
    target.tvAcountAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_acount_amount_content, "field 'tvAcountAmountContent'", TextView.class);
    target.ivLateFee = Utils.findRequiredViewAsType(source, R.id.iv_late_fee, "field 'ivLateFee'", ImageView.class);
    target.tvLateFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_late_fee_money, "field 'tvLateFeeMoney'", TextView.class);
    target.btnGotorepay = Utils.findRequiredViewAsType(source, R.id.btn_gotorepay, "field 'btnGotorepay'", Button.class);
    target.reGotorepay = Utils.findRequiredViewAsType(source, R.id.re_gotorepay, "field 'reGotorepay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the target is null, every later unbind throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOddNum = null;
    target.tvOddContent = null;
    target.tvRepayMoney = null;
    target.ivLoadTime = null;
    target.tvLoadContent = null;
    target.tvIsrepayContent = null;
    target.ivAcountAmount = null;
    target.tvAcountAmountContent = null;
    target.ivLateFee = null;
    target.tvLateFeeMoney = null;
    target.btnGotorepay = null;
    target.reGotorepay = null;

    this.target = null;
  }
}
