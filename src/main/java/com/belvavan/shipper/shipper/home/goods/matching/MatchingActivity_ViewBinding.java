/*
 * Wires MatchingActivity's nine view fields to their layout ids, and clears them again on unbind.
 * The constructor fills each field from the source view. unbind nulls the fields and the target,
 * so a later call to it throws.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.StartEndView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

/**
 * T lets a subclass of MatchingActivity reuse these bindings.
 */
public class MatchingActivity_ViewBinding<T extends MatchingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name appears in that error.
    target.addressSEV = Utils.findRequiredViewAsType(source, R.id.goods_matching_sev_address, "field 'addressSEV'", StartEndView.class);
    target.freightTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_tv_freight, "field 'freightTV'", TextView.class);
    target.paytypeTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_tv_paytype, "field 'paytypeTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_tv_time, "field 'timeTV'", TextView.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_tv_info, "field 'infoTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_tv_num, "field 'numTV'", TextView.class);
    target.numLL = Utils.findRequiredViewAsType(source, R.id.goods_matching_ll_num, "field 'numLL'", LinearLayout.class);
    target.carListXRV = Utils.findRequiredViewAsType(source, R.id.goods_matching_xrv_list, "field 'carListXRV'", XRecyclerView.class);
    target.goodsMatchingTvCount = Utils.findRequiredViewAsType(source, R.id.goods_matching_tv_count, "field 'goodsMatchingTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field so the activity stops holding views after unbind.
    target.addressSEV = null;
    target.freightTV = null;
    target.paytypeTV = null;
    target.timeTV = null;
    target.infoTV = null;
    target.numTV = null;
    target.numLL = null;
    target.carListXRV = null;
    target.goodsMatchingTvCount = null;

    // Dropping the target is what marks these bindings as cleared.
    this.target = null;
  }
}
