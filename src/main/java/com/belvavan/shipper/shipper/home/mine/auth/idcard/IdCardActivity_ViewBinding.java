/*
 * Connects IdCardActivity's annotated fields and its click handler to the views in the inflated
 * layout, and undoes that in unbind. Each lookup is required, so a missing id or a wrong view type
 * throws at bind time instead of leaving a null field.
 */
package com.belvavan.shipper.shipper.home.mine.auth.idcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class IdCardActivity_ViewBinding<T extends IdCardActivity> implements Unbinder {
  protected T target;

  /**
   * The click targets are kept only so that unbind can remove their listeners.
   */
  private View frontFrameView;

  private View backFrameView;

  private View submitView;

  @UiThread
  public IdCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.frontIV = Utils.findRequiredViewAsType(source, R.id.idcard_ac_iv_front, "field 'frontIV'", ImageView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.idcard_ac_iv_back, "field 'backIV'", ImageView.class);
    target.frontWatermarkIV = Utils.findRequiredViewAsType(source, R.id.idcard_ac_iv_front_watermark, "field 'frontWatermarkIV'", ImageView.class);
    target.backWatermarkIV = Utils.findRequiredViewAsType(source, R.id.idcard_ac_iv_back_watermark, "field 'backWatermarkIV'", ImageView.class);
    target.frontLL = Utils.findRequiredViewAsType(source, R.id.idcard_ac_ll_front, "field 'frontLL'", LinearLayout.class);
    target.backLL = Utils.findRequiredViewAsType(source, R.id.idcard_ac_ll_back, "field 'backLL'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.idcard_ac_fl_front, "method 'onViewClicked'");
    frontFrameView = view;
    // All three click targets share onViewClicked, which switches on the view id. The debouncing
    // listener ignores further clicks until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_ac_fl_back, "method 'onViewClicked'");
    backFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_ac_btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can be called only once: a second call throws because target is already null. It clears each
   * bound field and each click listener so that neither side keeps references to the other.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frontIV = null;
    target.backIV = null;
    target.frontWatermarkIV = null;
    target.backWatermarkIV = null;
    target.frontLL = null;
    target.backLL = null;

    frontFrameView.setOnClickListener(null);
    frontFrameView = null;
    backFrameView.setOnClickListener(null);
    backFrameView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
