/*
 * Binds EvaluateActivity's seven views from the source view by id. Clicks on the next button go
 * through a debouncing listener to the no-argument onViewClicked. The button is kept in a private
 * field so that unbind can remove its listener; unbind then nulls the activity's fields and
 * target, and a second call throws.
 */
package com.belvavan.shipper.shipper.home.order.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * The next button, held so that unbind can detach its listener.
   */
  private View view2131755967;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rb = Utils.findRequiredViewAsType(source, R.id.evaluate_ac_rb, "field 'rb'", ScaleRatingBar.class);
    target.gradeTV = Utils.findRequiredViewAsType(source, R.id.evaluate_ac_grade, "field 'gradeTV'", TextView.class);
    target.listSGV = Utils.findRequiredViewAsType(source, R.id.evaluate_ac_sgv_list, "field 'listSGV'", ScrollGridView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.evaluate_ac_et, "field 'et'", EditText.class);
    target.anonymousCB = Utils.findRequiredViewAsType(source, R.id.evaluate_cb_anonymous, "field 'anonymousCB'", CheckBox.class);
    // The button needs both a field and a click handler, so it is found once and cast separately
    // rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.evaluate_ac_btn_next, "field 'nextBTN' and method 'onViewClicked'");
    target.nextBTN = Utils.castView(view, R.id.evaluate_ac_btn_next, "field 'nextBTN'", Button.class);
    view2131755967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.headerCIV = Utils.findRequiredViewAsType(source, R.id.evaluate_ac_civ_header, "field 'headerCIV'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb = null;
    target.gradeTV = null;
    target.listSGV = null;
    target.et = null;
    target.anonymousCB = null;
    target.nextBTN = null;
    target.headerCIV = null;

    // Removing the listener releases the reference it captures to the activity.
    view2131755967.setOnClickListener(null);
    view2131755967 = null;

    this.target = null;
  }
}
