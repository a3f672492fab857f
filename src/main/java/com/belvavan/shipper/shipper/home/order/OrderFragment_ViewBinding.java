// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the same two ids as the order activity binder, but under the fragment view passed in as
 * source rather than a window.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.contentVP = Utils.findRequiredViewAsType(source, R.id.order_fm_vp_content, "field 'contentVP'", ViewPager.class);
    // Each lookup throws if its id is missing or of the wrong type, naming the field in the
    // message.
    target.menuTL = Utils.findRequiredViewAsType(source, R.id.order_fm_tl, "field 'menuTL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, calling unbind again throws the exception above.
    this.target = null;

    target.contentVP = null;
    target.menuTL = null;
  }
}
