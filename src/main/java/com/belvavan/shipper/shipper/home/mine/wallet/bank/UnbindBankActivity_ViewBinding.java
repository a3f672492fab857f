// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UnbindBankActivity_ViewBinding implements Unbinder {
  private UnbindBankActivity target;

  private View view2131362251;

  @UiThread
  public UnbindBankActivity_ViewBinding(UnbindBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindBankActivity_ViewBinding(final UnbindBankActivity target, View source) {
    this.target = target;

    View view;
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_bank, "field 're_bank' and method 'onViewClicked'");
    target.re_bank = Utils.castView(view, R.id.re_bank, "field 're_bank'", LinearLayout.class);
    view2131362251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.view_color = Utils.findRequiredView(source, R.id.view_color, "field 'view_color'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.re_bank = null;
    target.view_color = null;

    view2131362251.setOnClickListener(null);
    view2131362251 = null;
  }
}
