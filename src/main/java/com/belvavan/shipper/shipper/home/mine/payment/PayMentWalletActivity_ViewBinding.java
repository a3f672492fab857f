// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PayMentWalletActivity_ViewBinding implements Unbinder {
  private PayMentWalletActivity target;

  private View view2131362190;

  private View view2131362191;

  private View view2131362197;

  @UiThread
  public PayMentWalletActivity_ViewBinding(PayMentWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMentWalletActivity_ViewBinding(final PayMentWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayfreightbalance = Utils.findRequiredViewAsType(source, R.id.tv_payfreightbalance, "field 'tvPayfreightbalance'", TextView.class);
    target.tvTotalAmountCredit = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_credit, "field 'tvTotalAmountCredit'", TextView.class);
    target.tvTotalAmountConsumption = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_consumption, "field 'tvTotalAmountConsumption'", TextView.class);
    target.tvNonAmountRepayment = Utils.findRequiredViewAsType(source, R.id.tv_non_amount_repayment, "field 'tvNonAmountRepayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_bills, "method 'onViewClicked'");
    view2131362190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_repayment, "method 'onViewClicked'");
    view2131362191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_prodect, "method 'onViewClicked'");
    view2131362197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayfreightbalance = null;
    target.tvTotalAmountCredit = null;
    target.tvTotalAmountConsumption = null;
    target.tvNonAmountRepayment = null;

    view2131362190.setOnClickListener(null);
    view2131362190 = null;
    view2131362191.setOnClickListener(null);
    view2131362191 = null;
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
  }
}
