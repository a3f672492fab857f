package com.belvavan.shipper.shipper.home.mine.wallet.BillDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

/**
 * Provides direct access to the view hierarchy without using reflection. Uses code generated
 * by{@code butterknife-compiler}.
 * <p>
 * Note: This class was generated using internal APIs and is not intended to be used by third-party
 * applications.
 */
@SuppressWarnings("ALL")
public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings have already been cleared.
   */
  protected T target;

  @UiThread
  public BillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. Layout ids must match these fields.
    target.billListXrv = Utils.findRequiredViewAsType(source, R.id.bill_list_xrv, "field 'billListXrv'", XRecyclerView.class);
    target.bill_title = Utils.findRequiredViewAsType(source, R.id.bill_title, "field 'bill_title'", TitleView.class);
    target.reWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.re_wuxiaoxi, "field 'reWuxiaoxi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.billListXrv = null;
    target.bill_title = null;
    target.reWuxiaoxi = null;

    this.target = null;
  }
}
