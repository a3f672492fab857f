// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.shipper.view.CarouselView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WelcomeActivity's views and click handlers when constructed. unbind() clears them, and a
 * second call to unbind() throws.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Keeps the login row after binding so that unbind() can remove its click listener once the
   * target's fields are nulled.
   */
  private View view2131363083;

  private View view2131363084;

  private View view2131363081;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with this field-and-method
    // text instead of leaving loginLL null.
    view = Utils.findRequiredView(source, R.id.welcome_ll_login, "field 'loginLL' and method 'onViewClicked'");
    target.loginLL = Utils.castView(view, R.id.welcome_ll_login, "field 'loginLL'", LinearLayout.class);
    view2131363083 = view;
    // All three views call the same target.onViewClicked, which has to tell them apart by the view
    // it receives. The debouncing listener filters clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_ll_look, "field 'lookLL' and method 'onViewClicked'");
    target.lookLL = Utils.castView(view, R.id.welcome_ll_look, "field 'lookLL'", LinearLayout.class);
    view2131363084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_btn_register, "field 'registerBTN' and method 'onViewClicked'");
    target.registerBTN = Utils.castView(view, R.id.welcome_btn_register, "field 'registerBTN'", Button.class);
    view2131363081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The carousel is bound only as a field and gets no listener, so unbind() has no listener to
    // detach for it.
    target.welcomeCvImg = Utils.findRequiredViewAsType(source, R.id.welcome_cv_img, "field 'welcomeCvImg'", CarouselView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Nulling target first makes any later unbind() fail here rather than work on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLL = null;
    target.lookLL = null;
    target.registerBTN = null;
    target.welcomeCvImg = null;

    // Removing the anonymous listeners drops their references to the activity held in target.
    view2131363083.setOnClickListener(null);
    view2131363083 = null;
    view2131363084.setOnClickListener(null);
    view2131363084 = null;
    view2131363081.setOnClickListener(null);
    view2131363081 = null;
  }
}
