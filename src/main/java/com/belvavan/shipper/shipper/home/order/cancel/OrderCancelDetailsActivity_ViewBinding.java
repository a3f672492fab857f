/*
 * Connects OrderCancelDetailsActivity to its layout. The constructor looks up ten views by id,
 * stores them in the activity's fields and sends clicks on the service row and the call-owner row
 * to the shared onViewClicked(View), which tells the two apart by id. unbind clears every field,
 * detaches both listeners and refuses to run twice. Every lookup is required, so a missing id or a
 * wrong view type throws while binding.
 */
package com.belvavan.shipper.shipper.home.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.LineView;

public class OrderCancelDetailsActivity_ViewBinding<T extends OrderCancelDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Service row, kept so unbind can remove its click listener.
   */
  private View view2131756341;

  /**
   * Call-owner row, kept for the same reason.
   */
  private View view2131756342;

  @UiThread
  public OrderCancelDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_tv_time, "field 'startTimeTV'", TextView.class);
    target.roleTV = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_tv_role, "field 'roleTV'", TextView.class);
    target.reasonTV = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_tv_reason, "field 'reasonTV'", TextView.class);
    target.resultTimeTV = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_tv_result_time, "field 'resultTimeTV'", TextView.class);
    target.resultTV = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_tv_result, "field 'resultTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_cancel_details_ll_service, "field 'serviceLL' and method 'onViewClicked'");
    target.serviceLL = Utils.castView(view, R.id.order_cancel_details_ll_service, "field 'serviceLL'", LinearLayout.class);
    view2131756341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the activity's single handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second clickable row once the first has been
    // stored in its own field.
    view = Utils.findRequiredView(source, R.id.order_cancel_details_ll_call_owner, "field 'callOwnerLL' and method 'onViewClicked'");
    target.callOwnerLL = Utils.castView(view, R.id.order_cancel_details_ll_call_owner, "field 'callOwnerLL'", LinearLayout.class);
    view2131756342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need no click handling, so only their fields are set.
    target.secondLL = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_ll_second, "field 'secondLL'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_lv_line1, "field 'line1'", LineView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.order_cancel_details_lv_line2, "field 'line2'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startTimeTV = null;
    target.roleTV = null;
    target.reasonTV = null;
    target.resultTimeTV = null;
    target.resultTV = null;
    target.serviceLL = null;
    target.callOwnerLL = null;
    target.secondLL = null;
    target.line1 = null;
    target.line2 = null;

    // Listeners are detached before the references are dropped, so taps after unbind no longer
    // reach the activity.
    view2131756341.setOnClickListener(null);
    view2131756341 = null;
    view2131756342.setOnClickListener(null);
    view2131756342 = null;

    this.target = null;
  }
}
