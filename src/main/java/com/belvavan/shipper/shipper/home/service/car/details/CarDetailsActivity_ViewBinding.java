/*
 * Connects CarDetailsActivity's annotated fields to views under a given root, and routes three
 * click targets to onViewClicked. Every lookup is required: a missing id or a view of the wrong
 * type throws at once, naming the field in the message. The three clickable views are also kept in
 * their own fields so that unbind can detach their listeners. unbind then reverses all of this,
 * and it can run only once per binding.
 */
package com.belvavan.shipper.shipper.home.service.car.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.NoEmptyTextView;

public class CarDetailsActivity_ViewBinding<T extends CarDetailsActivity> implements Unbinder {
  /**
   * Held until unbind; clearing it there is what makes a second unbind throw.
   */
  protected T target;

  /**
   * This field, view2131755714 and view2131755715 keep the parameter row, the service button and
   * the order button, so unbind can remove their listeners after the target's fields are cleared.
   */
  private View view2131755726;

  private View view2131755714;

  private View view2131755715;

  @UiThread
  public CarDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgCV = Utils.findRequiredViewAsType(source, R.id.car_details_cv_img, "field 'imgCV'", CarouselView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_name, "field 'nameTV'", TextView.class);
    target.oilTV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_oil, "field 'oilTV'", NoEmptyTextView.class);
    target.outTV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_out, "field 'outTV'", NoEmptyTextView.class);
    target.driveTV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_drive, "field 'driveTV'", NoEmptyTextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_price, "field 'priceTV'", TextView.class);
    target.marketTV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_market, "field 'marketTV'", TextView.class);
    // A plain findRequiredView is used first, and then castView, because the same View is both
    // stored in a typed field and given a listener.
    view = Utils.findRequiredView(source, R.id.car_details_rl_param, "field 'carDetailsRlParam' and method 'onViewClicked'");
    target.carDetailsRlParam = Utils.castView(view, R.id.car_details_rl_param, "field 'carDetailsRlParam'", RelativeLayout.class);
    view2131755726 = view;
    // The debouncing listener ignores a click that arrives while a previous click from any
    // debounced view is still being handled, which stops double taps from, for example, starting
    // the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_details_btn_service, "field 'carDetailsBtnService' and method 'onViewClicked'");
    target.carDetailsBtnService = Utils.castView(view, R.id.car_details_btn_service, "field 'carDetailsBtnService'", Button.class);
    view2131755714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_details_btn_ordcr, "field 'orderBTN' and method 'onViewClicked'");
    target.orderBTN = Utils.castView(view, R.id.car_details_btn_ordcr, "field 'orderBTN'", Button.class);
    view2131755715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downTV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_down, "field 'downTV'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.car_details_iv_2, "field 'iv'", ImageView.class);
    target.tag1TV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_tag1, "field 'tag1TV'", TextView.class);
    target.tag2TV = Utils.findRequiredViewAsType(source, R.id.car_details_tv_tag2, "field 'tag2TV'", TextView.class);
  }

  /**
   * Target fields are cleared first, then the listeners are detached, and the target is dropped
   * last, so a failure in the middle leaves it set and a retry still reaches it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise fail with an unhelpful null
    // dereference on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCV = null;
    target.nameTV = null;
    target.oilTV = null;
    target.outTV = null;
    target.driveTV = null;
    target.priceTV = null;
    target.marketTV = null;
    target.carDetailsRlParam = null;
    target.carDetailsBtnService = null;
    target.orderBTN = null;
    target.downTV = null;
    target.iv = null;
    target.tag1TV = null;
    target.tag2TV = null;

    // Removing the listeners releases the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    view2131755726.setOnClickListener(null);
    view2131755726 = null;
    view2131755714.setOnClickListener(null);
    view2131755714 = null;
    view2131755715.setOnClickListener(null);
    view2131755715 = null;

    this.target = null;
  }
}
