// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.setting.changephone;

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

public class IdentifyPsdActivity_ViewBinding implements Unbinder {
  private IdentifyPsdActivity target;

  private View view2131362046;

  @UiThread
  public IdentifyPsdActivity_ViewBinding(IdentifyPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyPsdActivity_ViewBinding(final IdentifyPsdActivity target, View source) {
    this.target = target;

    View view;
    target.edtIdentifyPwd = Utils.findRequiredViewAsType(source, R.id.edt_identify_pwd, "field 'edtIdentifyPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131362046 = view;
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
    IdentifyPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIdentifyPwd = null;

    view2131362046.setOnClickListener(null);
    view2131362046 = null;
  }
}
