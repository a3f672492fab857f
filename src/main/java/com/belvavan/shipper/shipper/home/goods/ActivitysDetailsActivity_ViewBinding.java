/*
 * Connects the activity details screen's WebView and button fields to views by resource id and
 * sends debounced button clicks to the no-argument onViewClicked. unbind nulls both fields,
 * detaches the listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class ActivitysDetailsActivity_ViewBinding<T extends ActivitysDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Button view, kept only so unbind can remove its listener.
   */
  private View view2131755164;

  @UiThread
  public ActivitysDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ActivitysWebview = Utils.findRequiredViewAsType(source, R.id.activitys_webview, "field 'ActivitysWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_activity, "field 'btnActivity' and method 'onViewClicked'");
    target.btnActivity = Utils.castView(view, R.id.btn_activity, "field 'btnActivity'", Button.class);
    view2131755164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameters, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ActivitysWebview = null;
    target.btnActivity = null;

    view2131755164.setOnClickListener(null);
    view2131755164 = null;

    this.target = null;
  }
}
