/*
 * Connects EditFreightActivity's freightET and sureBTN fields to views found in the given source
 * tree, and routes button clicks to onViewClicked. unbind reverses this wiring.
 */
package com.belvavan.shipper.shipper.home.goods.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class EditFreightActivity_ViewBinding<T extends EditFreightActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so that unbind can detach its listener after the activity field has been
   * cleared.
   */
  private View sureBTNView;

  @UiThread
  public EditFreightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.freightET = Utils.findRequiredViewAsType(source, R.id.edit_freight_et_freight, "field 'freightET'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.edit_freight_btn_sure, "field 'sureBTN' and method 'onViewClicked'");
    target.sureBTN = Utils.castView(view, R.id.edit_freight_btn_sure, "field 'sureBTN'", Button.class);
    sureBTNView = view;
    // The debouncing listener ignores a click that arrives immediately after another, so quick
    // double taps don't submit twice.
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
    // target is set to null at the end, so a second call to unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.freightET = null;
    target.sureBTN = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // activity.
    sureBTNView.setOnClickListener(null);
    sureBTNView = null;

    this.target = null;
  }
}
