/*
 * Assigns RePaymentActivity's view fields from a source view and routes repay-button clicks to
 * onViewClicked, then clears all of it again in unbind.
 */
package com.belvavan.shipper.shipper.home.mine.payment.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class RePaymentActivity_ViewBinding<T extends RePaymentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the repay button so unbind can detach its listener after the target's field is cleared.
   */
  private View view2131755445;

  @UiThread
  public RePaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // a different type.
    target.rePaymentRecycle = Utils.findRequiredViewAsType(source, R.id.payment_detail_recycle, "field 'rePaymentRecycle'", XRecyclerView.class);
    target.reWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.re_wuxiaoxi, "field 'reWuxiaoxi'", RelativeLayout.class);
    target.tvNorepaymoney = Utils.findRequiredViewAsType(source, R.id.tv_norepaymoney, "field 'tvNorepaymoney'", TextView.class);
    target.tvFatefee = Utils.findRequiredViewAsType(source, R.id.tv_fatefee, "field 'tvFatefee'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_repay, "field 'btn_repay' and method 'onViewClicked'");
    target.btn_repay = Utils.castView(view, R.id.btn_repay, "field 'btn_repay'", Button.class);
    view2131755445 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rePaymentRecycle = null;
    target.reWuxiaoxi = null;
    target.tvNorepaymoney = null;
    target.tvFatefee = null;
    target.btn_repay = null;

    view2131755445.setOnClickListener(null);
    view2131755445 = null;

    this.target = null;
  }
}
