/*
 * Connects CarNeedActivity's two grid fields and its confirm button to views under the given root,
 * and unbind undoes this. The constructor looks up each view by id and fails if a view is missing
 * or has the wrong type. It wires the button through a debouncing listener that calls
 * onViewClicked. The button view is kept in a field so unbind can remove that listener.
 */
package com.belvavan.shipper.shipper.home.goods.carneed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public class CarNeedActivity_ViewBinding<T extends CarNeedActivity> implements Unbinder {
  protected T target;

  private View view2131756066;

  @UiThread
  public CarNeedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.typeSGV = Utils.findRequiredViewAsType(source, R.id.car_need_sgv_car_type, "field 'typeSGV'", ScrollGridView.class);
    target.lengthSGV = Utils.findRequiredViewAsType(source, R.id.car_need_sgv_car_length, "field 'lengthSGV'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.car_need_ok, "method 'onViewClicked'");
    view2131756066 = view;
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
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeSGV = null;
    target.lengthSGV = null;

    // Removing the listener stops clicks from reaching the activity after unbinding.
    view2131756066.setOnClickListener(null);
    view2131756066 = null;

    this.target = null;
  }
}
