// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.PasswordEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  private RegisterSecondActivity target;

  private View view2131363004;

  private View view2131363007;

  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    target.passwordPET = Utils.findRequiredViewAsType(source, R.id.register_cet_password, "field 'passwordPET'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_done, "field 'doneBTN' and method 'onViewClicked'");
    target.doneBTN = Utils.castView(view, R.id.register_btn_done, "field 'doneBTN'", Button.class);
    view2131363004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_agreement, "method 'onViewClicked'");
    view2131363007 = view;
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
    RegisterSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordPET = null;
    target.doneBTN = null;

    view2131363004.setOnClickListener(null);
    view2131363004 = null;
    view2131363007.setOnClickListener(null);
    view2131363007 = null;
  }
}
