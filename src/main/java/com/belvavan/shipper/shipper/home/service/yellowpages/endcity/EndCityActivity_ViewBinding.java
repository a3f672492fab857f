/*
 * Connects EndCityActivity's annotated fields to views found under a given source view and wires
 * the submit button to onViewClicked. unbind reverses all of this and must be called at most once.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.endcity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.home.service.yellowpages.edit.ScrollGridView;
import com.belvavan.shipper.shipper.view.FilterAddressView;

public class EndCityActivity_ViewBinding<T extends EndCityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View view2131755219;

  @UiThread
  public EndCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type, so a layout lacking any of these views stops binding.
    target.yellowEndGvMain = Utils.findRequiredViewAsType(source, R.id.yellow_end_gv_main, "field 'yellowEndGvMain'", ScrollGridView.class);
    target.yellowEndGvOther = Utils.findRequiredViewAsType(source, R.id.yellow_end_gv_other, "field 'yellowEndGvOther'", ScrollGridView.class);
    // The button is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.yellow_end_btn_submit, "field 'yellowEndBtnSubmit' and method 'onViewClicked'");
    target.yellowEndBtnSubmit = Utils.castView(view, R.id.yellow_end_btn_submit, "field 'yellowEndBtnSubmit'", Button.class);
    view2131755219 = view;
    // The debouncing listener drops further clicks until its re-enable runs on the main thread, so
    // a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.endcitySv = Utils.findRequiredViewAsType(source, R.id.endcity_sv, "field 'endcitySv'", ScrollView.class);
    target.endcityStart = Utils.findRequiredViewAsType(source, R.id.endcity_start, "field 'endcityStart'", FilterAddressView.class);
    target.endcityEnd = Utils.findRequiredViewAsType(source, R.id.endcity_end, "field 'endcityEnd'", FilterAddressView.class);
    target.endcityFb = Utils.findRequiredViewAsType(source, R.id.endcity_fb, "field 'endcityFb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yellowEndGvMain = null;
    target.yellowEndGvOther = null;
    target.yellowEndBtnSubmit = null;
    target.endcitySv = null;
    target.endcityStart = null;
    target.endcityEnd = null;
    target.endcityFb = null;

    // Removing the listener drops the button's hold on the activity through the anonymous handler.
    view2131755219.setOnClickListener(null);
    view2131755219 = null;

    this.target = null;
  }
}
