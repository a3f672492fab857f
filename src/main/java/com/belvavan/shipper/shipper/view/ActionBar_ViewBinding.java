/*
 * Fills and clears ActionBar's view fields as a pair of steps. The constructor copies each child
 * view found in source into the matching field of target, and unbind sets every one of those
 * fields and the stored target back to null. The target type is generic, so a subclass of
 * ActionBar reuses the same binding. After unbind, ActionBar's setters would dereference null
 * fields, so unbind belongs after the bar is no longer used.
 */
package com.belvavan.shipper.shipper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class ActionBar_ViewBinding<T extends ActionBar> implements Unbinder {
  protected T target;

  @UiThread
  public ActionBar_ViewBinding(T target, View source) {
    // Target is kept so unbind can reach the same object; source is the view searched by id, and
    // when ActionBar binds itself it is the bar.
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The layout must
    // therefore contain all eighteen views.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.relativeBack = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relativeBack'", RelativeLayout.class);
    target.llVertical = Utils.findRequiredViewAsType(source, R.id.ll_vertical, "field 'llVertical'", LinearLayout.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDingwei = Utils.findRequiredViewAsType(source, R.id.txt_dingwei, "field 'txtDingwei'", TextView.class);
    target.txtRevocation = Utils.findRequiredViewAsType(source, R.id.txt_revocation, "field 'txtRevocation'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivrAdd = Utils.findRequiredViewAsType(source, R.id.ivr_add, "field 'ivrAdd'", ImageView.class);
    target.ivrCz = Utils.findRequiredViewAsType(source, R.id.ivr_cz, "field 'ivrCz'", ImageView.class);
    target.ivrLs = Utils.findRequiredViewAsType(source, R.id.ivr_ls, "field 'ivrLs'", ImageView.class);
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    target.ivSousuo = Utils.findRequiredViewAsType(source, R.id.iv_sousuo, "field 'ivSousuo'", ImageView.class);
    target.txtCz = Utils.findRequiredViewAsType(source, R.id.txt_cz, "field 'txtCz'", TextView.class);
    target.txtRightTv = Utils.findRequiredViewAsType(source, R.id.txt_right_tv, "field 'txtRightTv'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linearBg'", LinearLayout.class);
    target.linearXian = Utils.findRequiredViewAsType(source, R.id.linear_xian, "field 'linearXian'", LinearLayout.class);
  }

  /**
   * A subclass that overrides this must call super.unbind() so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target left by an earlier call marks the binding as spent, so a second unbind fails
    // here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.relativeBack = null;
    target.llVertical = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.txtDingwei = null;
    target.txtRevocation = null;
    target.ivAdd = null;
    target.ivrAdd = null;
    target.ivrCz = null;
    target.ivrLs = null;
    target.ivDian = null;
    target.ivSousuo = null;
    target.txtCz = null;
    target.txtRightTv = null;
    target.relBg = null;
    target.linearBg = null;
    target.linearXian = null;

    // Clearing target last is what arms the check above and drops this binding's reference to the
    // bar.
    this.target = null;
  }
}
