/*
 * Binds the four view fields of a HuoAdapter.ViewHolder, which are a CarouselView and three
 * TextViews, to the views with matching ids in one inflated guarantee card, and clears them on
 * unbind. The constructor must complete before the adapter binds any data to the holder. Nulling
 * target at the end of unbind makes a second unbind throw.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.CarouselView;

public class HuoAdapter$ViewHolder_ViewBinding<T extends HuoAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind. The guard in unbind relies on this to reject a repeated call.
   */
  protected T target;

  @UiThread
  public HuoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing under source or the view is not of the
    // requested class.
    target.img_guarantee_logo = Utils.findRequiredViewAsType(source, R.id.img_guarantee_logo, "field 'img_guarantee_logo'", CarouselView.class);
    target.txt_guarantee_name = Utils.findRequiredViewAsType(source, R.id.txt_guarantee_name, "field 'txt_guarantee_name'", TextView.class);
    target.txt_guarantee_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_guarantee_subtitle, "field 'txt_guarantee_subtitle'", TextView.class);
    target.txt_guarantee_agent = Utils.findRequiredViewAsType(source, R.id.txt_guarantee_agent, "field 'txt_guarantee_agent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here rather than nulling fields on a holder that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_guarantee_logo = null;
    target.txt_guarantee_name = null;
    target.txt_guarantee_subtitle = null;
    target.txt_guarantee_agent = null;

    this.target = null;
  }
}
