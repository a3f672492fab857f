/*
 * Wires the two views MessageActivity marks with @BindView. The constructor looks each one up by
 * id in the source view and stores it in the activity's field, failing if a view is missing or of
 * the wrong type. unbind clears both fields again.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.msgRecycleview = Utils.findRequiredViewAsType(source, R.id.msg_recycleview, "field 'msgRecycleview'", XRecyclerView.class);
    target.re_wuxiaoxi = Utils.findRequiredViewAsType(source, R.id.re_wuxiaoxi, "field 're_wuxiaoxi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgRecycleview = null;
    target.re_wuxiaoxi = null;

    this.target = null;
  }
}
