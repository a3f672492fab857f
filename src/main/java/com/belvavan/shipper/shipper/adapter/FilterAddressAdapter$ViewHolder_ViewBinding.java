/*
 * Connects a filter address row holder to its name text, arrow image and row container by looking
 * each up by id in the inflated row. unbind nulls the three fields and then the stored target, so
 * a second unbind throws instead of running again.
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

import com.belvavan.shipper.R;

public class FilterAddressAdapter$ViewHolder_ViewBinding<T extends FilterAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FilterAddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.filter_address_item_tv, "field 'nameTV'", TextView.class);
    target.arrowIV = Utils.findRequiredViewAsType(source, R.id.filter_address_item_iv, "field 'arrowIV'", ImageView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.filter_address_item_ll, "field 'itemLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTV = null;
    target.arrowIV = null;
    target.itemLL = null;

    this.target = null;
  }
}
