/*
 * Connects SingleSuccessActivity's annotated fields and click handler to views under a given root.
 * The constructor looks up and stores the two text views and the button, then installs a
 * debouncing listener on the button that calls onViewClicked. unbind reverses this and may run
 * only once.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class SingleSuccessActivity_ViewBinding<T extends SingleSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so unbind can remove its listener after the target's fields are cleared.
   */
  private View view2131756170;

  @UiThread
  public SingleSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is absent or the view has the wrong type; the string names the
    // field in that error.
    target.orderNumTV = Utils.findRequiredViewAsType(source, R.id.single_success_tv_order_num, "field 'orderNumTV'", TextView.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.single_success_tv_info, "field 'infoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.single_success_btn_look, "field 'lookBTN' and method 'onViewClicked'");
    target.lookBTN = Utils.castView(view, R.id.single_success_btn_look, "field 'lookBTN'", Button.class);
    view2131756170 = view;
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
    // A second unbind call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNumTV = null;
    target.infoTV = null;
    target.lookBTN = null;

    view2131756170.setOnClickListener(null);
    view2131756170 = null;

    this.target = null;
  }
}
