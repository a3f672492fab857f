// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a text view and a button, each both a field and a click target, with both clicks going to
 * onViewClicked(View).
 */
public class ModificationtimeActivity_ViewBinding implements Unbinder {
  private ModificationtimeActivity target;

  private View view2131362133;

  private View view2131362132;

  @UiThread
  public ModificationtimeActivity_ViewBinding(ModificationtimeActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationtimeActivity_ViewBinding(final ModificationtimeActivity target, View source) {
    this.target = target;

    View view;
    // The message mentions both the field and the method, so a missing tv_policy_time reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_policy_time, "field 'tvPolicyTime' and method 'onViewClicked'");
    // castView throws, naming tvPolicyTime, if the found view is not a TextView.
    target.tvPolicyTime = Utils.castView(view, R.id.tv_policy_time, "field 'tvPolicyTime'", TextView.class);
    view2131362133 = view;
    // A debounced listener, so a rapid second tap before re-enabling is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policy_queding, "field 'btnPolicyQueding' and method 'onViewClicked'");
    // Same two-step lookup for the button: find the view, then check it is a Button.
    target.btnPolicyQueding = Utils.castView(view, R.id.btn_policy_queding, "field 'btnPolicyQueding'", Button.class);
    view2131362132 = view;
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
    ModificationtimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind throws above.
    this.target = null;

    target.tvPolicyTime = null;
    target.btnPolicyQueding = null;

    // Both listeners are removed so neither keeps the captured activity reachable through its
    // view.
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
  }
}
