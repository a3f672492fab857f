/*
 * Binds PaymentActivity's list and placeholder fields by looking up their ids in the given source
 * view. unbind clears both fields and the stored target.
 */
package com.belvavan.shipper.shipper.home.mine.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type; the quoted text names
    // the field in that error.
    target.xrecycleviewPayment = Utils.findRequiredViewAsType(source, R.id.xrecycleview_payment, "field 'xrecycleviewPayment'", XRecyclerView.class);
    target.reWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.re_wuxiaoxi, "field 'reWuxiaoxi'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // After one unbind the target is null, so a second call fails here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecycleviewPayment = null;
    target.reWuxiaoxi = null;

    this.target = null;
  }
}
