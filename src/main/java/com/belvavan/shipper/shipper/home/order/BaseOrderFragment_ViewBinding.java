// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fragment binder with only the two-argument constructor: the caller passes the fragment's
 * inflated root view as source, and views are searched under it.
 */
public class BaseOrderFragment_ViewBinding implements Unbinder {
  private BaseOrderFragment target;

  @UiThread
  public BaseOrderFragment_ViewBinding(BaseOrderFragment target, View source) {
    this.target = target;

    // Construction fails with IllegalStateException if order_list_xrv is missing under source or
    // is not an XRecyclerView.
    target.orderListXRV = Utils.findRequiredViewAsType(source, R.id.order_list_xrv, "field 'orderListXRV'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds the list, and this binder can no longer reach the
    // fragment.
    target.orderListXRV = null;
  }
}
