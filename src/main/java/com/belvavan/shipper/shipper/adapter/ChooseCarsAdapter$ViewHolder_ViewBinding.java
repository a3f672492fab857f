/*
 * Looks up each of the twelve view fields of a ChooseCarsAdapter.ViewHolder in a row view by its
 * resource id, casts it to the field's declared type and stores it on the holder, then clears them
 * all again on unbind. The constructor does all the lookups at once, and the holder reference it
 * keeps is what unbind uses to tell whether it has already run.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;

public class ChooseCarsAdapter$ViewHolder_ViewBinding<T extends ChooseCarsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCarsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so if an id is missing from the row or its view has a different
    // type, the call throws with the quoted field name in its message instead of leaving a null or
    // mistyped field on the holder.
    target.matching_item_chakan = Utils.findRequiredViewAsType(source, R.id.matching_item_chakan, "field 'matching_item_chakan'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.matching_item_tv_name, "field 'nameTV'", TextView.class);
    target.gradeTV = Utils.findRequiredViewAsType(source, R.id.matching_item_tv_grade, "field 'gradeTV'", TextView.class);
    target.infoTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_item_tv_info, "field 'infoTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_item_tv_money, "field 'moneyTV'", TextView.class);
    target.moneyTagTV = Utils.findRequiredViewAsType(source, R.id.goods_matching_item_tv_money_tag, "field 'moneyTagTV'", TextView.class);
    target.phoneLL = Utils.findRequiredViewAsType(source, R.id.matching_item_ll_phone, "field 'phoneLL'", LinearLayout.class);
    target.matchingItemLlAddress = Utils.findRequiredViewAsType(source, R.id.matching_item_ll_address, "field 'matchingItemLlAddress'", LinearLayout.class);
    target.chooseLL = Utils.findRequiredViewAsType(source, R.id.matching_item_ll_choose, "field 'chooseLL'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.matching_item_rb_grad, "field 'ratingBar'", ScaleRatingBar.class);
    target.chooseTV = Utils.findRequiredViewAsType(source, R.id.matching_item_tv_choose, "field 'chooseTV'", TextView.class);
    target.photoIV = Utils.findRequiredViewAsType(source, R.id.matching_item_iv_photo, "field 'photoIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.matching_item_chakan = null;
    target.nameTV = null;
    target.gradeTV = null;
    target.infoTV = null;
    target.moneyTV = null;
    target.moneyTagTV = null;
    target.phoneLL = null;
    target.matchingItemLlAddress = null;
    target.chooseLL = null;
    target.ratingBar = null;
    target.chooseTV = null;
    target.photoIV = null;

    // Clearing target after the fields is what makes any later unbind reach the check above.
    this.target = null;
  }
}
