// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's single WebView field and clears it on unbind; no listeners are involved.
 */
public class ShenmingxinxiActivity_ViewBinding implements Unbinder {
  private ShenmingxinxiActivity target;

  @UiThread
  public ShenmingxinxiActivity_ViewBinding(ShenmingxinxiActivity target) {
    // Searching from the decor view requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenmingxinxiActivity_ViewBinding(ShenmingxinxiActivity target, View source) {
    this.target = target;

    // Construction fails if R.id.webview is missing or is not a WebView, with the field named in
    // the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenmingxinxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a second unbind throws rather than clearing again.
    this.target = null;

    target.webview = null;
  }
}
