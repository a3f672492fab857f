/*
 * Binds the nine view fields of a YellowPagesAdapter.ViewHolder to child views of an inflated item
 * row, and clears them again on unbind. The constructor looks up each id in the source view and
 * casts it to the declared type. Utils.findRequiredViewAsType fails with an exception naming the
 * field if the id is missing or the view has another type. unbind() may succeed only once, because
 * it drops the target reference.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class YellowPagesAdapter$ViewHolder_ViewBinding<T extends YellowPagesAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept so that unbind() can reach the same holder and null its fields.
   */
  protected T target;

  @UiThread
  public YellowPagesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.yellowCompanyName = Utils.findRequiredViewAsType(source, R.id.yellow_company_name, "field 'yellowCompanyName'", TextView.class);
    target.yellowTime = Utils.findRequiredViewAsType(source, R.id.yellow_time, "field 'yellowTime'", TextView.class);
    target.yellowZhiding = Utils.findRequiredViewAsType(source, R.id.yellow_zhiding, "field 'yellowZhiding'", ImageView.class);
    target.yellowStartAddress = Utils.findRequiredViewAsType(source, R.id.yellow_start_address, "field 'yellowStartAddress'", TextView.class);
    target.zhuanXian = Utils.findRequiredViewAsType(source, R.id.zhuanxian, "field 'zhuanXian'", TextView.class);
    target.zhengche = Utils.findRequiredViewAsType(source, R.id.zhengche, "field 'zhengche'", TextView.class);
    target.lingdan = Utils.findRequiredViewAsType(source, R.id.lingdan, "field 'lingdan'", TextView.class);
    target.importantDestination = Utils.findRequiredViewAsType(source, R.id.importantDestination, "field 'importantDestination'", TextView.class);
    target.unimportantDestination = Utils.findRequiredViewAsType(source, R.id.unimportantDestination, "field 'unimportantDestination'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yellowCompanyName = null;
    target.yellowTime = null;
    target.yellowZhiding = null;
    target.yellowStartAddress = null;
    target.zhuanXian = null;
    target.zhengche = null;
    target.lingdan = null;
    target.importantDestination = null;
    target.unimportantDestination = null;

    // Clearing the reference marks the binding as finished and lets the holder be collected.
    this.target = null;
  }
}
