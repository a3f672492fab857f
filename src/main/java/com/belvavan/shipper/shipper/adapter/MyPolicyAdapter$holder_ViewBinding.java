/*
 * Binds the nine views of a policy row onto a MyPolicyAdapter.holder by resource id, and later
 * clears them. The constructor looks up each view once and writes it into the holder's fields.
 * unbind nulls those fields and then the stored holder, so a second call throws.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class MyPolicyAdapter$holder_ViewBinding<T extends MyPolicyAdapter.holder> implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is the state the
   * double-unbind check looks for.
   */
  protected T target;

  @UiThread
  public MyPolicyAdapter$holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has another type. Both buttons are looked up as TextView.
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvBeibaoxianren = Utils.findRequiredViewAsType(source, R.id.tv_beibaoxianren, "field 'tvBeibaoxianren'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvQishidi = Utils.findRequiredViewAsType(source, R.id.tv_qishidi, "field 'tvQishidi'", TextView.class);
    target.tvMudidi = Utils.findRequiredViewAsType(source, R.id.tv_mudidi, "field 'tvMudidi'", TextView.class);
    target.tvMoneyyy = Utils.findRequiredViewAsType(source, R.id.tv_moneyyy, "field 'tvMoneyyy'", TextView.class);
    target.btnXiazai = Utils.findRequiredViewAsType(source, R.id.btn_xiazai, "field 'btnXiazai'", TextView.class);
    target.btnQueren = Utils.findRequiredViewAsType(source, R.id.btn_queren, "field 'btnQueren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDingdanhao = null;
    target.tvStart = null;
    target.tvBeibaoxianren = null;
    target.tvDate = null;
    target.tvQishidi = null;
    target.tvMudidi = null;
    target.tvMoneyyy = null;
    target.btnXiazai = null;
    target.btnQueren = null;

    this.target = null;
  }
}
