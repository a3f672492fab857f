// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.car.parameter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ParameterActivity_ViewBinding implements Unbinder {
  private ParameterActivity target;

  @UiThread
  public ParameterActivity_ViewBinding(ParameterActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view before
    // this runs, or the lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParameterActivity_ViewBinding(ParameterActivity target, View source) {
    this.target = target;

    // Throws when source has no view with this id or that view is not an XRecyclerView; the quoted
    // field name only labels that error.
    target.paramXRV = Utils.findRequiredViewAsType(source, R.id.car_param_xrv, "field 'paramXRV'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParameterActivity target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paramXRV = null;
  }
}
