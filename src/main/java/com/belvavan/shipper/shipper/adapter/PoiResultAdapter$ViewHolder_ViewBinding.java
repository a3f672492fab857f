/*
 * Looks up a PoiResultAdapter.ViewHolder's four view fields by id under a row's root view and
 * nulls them again on unbind. The constructor fills every field before it returns, so the holder
 * can be used at once. unbind clears the fields and then the target, so a second call throws.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class PoiResultAdapter$ViewHolder_ViewBinding<T extends PoiResultAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null and checks it first, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public PoiResultAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType puts the field name into its error, so if an id is missing from the
    // layout or has the wrong view type, the failure says which field broke.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.address_location_item_tv_name, "field 'nameTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address_location_item_tv_address, "field 'addressTV'", TextView.class);
    target.selectedFM = Utils.findRequiredViewAsType(source, R.id.address_location_item_fm_selected, "field 'selectedFM'", FrameLayout.class);
    target.selectedIV = Utils.findRequiredViewAsType(source, R.id.address_location_item_iv_selected, "field 'selectedIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTV = null;
    target.addressTV = null;
    target.selectedFM = null;
    target.selectedIV = null;

    this.target = null;
  }
}
