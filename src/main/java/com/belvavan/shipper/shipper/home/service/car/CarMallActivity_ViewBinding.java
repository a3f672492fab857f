// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.ScrollGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two text views, a carousel and two grids as fields, and puts click listeners on five
 * views, two of them also fields; every listener calls onViewClicked(View) with the tapped view.
 */
public class CarMallActivity_ViewBinding implements Unbinder {
  private CarMallActivity target;

  private View view2131362438;

  private View view2131362439;

  private View view2131362433;

  private View view2131362435;

  private View view2131362434;

  @UiThread
  public CarMallActivity_ViewBinding(CarMallActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarMallActivity_ViewBinding(final CarMallActivity target, View source) {
    this.target = target;

    View view;
    // allTV and ortherTV are both fields and click targets: findRequiredView finds the view, then
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.car_mall_tv_all, "field 'allTV' and method 'onViewClicked'");
    target.allTV = Utils.castView(view, R.id.car_mall_tv_all, "field 'allTV'", TextView.class);
    view2131362438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_mall_tv_orther, "field 'ortherTV' and method 'onViewClicked'");
    target.ortherTV = Utils.castView(view, R.id.car_mall_tv_orther, "field 'ortherTV'", TextView.class);
    view2131362439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only; no listener is attached to them here.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.car_mall_cv_img, "field 'carouselView'", CarouselView.class);
    target.carsSGV = Utils.findRequiredViewAsType(source, R.id.car_mall_sgv_cars, "field 'carsSGV'", ScrollGridView.class);
    target.filterSGV = Utils.findRequiredViewAsType(source, R.id.car_mall_sgv_filter, "field 'filterSGV'", ScrollGridView.class);
    // The last three ids get listeners but no field; view2131362433 and its two siblings are their
    // only references here, kept so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.car_mall_fl_buy, "method 'onViewClicked'");
    view2131362433 = view;
    // Repeat taps that arrive before the debouncer re-enables are dropped, so each burst reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_mall_fl_service, "method 'onViewClicked'");
    view2131362435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_mall_fl_feedback, "method 'onViewClicked'");
    view2131362434 = view;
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
    CarMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws above.
    this.target = null;

    // Five fields are nulled here, matching the five set in the constructor; a field added there
    // but not cleared here would stay attached to the activity.
    target.allTV = null;
    target.ortherTV = null;
    target.carouselView = null;
    target.carsSGV = null;
    target.filterSGV = null;

    // Listener-only views are detached too; skipping them would leave the anonymous listener, and
    // through it the activity, reachable from those views.
    view2131362438.setOnClickListener(null);
    view2131362438 = null;
    view2131362439.setOnClickListener(null);
    view2131362439 = null;
    view2131362433.setOnClickListener(null);
    view2131362433 = null;
    view2131362435.setOnClickListener(null);
    view2131362435 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
  }
}
