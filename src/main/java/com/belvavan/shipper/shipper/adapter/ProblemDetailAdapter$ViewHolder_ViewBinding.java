/*
 * Looks up the six view fields of a ProblemDetailAdapter.ViewHolder by id under a row's root and
 * nulls them on unbind. The fields are the question text, two images, the question row, the answer
 * text and the answer container. The constructor must have run before the adapter touches any
 * field. unbind clears the fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class ProblemDetailAdapter$ViewHolder_ViewBinding<T extends ProblemDetailAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, and that is what the check in
   * unbind tests.
   */
  protected T target;

  @UiThread
  public ProblemDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvProblemdetailProblem = Utils.findRequiredViewAsType(source, R.id.tv_problemdetail_problem, "field 'tvProblemdetailProblem'", TextView.class);
    target.ivProblemdetailProblem = Utils.findRequiredViewAsType(source, R.id.iv_problemdetail_problem, "field 'ivProblemdetailProblem'", ImageView.class);
    target.ivProblemdetailProblemdown = Utils.findRequiredViewAsType(source, R.id.iv_problemdetail_problemdown, "field 'ivProblemdetailProblemdown'", ImageView.class);
    target.reProblem = Utils.findRequiredViewAsType(source, R.id.re_problem, "field 'reProblem'", RelativeLayout.class);
    target.tvProblemdetailAnswer = Utils.findRequiredViewAsType(source, R.id.tv_problemdetail_answer, "field 'tvProblemdetailAnswer'", TextView.class);
    target.re_problemdetail_answer = Utils.findRequiredViewAsType(source, R.id.re_problemdetail_answer, "field 're_problemdetail_answer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call becomes an error instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProblemdetailProblem = null;
    target.ivProblemdetailProblem = null;
    target.ivProblemdetailProblemdown = null;
    target.reProblem = null;
    target.tvProblemdetailAnswer = null;
    target.re_problemdetail_answer = null;

    this.target = null;
  }
}
