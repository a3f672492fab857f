/*
 * Binds QualityActivity's three input views and OK button from a source view, and routes OK clicks
 * to onViewClicked through ButterKnife's debouncing listener. unbind reverses all of this and may
 * run only once: it clears the fields, detaches the click listener and drops the target. A second
 * call throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.goods.quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public class QualityActivity_ViewBinding<T extends QualityActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the OK button so unbind can remove its click listener.
   */
  private View view2131756081;

  @UiThread
  public QualityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.typeSGV = Utils.findRequiredViewAsType(source, R.id.quality_sgv_type, "field 'typeSGV'", ScrollGridView.class);
    target.weightET = Utils.findRequiredViewAsType(source, R.id.quality_et_weight, "field 'weightET'", EditText.class);
    target.volumeET = Utils.findRequiredViewAsType(source, R.id.quality_et_volume, "field 'volumeET'", EditText.class);
    View view;
    // A required lookup fails if the layout lacks this id, so the layout must contain every bound
    // id.
    view = Utils.findRequiredView(source, R.id.quality_btn_ok, "field 'okBTN' and method 'onViewClicked'");
    target.okBTN = Utils.castView(view, R.id.quality_btn_ok, "field 'okBTN'", Button.class);
    view2131756081 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not run onViewClicked twice.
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
    // target is set to null at the end of unbind, which makes this the guard against a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeSGV = null;
    target.weightET = null;
    target.volumeET = null;
    target.okBTN = null;

    view2131756081.setOnClickListener(null);
    view2131756081 = null;

    this.target = null;
  }
}
