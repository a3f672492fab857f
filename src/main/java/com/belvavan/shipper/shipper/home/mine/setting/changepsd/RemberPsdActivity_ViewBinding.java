// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.setting.changepsd;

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

public class RemberPsdActivity_ViewBinding implements Unbinder {
  private RemberPsdActivity target;

  private View view2131362028;

  @UiThread
  public RemberPsdActivity_ViewBinding(RemberPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemberPsdActivity_ViewBinding(final RemberPsdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPsd = Utils.findRequiredViewAsType(source, R.id.et_old_psd, "field 'etOldPsd'", EditText.class);
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'etNewPsd'", EditText.class);
    target.etNewPsdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_psd_again, "field 'etNewPsdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131362028 = view;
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
    RemberPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPsd = null;
    target.etNewPsd = null;
    target.etNewPsdAgain = null;
    target.btn_commit = null;

    view2131362028.setOnClickListener(null);
    view2131362028 = null;
  }
}
