// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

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
import java.lang.IllegalStateException;
import java.lang.Override;

public class ScreenPolicyActivity_ViewBinding implements Unbinder {
  private ScreenPolicyActivity target;

  private View view2131755467;

  private View view2131755468;

  private View view2131755469;

  private View view2131755470;

  @UiThread
  public ScreenPolicyActivity_ViewBinding(ScreenPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenPolicyActivity_ViewBinding(final ScreenPolicyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_policy_starttime, "field 'tvPolicyStarttime' and method 'onViewClicked'");
    target.tvPolicyStarttime = Utils.castView(view, R.id.tv_policy_starttime, "field 'tvPolicyStarttime'", TextView.class);
    view2131755467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy_stop, "field 'tvPolicyStop' and method 'onViewClicked'");
    target.tvPolicyStop = Utils.castView(view, R.id.tv_policy_stop, "field 'tvPolicyStop'", TextView.class);
    view2131755468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_policy_info, "field 'etPolicyInfo' and method 'onViewClicked'");
    target.etPolicyInfo = Utils.castView(view, R.id.et_policy_info, "field 'etPolicyInfo'", EditText.class);
    view2131755469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy' and method 'onViewClicked'");
    target.btnPolicy = Utils.castView(view, R.id.btn_policy, "field 'btnPolicy'", Button.class);
    view2131755470 = view;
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
    ScreenPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPolicyStarttime = null;
    target.tvPolicyStop = null;
    target.etPolicyInfo = null;
    target.btnPolicy = null;

    view2131755467.setOnClickListener(null);
    view2131755467 = null;
    view2131755468.setOnClickListener(null);
    view2131755468 = null;
    view2131755469.setOnClickListener(null);
    view2131755469 = null;
    view2131755470.setOnClickListener(null);
    view2131755470 = null;
  }
}
