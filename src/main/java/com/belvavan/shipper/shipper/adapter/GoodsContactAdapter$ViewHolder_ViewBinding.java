/*
 * Binds each of the fifteen view fields of a GoodsContactAdapter.ViewHolder to the view with the
 * matching id inside one inflated contact row, and clears them again on unbind. The constructor
 * looks up every id under source, checks the view's class and assigns it to the holder, so all
 * fields are filled before the adapter first touches them. unbind nulls the same fields and then
 * drops its own target reference. A second unbind throws.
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

public class GoodsContactAdapter$ViewHolder_ViewBinding<T extends GoodsContactAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding fills. It goes back to null after unbind, and the guard
   * in unbind uses that null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public GoodsContactAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class, and its message names the quoted field. Each lookup below therefore needs
    // that id present in the row layout with a matching view type.
    target.line1V = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_line1, "field 'line1V'", LineView.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_icon, "field 'iconIV'", ImageView.class);
    target.line2V = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_line2, "field 'line2V'", LineView.class);
    target.iconRL = Utils.findRequiredViewAsType(source, R.id.contact_list_item_icon, "field 'iconRL'", RelativeLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.contact_item_tv_name, "field 'nameTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.contact_item_tv_phone, "field 'phoneTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.contact_item_tv_address, "field 'addressTV'", TextView.class);
    target.itemLL = Utils.findRequiredViewAsType(source, R.id.contact_list_ll_item, "field 'itemLL'", LinearLayout.class);
    target.deleteFM = Utils.findRequiredViewAsType(source, R.id.contact_list_fm_delete, "field 'deleteFM'", FrameLayout.class);
    target.addLL = Utils.findRequiredViewAsType(source, R.id.contact_item_ll_add, "field 'addLL'", LinearLayout.class);
    target.contentFM = Utils.findRequiredViewAsType(source, R.id.contact_item_fm_content, "field 'contentFM'", FrameLayout.class);
    target.addTV = Utils.findRequiredViewAsType(source, R.id.contact_item_tv_add, "field 'addTV'", TextView.class);
    target.addIV = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_add, "field 'addIV'", ImageView.class);
    target.phoneIV = Utils.findRequiredViewAsType(source, R.id.contact_item_iv_phone, "field 'phoneIV'", ImageView.class);
    target.phoneFL = Utils.findRequiredViewAsType(source, R.id.contact_item_fl_phone, "field 'phoneFL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails loudly here instead of silently nulling fields on a
    // holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1V = null;
    target.iconIV = null;
    target.line2V = null;
    target.iconRL = null;
    target.nameTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.itemLL = null;
    target.deleteFM = null;
    target.addLL = null;
    target.contentFM = null;
    target.addTV = null;
    target.addIV = null;
    target.phoneIV = null;
    target.phoneFL = null;

    // Clearing target is the last step, and it is what makes the guard above trip on any later
    // call.
    this.target = null;
  }
}
