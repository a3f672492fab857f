// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131362893;

  private View view2131362894;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.login_ac_et_phone, "field 'phoneET'", EditText.class);
    target.pswdET = Utils.findRequiredViewAsType(source, R.id.login_ac_et_pswd, "field 'pswdET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_ac_btn_login, "field 'loginBTN' and method 'onViewClicked'");
    target.loginBTN = Utils.castView(view, R.id.login_ac_btn_login, "field 'loginBTN'", Button.class);
    view2131362893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ac_tv_forget, "method 'onViewClicked'");
    view2131362894 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.pswdET = null;
    target.loginBTN = null;

    view2131362893.setOnClickListener(null);
    view2131362893 = null;
    view2131362894.setOnClickListener(null);
    view2131362894 = null;
  }
}
