/*
 * Binds the seven views of a review row onto a JudgeAdapter.ViewHolder by resource id, and later
 * clears them. The constructor looks up each view once and writes it into the holder's fields.
 * unbind nulls those same fields and then the stored holder, so it can succeed only once per
 * binding.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JudgeAdapter$ViewHolder_ViewBinding<T extends JudgeAdapter.ViewHolder> implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is what the double-unbind
   * check tests.
   */
  protected T target;

  @UiThread
  public JudgeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the layout
    // or the view has another type.
    target.ivJudgeicon = Utils.findRequiredViewAsType(source, R.id.iv_judgeicon, "field 'ivJudgeicon'", CircleImageView.class);
    target.tvJudgename = Utils.findRequiredViewAsType(source, R.id.tv_judgename, "field 'tvJudgename'", TextView.class);
    target.tvCreatdate = Utils.findRequiredViewAsType(source, R.id.tv_creatdate, "field 'tvCreatdate'", TextView.class);
    target.innerRecycle = Utils.findRequiredViewAsType(source, R.id.inner_recycle, "field 'innerRecycle'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
    target.tvJudgenumber = Utils.findRequiredViewAsType(source, R.id.tv_judgenumber, "field 'tvJudgenumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivJudgeicon = null;
    target.tvJudgename = null;
    target.tvCreatdate = null;
    target.innerRecycle = null;
    target.tvContent = null;
    target.simpleRatingBar = null;
    target.tvJudgenumber = null;

    // Dropping the holder reference is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
