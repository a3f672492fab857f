// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.usualproblem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UsualProblemDetailActivity_ViewBinding implements Unbinder {
  private UsualProblemDetailActivity target;

  @UiThread
  public UsualProblemDetailActivity_ViewBinding(UsualProblemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsualProblemDetailActivity_ViewBinding(UsualProblemDetailActivity target, View source) {
    this.target = target;

    target.usualproblem_detail = Utils.findRequiredViewAsType(source, R.id.usualproblem_detail, "field 'usualproblem_detail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsualProblemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usualproblem_detail = null;
  }
}
