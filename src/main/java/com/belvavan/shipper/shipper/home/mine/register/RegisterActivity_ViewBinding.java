/*
 * Butter Knife view binding for RegisterActivity: the constructor looks up each view by id,
 * assigns it to the activity's fields and routes clicks on the send and next views to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.belvavan.shipper.shipper.home.mine.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ClearEditText;
import com.belvavan.shipper.shipper.view.TimeCountTextView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View view2131756420;

  private View view2131756423;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneCET = Utils.findRequiredViewAsType(source, R.id.register_cet_phone, "field 'phoneCET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.register_tctv_send, "field 'sendTCTV' and method 'onViewClicked'");
    target.sendTCTV = Utils.castView(view, R.id.register_tctv_send, "field 'sendTCTV'", TimeCountTextView.class);
    view2131756420 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, which limits duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeET = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'codeET'", EditText.class);
    target.recommendCET = Utils.findRequiredViewAsType(source, R.id.register_cet_recommend, "field 'recommendCET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_next, "field 'nextBTN' and method 'onViewClicked'");
    target.nextBTN = Utils.castView(view, R.id.register_btn_next, "field 'nextBTN'", Button.class);
    view2131756423 = view;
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
    // A second unbind call fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneCET = null;
    target.sendTCTV = null;
    target.codeET = null;
    target.recommendCET = null;
    target.nextBTN = null;

    view2131756420.setOnClickListener(null);
    view2131756420 = null;
    view2131756423.setOnClickListener(null);
    view2131756423 = null;

    this.target = null;
  }
}
