/*
 * Connects Forget_Set_PsdActivity's fields to its layout views and routes submit-button clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener. It can run only once, and a second call throws.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd.unremberpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class Forget_Set_PsdActivity_ViewBinding<T extends Forget_Set_PsdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so unbind can remove the listener from that same view.
   */
  private View view2131755231;

  @UiThread
  public Forget_Set_PsdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or has another type; the string names the field in that error.
    target.etForgetSetNewpsd = Utils.findRequiredViewAsType(source, R.id.et_forget_set_newpsd, "field 'etForgetSetNewpsd'", EditText.class);
    target.etForgetSetNewpsdagain = Utils.findRequiredViewAsType(source, R.id.et_forget_set_newpsdagain, "field 'etForgetSetNewpsdagain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_et_forget_set_newpsdcommit, "field 'btn_et_forget_set_newpsdcommit' and method 'onViewClicked'");
    target.btn_et_forget_set_newpsdcommit = Utils.castView(view, R.id.btn_et_forget_set_newpsdcommit, "field 'btn_et_forget_set_newpsdcommit'", Button.class);
    view2131755231 = view;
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
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etForgetSetNewpsd = null;
    target.etForgetSetNewpsdagain = null;
    target.btn_et_forget_set_newpsdcommit = null;

    view2131755231.setOnClickListener(null);
    view2131755231 = null;

    this.target = null;
  }
}
