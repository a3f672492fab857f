// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.wallet.bank.openbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OpenBankActivity_ViewBinding implements Unbinder {
  private OpenBankActivity target;

  private View view2131362186;

  private View view2131362182;

  private View view2131362185;

  @UiThread
  public OpenBankActivity_ViewBinding(OpenBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBankActivity_ViewBinding(final OpenBankActivity target, View source) {
    this.target = target;

    View view;
    target.etOpenbankname = Utils.findRequiredViewAsType(source, R.id.et_openbankname, "field 'etOpenbankname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_openbank, "field 'tvOpenbank' and method 'onViewClicked'");
    target.tvOpenbank = Utils.castView(view, R.id.tv_openbank, "field 'tvOpenbank'", EditText.class);
    view2131362186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_openbankaddress, "field 'etOpenbankaddress' and method 'onViewClicked'");
    target.etOpenbankaddress = Utils.castView(view, R.id.et_openbankaddress, "field 'etOpenbankaddress'", EditText.class);
    view2131362182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openbanknext, "method 'onViewClicked'");
    view2131362185 = view;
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
    OpenBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOpenbankname = null;
    target.tvOpenbank = null;
    target.etOpenbankaddress = null;

    view2131362186.setOnClickListener(null);
    view2131362186 = null;
    view2131362182.setOnClickListener(null);
    view2131362182 = null;
    view2131362185.setOnClickListener(null);
    view2131362185 = null;
  }
}
