/*
 * Wires CarOrderActivity's view fields and click handling. The constructor looks up each view by
 * id in source and throws if one is missing or of the wrong type. Clicks on the time text and the
 * submit button go through debouncing listeners to the single onViewClicked method, which switches
 * on the view id. unbind reverses all of this and may run only once per binding.
 */
package com.belvavan.shipper.shipper.home.service.car.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.LimitEditText;

public class CarOrderActivity_ViewBinding<T extends CarOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this listener after the target's fields have been cleared.
   */
  private View timeTVView;

  private View subBTNView;

  @UiThread
  public CarOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.car_order_tv_money, "field 'moneyTV'", TextView.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.car_order_et_name, "field 'nameET'", LimitEditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.car_order_et_phone, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_order_tv_time, "field 'timeTV' and method 'onViewClicked'");
    target.timeTV = Utils.castView(view, R.id.car_order_tv_time, "field 'timeTV'", TextView.class);
    timeTVView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_order_btn_sub, "field 'subBTN' and method 'onViewClicked'");
    target.subBTN = Utils.castView(view, R.id.car_order_btn_sub, "field 'subBTN'", Button.class);
    subBTNView = view;
    // Same debouncing here keeps a double tap from sending the booking twice.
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
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyTV = null;
    target.nameET = null;
    target.phoneET = null;
    target.timeTV = null;
    target.subBTN = null;

    // The listeners are removed so the views no longer keep a reference to target.
    timeTVView.setOnClickListener(null);
    timeTVView = null;
    subBTNView.setOnClickListener(null);
    subBTNView = null;

    this.target = null;
  }
}
