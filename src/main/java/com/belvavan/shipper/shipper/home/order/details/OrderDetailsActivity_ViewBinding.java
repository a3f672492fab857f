/*
 * Binds the order-details screen's views into an OrderDetailsActivity and wires up click handling,
 * implementing ButterKnife's Unbinder. The constructor finds each view by id in the source view,
 * casts it to its declared type and stores it in the activity's field. Six of those views also get
 * a debouncing click listener that forwards the clicked view to target.onViewClicked, so the
 * activity tells them apart by the view it receives. Those six views are also kept in private
 * fields so that unbind can detach their listeners. unbind clears both the activity's fields and
 * the binding's own references, and it can succeed only once.
 */
package com.belvavan.shipper.shipper.home.order.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ScrollListView;
import com.belvavan.shipper.shipper.view.StartEndView;

/**
 * T lets this binding accept OrderDetailsActivity or any subclass of it.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound marker.
   */
  protected T target;

  /**
   * Holds the service row so unbind can remove its listener; the five view fields below follow the
   * same pattern for the other clickable views.
   */
  private View view2131756349;

  private View view2131756350;

  private View view2131756351;

  private View view2131756357;

  private View view2131756367;

  private View view2131756369;

  /**
   * Runs on the UI thread. findRequiredView throws if source has no view with the id, and castView
   * throws if the view is not of the stated class; the quoted text names the field in that error.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both bound and clickable is found once, cast separately, and held in the
    // local so that the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.order_details_ll_service, "field 'serviceLL' and method 'onViewClicked'");
    target.serviceLL = Utils.castView(view, R.id.order_details_ll_service, "field 'serviceLL'", LinearLayout.class);
    view2131756349 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler; p0 is the clicked view, and the activity
        // must use its id to decide what to do.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_ll_call_car, "field 'callCarLL' and method 'onViewClicked'");
    target.callCarLL = Utils.castView(view, R.id.order_details_ll_call_car, "field 'callCarLL'", LinearLayout.class);
    view2131756350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_ll_load, "field 'loadLL' and method 'onViewClicked'");
    target.loadLL = Utils.castView(view, R.id.order_details_ll_load, "field 'loadLL'", LinearLayout.class);
    view2131756351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one call.
    target.loadTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_load, "field 'loadTV'", TextView.class);
    target.btnsLL = Utils.findRequiredViewAsType(source, R.id.order_details_ll_btn, "field 'btnsLL'", LinearLayout.class);
    target.addressSEV = Utils.findRequiredViewAsType(source, R.id.order_details_sev_address, "field 'addressSEV'", StartEndView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_state, "field 'stateTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_num, "field 'numTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_location, "field 'locationTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_ll_location, "field 'locationLL' and method 'onViewClicked'");
    target.locationLL = Utils.castView(view, R.id.order_details_ll_location, "field 'locationLL'", LinearLayout.class);
    view2131756357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadtimeTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_loadtime, "field 'loadtimeTV'", TextView.class);
    target.goodsInfoTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_goods_info, "field 'goodsInfoTV'", TextView.class);
    target.carInfoTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_car_info, "field 'carInfoTV'", TextView.class);
    // The layout must declare a ScrollListView at this id, or the cast throws.
    target.addressSLV = Utils.findRequiredViewAsType(source, R.id.order_details_slv_address, "field 'addressSLV'", ScrollListView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_remark, "field 'remarkTV'", TextView.class);
    target.freightTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_freight, "field 'freightTV'", TextView.class);
    target.ortherTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_orther, "field 'ortherTV'", TextView.class);
    // payTV is a TextView but still clickable, so it follows the find, cast and listener path.
    view = Utils.findRequiredView(source, R.id.order_details_tv_pay, "field 'payTV' and method 'onViewClicked'");
    target.payTV = Utils.castView(view, R.id.order_details_tv_pay, "field 'payTV'", TextView.class);
    view2131756367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payStateTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_pay_state, "field 'payStateTV'", TextView.class);
    target.remarksLL = Utils.findRequiredViewAsType(source, R.id.order_details_ll_remarks, "field 'remarksLL'", LinearLayout.class);
    target.reportTV = Utils.findRequiredViewAsType(source, R.id.order_details_tv_report, "field 'reportTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_rl_report, "field 'reportRL' and method 'onViewClicked'");
    target.reportRL = Utils.castView(view, R.id.order_details_rl_report, "field 'reportRL'", RelativeLayout.class);
    view2131756369 = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, so the activity holds no view references afterwards and reads of
    // these fields return null.
    target.serviceLL = null;
    target.callCarLL = null;
    target.loadLL = null;
    target.loadTV = null;
    target.btnsLL = null;
    target.addressSEV = null;
    target.stateTV = null;
    target.numTV = null;
    target.locationTV = null;
    target.locationLL = null;
    target.loadtimeTV = null;
    target.goodsInfoTV = null;
    target.carInfoTV = null;
    target.addressSLV = null;
    target.remarkTV = null;
    target.freightTV = null;
    target.ortherTV = null;
    target.payTV = null;
    target.payStateTV = null;
    target.remarksLL = null;
    target.reportTV = null;
    target.reportRL = null;

    // Each listener is removed before the view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the activity reachable from its views.
    view2131756349.setOnClickListener(null);
    view2131756349 = null;
    view2131756350.setOnClickListener(null);
    view2131756350 = null;
    view2131756351.setOnClickListener(null);
    view2131756351 = null;
    view2131756357.setOnClickListener(null);
    view2131756357 = null;
    view2131756367.setOnClickListener(null);
    view2131756367 = null;
    view2131756369.setOnClickListener(null);
    view2131756369 = null;

    // Cleared last so the check at the top of unbind fails on any later call.
    this.target = null;
  }
}
