// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.wallet;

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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view2131362180;

  private View view2131362177;

  private View view2131362175;

  private View view2131362178;

  private View view2131362179;

  private View view2131362176;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.txt_account_balance = Utils.findRequiredViewAsType(source, R.id.txt_account_balance, "field 'txt_account_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mywallet_prodect, "method 'onViewClicked'");
    view2131362180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mywallet_paypassword, "method 'onViewClicked'");
    view2131362177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mywallet_bank, "method 'onViewClicked'");
    view2131362175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mywallet_topup, "method 'onViewClicked'");
    view2131362178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mywallet_withdraw_deposit, "method 'onViewClicked'");
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mywallet_bill_detail, "method 'onViewClicked'");
    view2131362176 = view;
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_account_balance = null;

    view2131362180.setOnClickListener(null);
    view2131362180 = null;
    view2131362177.setOnClickListener(null);
    view2131362177 = null;
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131362179.setOnClickListener(null);
    view2131362179 = null;
    view2131362176.setOnClickListener(null);
    view2131362176 = null;
  }
}
