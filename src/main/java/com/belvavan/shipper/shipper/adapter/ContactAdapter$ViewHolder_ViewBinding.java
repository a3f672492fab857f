/*
 * Connects a contact list row holder to the views of its inflated row, and later detaches them.
 * The constructor looks up each layout id inside the row view and stores the typed view in the
 * matching holder field. unbind nulls those same fields and then the stored target, so a holder
 * can be unbound only once.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.LineView;

public class ContactAdapter$ViewHolder_ViewBinding<T extends ContactAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept so unbind can clear the same holder; null after unbind marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ContactAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view is not of the
    // given class; the quoted field text names the field in that error.
    target.line1IV = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_line1, "field 'line1IV'", LineView.class);
    target.icIV = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_icon, "field 'icIV'", ImageView.class);
    target.line2IV = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_line2, "field 'line2IV'", LineView.class);
    target.iconFL = Utils.findRequiredViewAsType(source, R.id.contact_list_item_icon, "field 'iconFL'", RelativeLayout.class);
    target.deleteFM = Utils.findRequiredViewAsType(source, R.id.contact_list_fm_delete, "field 'deleteFM'", FrameLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.contact_item_tv_name, "field 'nameTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.contact_item_tv_phone, "field 'phoneTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.contact_item_tv_address, "field 'addressTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.contact_list_ll_item, "field 'itemLL'", LinearLayout.class);
    target.selectedFL = Utils.findRequiredViewAsType(source, R.id.contact_list_fm_selected, "field 'selectedFL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1IV = null;
    target.icIV = null;
    target.line2IV = null;
    target.iconFL = null;
    target.deleteFM = null;
    target.nameTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.itemLL = null;
    target.selectedFL = null;

    // Dropped last, only after every holder field is cleared, so the null check above stays an
    // accurate "already done" flag.
    this.target = null;
  }
}
