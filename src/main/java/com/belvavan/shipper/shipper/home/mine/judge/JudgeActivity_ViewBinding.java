package com.belvavan.shipper.shipper.home.mine.judge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

/**
 * Assigns JudgeActivity's title, list and empty-state views from the layout; unbind clears them.
 */
public class JudgeActivity_ViewBinding<T extends JudgeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JudgeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.judgeTitle = Utils.findRequiredViewAsType(source, R.id.judge_title, "field 'judgeTitle'", TitleView.class);
    target.judgeRecycle = Utils.findRequiredViewAsType(source, R.id.judge_recycle, "field 'judgeRecycle'", RecyclerView.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.judge_tv_empty, "field 'emptyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.judgeTitle = null;
    target.judgeRecycle = null;
    target.emptyTV = null;

    this.target = null;
  }
}
