/*
 * Butter Knife binding for GoodsDetailsActivity. The constructor looks up each annotated view in
 * source, writes it into the activity's field, and wires the three clickable views to the
 * activity's onViewClicked. unbind reverses this by clearing those fields and listeners, so it
 * must follow the constructor and runs only once.
 */
package com.belvavan.shipper.shipper.home.goods.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ScrollListView;

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131756111;

  private View view2131756103;

  private View view2131756087;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout must contain every bound view.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_time, "field 'timeTV'", TextView.class);
    target.contactSLV = Utils.findRequiredViewAsType(source, R.id.goods_details_slv_contact, "field 'contactSLV'", ScrollListView.class);
    target.packingTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_name_packing, "field 'packingTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_type, "field 'typeTV'", TextView.class);
    target.worthTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_worth, "field 'worthTV'", TextView.class);
    target.carNeedTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_carneed, "field 'carNeedTV'", TextView.class);
    target.transportTypeTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_transport_type, "field 'transportTypeTV'", TextView.class);
    target.freightTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_freight, "field 'freightTV'", TextView.class);
    target.payTypeTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_paytype, "field 'payTypeTV'", TextView.class);
    target.reportTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_report, "field 'reportTV'", TextView.class);
    target.ortherTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_orther, "field 'ortherTV'", TextView.class);
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_remark, "field 'remarkTV'", TextView.class);
    // Views that are both fields and click targets are found once, cast separately, and stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.goods_details_ll_ketubbah, "field 'ketubbahLL' and method 'onViewClicked'");
    target.ketubbahLL = Utils.castView(view, R.id.goods_details_ll_ketubbah, "field 'ketubbahLL'", LinearLayout.class);
    view2131756111 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_iv_edit_freight, "field 'editFreightIV' and method 'onViewClicked'");
    target.editFreightIV = Utils.castView(view, R.id.goods_details_iv_edit_freight, "field 'editFreightIV'", ImageView.class);
    view2131756103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_btn_submit, "field 'subBTN' and method 'onViewClicked'");
    target.subBTN = Utils.castView(view, R.id.goods_details_btn_submit, "field 'subBTN'", Button.class);
    view2131756087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTV = null;
    target.contactSLV = null;
    target.packingTV = null;
    target.typeTV = null;
    target.worthTV = null;
    target.carNeedTV = null;
    target.transportTypeTV = null;
    target.freightTV = null;
    target.payTypeTV = null;
    target.reportTV = null;
    target.ortherTV = null;
    target.remarkTV = null;
    target.ketubbahLL = null;
    target.editFreightIV = null;
    target.subBTN = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131756111.setOnClickListener(null);
    view2131756111 = null;
    view2131756103.setOnClickListener(null);
    view2131756103 = null;
    view2131756087.setOnClickListener(null);
    view2131756087 = null;

    this.target = null;
  }
}
