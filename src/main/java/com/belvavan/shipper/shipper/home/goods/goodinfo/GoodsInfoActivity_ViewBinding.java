/*
 * Connects GoodsInfoActivity's nameET, packingSGV and okBTN fields to views in the given source
 * tree, and sends okBTN clicks to onViewClicked. unbind clears every field and the click listener,
 * and may run only once.
 */
package com.belvavan.shipper.shipper.home.goods.goodinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.NotEmptyEditText;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public class GoodsInfoActivity_ViewBinding<T extends GoodsInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button view separately so its listener can be removed in unbind after target.okBTN
   * is set to null.
   */
  private View okBTNView;

  @UiThread
  public GoodsInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source, or if the view is not the expected
    // NotEmptyEditText or ScrollGridView; the string names the field in that error.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.goods_info_et_name, "field 'nameET'", NotEmptyEditText.class);
    target.packingSGV = Utils.findRequiredViewAsType(source, R.id.goods_info_sgv_packing, "field 'packingSGV'", ScrollGridView.class);
    View view = Utils.findRequiredView(source, R.id.goods_info_btn_ok, "field 'okBTN' and method 'onViewClicked'");
    target.okBTN = Utils.castView(view, R.id.goods_info_btn_ok, "field 'okBTN'", Button.class);
    okBTNView = view;
    // The debouncing listener drops a click that arrives right after another, so onViewClicked
    // cannot run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of this method, calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameET = null;
    target.packingSGV = null;
    target.okBTN = null;

    // The listener is detached before the view reference is dropped, so the button stops referring
    // back to the activity.
    okBTNView.setOnClickListener(null);
    okBTNView = null;

    this.target = null;
  }
}
