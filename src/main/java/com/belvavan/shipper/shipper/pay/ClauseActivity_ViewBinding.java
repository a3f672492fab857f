// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ClauseActivity_ViewBinding implements Unbinder {
  private ClauseActivity target;

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target) {
    // Uses the decor view as root, so setContentView must have run before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    // clauseTitle is looked up first, so a missing title is reported before a missing WebView.
    target.clauseTitle = Utils.findRequiredViewAsType(source, R.id.clause_title, "field 'clauseTitle'", TitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseActivity target = this.target;
    // Guards against a second unbind: target is cleared on the next line, so only the first call
    // gets through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are nulled so the activity stops holding its old view tree.
    target.clauseTitle = null;
    target.webView = null;
  }
}
