/*
 * Connects CarListFragment's annotated fields to views found under the given root and routes
 * clicks on the back-to-top image to onViewClicked. The constructor fills every field. unbind then
 * nulls them, detaches the click listener and drops the target, and a second unbind throws.
 */
package com.belvavan.shipper.shipper.home.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.CarResourceFilterView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class CarListFragment_ViewBinding<T extends CarListFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the back-to-top view.
   */
  private View view2131755830;

  @UiThread
  public CarListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text333, "field 'textView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'button'", Button.class);
    target.carSourceListXRV = Utils.findRequiredViewAsType(source, R.id.car_resource_fm_list, "field 'carSourceListXRV'", XRecyclerView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.car_resource_fm_filter, "field 'filterView'", CarResourceFilterView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.car_resource_fm_no_data, "field 'noDataLL'", LinearLayout.class);
    // The top view is looked up once and used both as topIV and as the click source.
    view = Utils.findRequiredView(source, R.id.car_resource_iv_top, "field 'topIV' and method 'onViewClicked'");
    target.topIV = Utils.castView(view, R.id.car_resource_iv_top, "field 'topIV'", ImageView.class);
    view2131755830 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap triggers
    // onViewClicked once.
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
    T target = this.target;
    // target is nulled at the end of unbind, so this check stops the bindings being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.button = null;
    target.carSourceListXRV = null;
    target.filterView = null;
    target.noDataLL = null;
    target.topIV = null;

    view2131755830.setOnClickListener(null);
    view2131755830 = null;

    this.target = null;
  }
}
