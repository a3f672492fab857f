/*
 * Connects OrderCancelActivity to its layout: the constructor looks up the three views by id in
 * the source view, stores them in the activity's fields and sends confirm-button clicks to
 * onViewClicked. unbind undoes all of this and works only once.
 */
package com.belvavan.shipper.shipper.home.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ScrollListView;

public class OrderCancelActivity_ViewBinding<T extends OrderCancelActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the confirm button so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view2131756328;

  @UiThread
  public OrderCancelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view or the view is not of the named type, so a
    // layout mismatch fails at bind time.
    target.reasonsSLV = Utils.findRequiredViewAsType(source, R.id.order_cancel_slv_reasons, "field 'reasonsSLV'", ScrollListView.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.order_cancel_et_remark, "field 'remarkET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_cancel_btn_sure, "field 'sureBTN' and method 'onViewClicked'");
    target.sureBTN = Utils.castView(view, R.id.order_cancel_btn_sure, "field 'sureBTN'", Button.class);
    view2131756328 = view;
    // A debouncing listener drops rapid repeat taps, which keeps one burst of taps from starting
    // several cancel requests.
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
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reasonsSLV = null;
    target.remarkET = null;
    target.sureBTN = null;

    view2131756328.setOnClickListener(null);
    view2131756328 = null;

    this.target = null;
  }
}
