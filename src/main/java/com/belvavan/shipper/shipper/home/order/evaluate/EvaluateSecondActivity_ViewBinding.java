/*
 * Binds the evaluation screen's views onto fields of the target activity and routes taps on the
 * submit button to target.onViewClicked(). The constructor looks up each view by id in the source
 * view and casts it to the field's type. unbind() nulls those fields, detaches the click listener
 * and clears the target, so calling it a second time throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.order.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateSecondActivity_ViewBinding<T extends EvaluateSecondActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so unbind() can remove its click listener later.
   */
  private View view2131755976;

  @UiThread
  public EvaluateSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headerCIV = Utils.findRequiredViewAsType(source, R.id.evaluate_details_civ_header, "field 'headerCIV'", CircleImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.evaluate_details_tv_name, "field 'nameTV'", TextView.class);
    target.gradeTV = Utils.findRequiredViewAsType(source, R.id.evaluate_details_tv_grade, "field 'gradeTV'", TextView.class);
    target.gradeSRB = Utils.findRequiredViewAsType(source, R.id.evaluate_details_srb, "field 'gradeSRB'", ScaleRatingBar.class);
    target.anonymousTV = Utils.findRequiredViewAsType(source, R.id.evaluate_details_tv_anonymous, "field 'anonymousTV'", TextView.class);
    target.tagsSGV = Utils.findRequiredViewAsType(source, R.id.evaluate_details_sgv_tags, "field 'tagsSGV'", ScrollGridView.class);
    // Looked up as a plain View first because the same view is both stored as a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.evaluate_details_btn_submit, "field 'submitBTN' and method 'onViewClicked'");
    target.submitBTN = Utils.castView(view, R.id.evaluate_details_btn_submit, "field 'submitBTN'", Button.class);
    view2131755976 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.evaluate_second_tv_remark, "field 'remarkTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCIV = null;
    target.nameTV = null;
    target.gradeTV = null;
    target.gradeSRB = null;
    target.anonymousTV = null;
    target.tagsSGV = null;
    target.submitBTN = null;
    target.remarkTV = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    view2131755976.setOnClickListener(null);
    view2131755976 = null;

    this.target = null;
  }
}
