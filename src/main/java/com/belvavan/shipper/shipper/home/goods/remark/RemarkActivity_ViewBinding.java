/*
 * Binds RemarkActivity's text box and OK button from a source view and sends debounced OK clicks
 * to onViewClicked. unbind clears both fields, removes the click listener and drops the target.
 * Calling unbind again throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.goods.remark;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class RemarkActivity_ViewBinding<T extends RemarkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the OK button's listener.
   */
  private View view2131756085;

  @UiThread
  public RemarkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.remarkET = Utils.findRequiredViewAsType(source, R.id.goods_remark_et, "field 'remarkET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goods_remark_ok, "field 'okBTN' and method 'onViewClicked'");
    target.okBTN = Utils.castView(view, R.id.goods_remark_ok, "field 'okBTN'", Button.class);
    view2131756085 = view;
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
    // Because target is nulled at the end of unbind, a repeated call fails here rather than on the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.remarkET = null;
    target.okBTN = null;

    view2131756085.setOnClickListener(null);
    view2131756085 = null;

    this.target = null;
  }
}
