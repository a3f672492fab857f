/*
 * Assigns MyPolicyActivity's three view fields from views found by ID under a source view, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when an ID is missing or its
 * view has a different type, and it names the field in the message.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class MyPolicyActivity_ViewBinding<T extends MyPolicyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPolicyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleMyPolicy = Utils.findRequiredViewAsType(source, R.id.title_my_policy, "field 'titleMyPolicy'", TitleView.class);
    target.relMyPolicy = Utils.findRequiredViewAsType(source, R.id.rel_my_policy, "field 'relMyPolicy'", RelativeLayout.class);
    target.myPolicyListXrv = Utils.findRequiredViewAsType(source, R.id.my_policy_list_xrv, "field 'myPolicyListXrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleMyPolicy = null;
    target.relMyPolicy = null;
    target.myPolicyListXrv = null;

    this.target = null;
  }
}
