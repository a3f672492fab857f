/*
 * Wires the logo layout's views into YellowLogoActivity's fields and routes taps on the image area
 * and the button to onViewClicked. The constructor must run after the layout is set, since each
 * required lookup fails if its id is missing. unbind undoes every field assignment and listener
 * the constructor made.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.logo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class YellowLogoActivity_ViewBinding<T extends YellowLogoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners from the same views it attached them to.
   */
  private View rlView;

  private View btnView;

  @UiThread
  public YellowLogoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.yellowLogoTitle = Utils.findRequiredViewAsType(source, R.id.yellow_logo_title, "field 'yellowLogoTitle'", TitleView.class);
    target.yellowLogoIv = Utils.findRequiredViewAsType(source, R.id.yellow_logo_iv, "field 'yellowLogoIv'", ImageView.class);
    target.yellowLogoTv = Utils.findRequiredViewAsType(source, R.id.yellow_logo_tv, "field 'yellowLogoTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.yellow_logo_rl, "field 'yellowLogoRl' and method 'onViewClicked'");
    target.yellowLogoRl = Utils.castView(view, R.id.yellow_logo_rl, "field 'yellowLogoRl'", RelativeLayout.class);
    rlView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens one picker or
    // starts one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow_logo_btn, "field 'yellowLogoBtn' and method 'onViewClicked'");
    target.yellowLogoBtn = Utils.castView(view, R.id.yellow_logo_btn, "field 'yellowLogoBtn'", Button.class);
    btnView = view;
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
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yellowLogoTitle = null;
    target.yellowLogoIv = null;
    target.yellowLogoTv = null;
    target.yellowLogoRl = null;
    target.yellowLogoBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    rlView.setOnClickListener(null);
    rlView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
