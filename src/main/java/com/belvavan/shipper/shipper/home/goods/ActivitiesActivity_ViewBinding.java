// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and that null is what makes a repeated unbind throw.
   */
  private ActivitiesActivity target;

  private View view2131361972;

  private View view2131361973;

  @UiThread
  public ActivitiesActivity_ViewBinding(ActivitiesActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // required lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesActivity_ViewBinding(final ActivitiesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the layout lacks the
    // id or the view has another type.
    view = Utils.findRequiredView(source, R.id.activitys_close, "field 'activitysClose' and method 'onViewClicked'");
    target.activitysClose = Utils.castView(view, R.id.activitys_close, "field 'activitysClose'", ImageView.class);
    view2131361972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onViewClicked(p0), so the activity has to tell close from
        // participation by p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activitys_participation, "field 'activitysParticipation' and method 'onViewClicked'");
    target.activitysParticipation = Utils.castView(view, R.id.activitys_participation, "field 'activitysParticipation'", TextView.class);
    view2131361973 = view;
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
    ActivitiesActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitysClose = null;
    target.activitysParticipation = null;

    // Removing both listeners releases the anonymous classes that captured the activity.
    view2131361972.setOnClickListener(null);
    view2131361972 = null;
    view2131361973.setOnClickListener(null);
    view2131361973 = null;
  }
}
