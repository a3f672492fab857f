// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Takes the fragment's own root view as source; listRV must exist in that view's tree with type
   * XRecyclerView, or IllegalStateException is thrown.
   */
  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.goods_fm_xrv_list, "field 'listRV'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set, so unbinding only drops the list reference.
    target.listRV = null;
  }
}
