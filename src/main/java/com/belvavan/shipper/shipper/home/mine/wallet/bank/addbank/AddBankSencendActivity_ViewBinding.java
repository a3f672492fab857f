/*
 * Binds the views of an AddBankSencendActivity layout to its fields and sends clicks on three of
 * them to its onViewClicked method, which tells them apart by view id. The constructor looks up
 * each required view in the source view, casts it to its field type and stores it on the target.
 * It also keeps the three clickable views in private fields so that unbind can detach their
 * listeners. Call unbind at most once per binding: it clears the target at the end, so a second
 * call throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank;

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
import com.belvavan.shipper.shipper.view.TimeCountTextView;

public class AddBankSencendActivity_ViewBinding<T extends AddBankSencendActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views apart from the target's fields, so their listeners
   * can still be removed in unbind after the target's fields have been set to null.
   */
  private View view2131755172;

  private View view2131755174;

  private View view2131755175;

  @UiThread
  public AddBankSencendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etAddBankSencendPhone = Utils.findRequiredViewAsType(source, R.id.et_add_bank_sencend_phone, "field 'etAddBankSencendPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.get_add_bank_sencend_phonecode, "field 'getAddBankSencendPhonecode' and method 'onViewClicked'");
    target.getAddBankSencendPhonecode = Utils.castView(view, R.id.get_add_bank_sencend_phonecode, "field 'getAddBankSencendPhonecode'", TimeCountTextView.class);
    view2131755172 = view;
    // Butter Knife's DebouncingOnClickListener ignores a repeat click that arrives while an
    // earlier click is still being handled. All three listeners forward to the same
    // target.onViewClicked, which branches on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAddBankSencendPhonecode = Utils.findRequiredViewAsType(source, R.id.et_add_bank_sencend_phonecode, "field 'etAddBankSencendPhonecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bank_sencend_next, "field 'addBankSencendNext' and method 'onViewClicked'");
    target.addBankSencendNext = Utils.castView(view, R.id.add_bank_sencend_next, "field 'addBankSencendNext'", Button.class);
    view2131755174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    view2131755175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null only at the end of unbind, so this check turns a second unbind
    // into an exception instead of a NullPointerException on the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddBankSencendPhone = null;
    target.getAddBankSencendPhonecode = null;
    target.etAddBankSencendPhonecode = null;
    target.addBankSencendNext = null;
    target.tv_xieyi = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into a finished activity.
    view2131755172.setOnClickListener(null);
    view2131755172 = null;
    view2131755174.setOnClickListener(null);
    view2131755174 = null;
    view2131755175.setOnClickListener(null);
    view2131755175 = null;

    this.target = null;
  }
}
