/*
 * Connects a CheAdapter.ViewHolder to its row: the constructor finds the carousel view and the
 * three text views by id and stores them on the holder, failing if any is missing or of another
 * type. unbind nulls all four fields and the target, and a second unbind throws
 * IllegalStateException because the target is already null.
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

public class CheAdapter$ViewHolder_ViewBinding<T extends CheAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CheAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img_guarantee_logo = Utils.findRequiredViewAsType(source, R.id.img_guarantee_logo, "field 'img_guarantee_logo'", CarouselView.class);
    target.txt_guarantee_name = Utils.findRequiredViewAsType(source, R.id.txt_guarantee_name, "field 'txt_guarantee_name'", TextView.class);
    target.txt_guarantee_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_guarantee_subtitle, "field 'txt_guarantee_subtitle'", TextView.class);
    target.txt_guarantee_agent = Utils.findRequiredViewAsType(source, R.id.txt_guarantee_agent, "field 'txt_guarantee_agent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_guarantee_logo = null;
    target.txt_guarantee_name = null;
    target.txt_guarantee_subtitle = null;
    target.txt_guarantee_agent = null;

    // Clearing target last is what makes a repeated unbind call detectable.
    this.target = null;
  }
}
