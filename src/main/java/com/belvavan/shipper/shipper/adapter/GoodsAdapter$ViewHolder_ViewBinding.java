/*
 * Binds and unbinds the views of a goods list row's holder. The constructor finds fifteen views by
 * resource id under the row's root view and stores each, cast to its widget type, in the matching
 * field of the holder. unbind() sets those same fields back to null and drops the holder
 * reference. The binding can therefore be released only once; a second unbind() throws.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.AutoCardView;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.StartEndView;

public class GoodsAdapter$ViewHolder_ViewBinding<T extends GoodsAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It stays non-null until unbind() clears it, and that null
   * is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public GoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type. The quoted field name is used only in that error message. Every lookup searches the
    // same source view, so all ids must come from one row layout.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.goods_item_iv_image, "field 'imageIV'", CarouselView.class);
    target.freightTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_freight, "field 'freightTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_type, "field 'typeTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_state, "field 'stateTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_time, "field 'timeTV'", TextView.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_info, "field 'infoTV'", TextView.class);
    target.agoTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_ago, "field 'agoTV'", TextView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_car_count, "field 'countTV'", TextView.class);
    target.countTV_chak = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_car_chak, "field 'countTV_chak'", TextView.class);
    target.findcarCountTV = Utils.findRequiredViewAsType(source, R.id.goods_item_tv_find_car_count, "field 'findcarCountTV'", TextView.class);
    target.contentCV = Utils.findRequiredViewAsType(source, R.id.goods_item_cv_content, "field 'contentCV'", AutoCardView.class);
    target.infoLL = Utils.findRequiredViewAsType(source, R.id.goods_item_ll_info, "field 'infoLL'", LinearLayout.class);
    target.btnLL = Utils.findRequiredViewAsType(source, R.id.goods_item_ll_btn, "field 'btnLL'", LinearLayout.class);
    target.btnsLL = Utils.findRequiredViewAsType(source, R.id.goods_item_ll_btns, "field 'btnsLL'", LinearLayout.class);
    target.adressSEV = Utils.findRequiredViewAsType(source, R.id.goods_item_sev_address, "field 'adressSEV'", StartEndView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check comes before any field is cleared, so a second call fails at once and leaves no
    // half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIV = null;
    target.freightTV = null;
    target.typeTV = null;
    target.stateTV = null;
    target.timeTV = null;
    target.infoTV = null;
    target.agoTV = null;
    target.countTV = null;
    target.countTV_chak = null;
    target.findcarCountTV = null;
    target.contentCV = null;
    target.infoLL = null;
    target.btnLL = null;
    target.btnsLL = null;
    target.adressSEV = null;

    // Clearing the reference last makes the null check above catch any later call.
    this.target = null;
  }
}
