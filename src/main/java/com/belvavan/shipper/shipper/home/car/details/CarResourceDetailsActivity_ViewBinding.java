/*
 * Connects the vehicle detail screen's fields to views found by resource id and sends clicks on
 * the phone text and the order button to onViewClicked through debouncing listeners. The
 * constructor must run before the activity touches any bound field. unbind nulls every field,
 * detaches both listeners and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.car.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class CarResourceDetailsActivity_ViewBinding<T extends CarResourceDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Phone view, kept only so unbind can remove its click listener.
   */
  private View view2131755782;

  /**
   * Order button, kept for the same reason.
   */
  private View view2131755775;

  @UiThread
  public CarResourceDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type; the quoted text names the field in that error.
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_type, "field 'typeTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_num, "field 'numTV'", TextView.class);
    target.transportTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_tansport, "field 'transportTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_name, "field 'nameTV'", TextView.class);
    // The phone view is looked up once, then both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.car_resource_details_tv_phone, "field 'phoneTV' and method 'onViewClicked'");
    target.phoneTV = Utils.castView(view, R.id.car_resource_details_tv_phone, "field 'phoneTV'", TextView.class);
    view2131755782 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a double tap does not dial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTagTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_phone_tag, "field 'phoneTagTV'", TextView.class);
    target.startTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_start, "field 'startTV'", TextView.class);
    target.endTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_end, "field 'endTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_tv_remark, "field 'remarkTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_resource_details_btn_order, "field 'orderBTN' and method 'onViewClicked'");
    target.orderBTN = Utils.castView(view, R.id.car_resource_details_btn_order, "field 'orderBTN'", Button.class);
    view2131755775 = view;
    // Same debounced routing for the order button; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carIV = Utils.findRequiredViewAsType(source, R.id.car_resource_details_iv_car, "field 'carIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which makes this check catch a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTV = null;
    target.numTV = null;
    target.transportTV = null;
    target.nameTV = null;
    target.phoneTV = null;
    target.phoneTagTV = null;
    target.startTV = null;
    target.endTV = null;
    target.remarkTV = null;
    target.orderBTN = null;
    target.carIV = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131755782.setOnClickListener(null);
    view2131755782 = null;
    view2131755775.setOnClickListener(null);
    view2131755775 = null;

    this.target = null;
  }
}
