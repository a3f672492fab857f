/*
 * ButterKnife view binding for UsualProblemActivity. The constructor finds the title bar and topic
 * list in source and assigns them to the target's fields, and unbind() clears them. unbind() can
 * run only once, because it nulls target and a second call throws.
 */
package com.belvavan.shipper.shipper.home.mine.usualproblem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class UsualProblemActivity_ViewBinding<T extends UsualProblemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UsualProblemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted field name appears in that error.
    target.titleUsualproblem = Utils.findRequiredViewAsType(source, R.id.title_usualproblem, "field 'titleUsualproblem'", TitleView.class);
    target.itemproblem = Utils.findRequiredViewAsType(source, R.id.itemproblem, "field 'itemproblem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleUsualproblem = null;
    target.itemproblem = null;

    // Drops the reference to the activity so the binding no longer holds it.
    this.target = null;
  }
}
