// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class YellowPageNoticeActivity_ViewBinding implements Unbinder {
  private YellowPageNoticeActivity target;

  @UiThread
  public YellowPageNoticeActivity_ViewBinding(YellowPageNoticeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowPageNoticeActivity_ViewBinding(YellowPageNoticeActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming 'webView', if the id is absent or the
    // view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowPageNoticeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference leaves the activity no longer pointing at its old WebView.
    target.webView = null;
  }
}
