/*
 * Wires YellowTopActivity's nine views into its fields and sends clicks on the notice text and the
 * submit button to its onViewClicked. Those two views are kept so unbind can remove their
 * listeners. unbind clears the fields and may run once.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class YellowTopActivity_ViewBinding<T extends YellowTopActivity> implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind, which uses that null to refuse a second call.
   */
  protected T target;

  /**
   * These hold the two clickable views only so their listeners can be detached in unbind.
   */
  private View view2131755621;

  private View view2131755622;

  @UiThread
  public YellowTopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.yellowTopTitle = Utils.findRequiredViewAsType(source, R.id.yellow_top_title, "field 'yellowTopTitle'", TitleView.class);
    target.topAcTvDays = Utils.findRequiredViewAsType(source, R.id.top_ac_tv_days, "field 'topAcTvDays'", TextView.class);
    target.topAcTvDay = Utils.findRequiredViewAsType(source, R.id.top_ac_tv_day, "field 'topAcTvDay'", TextView.class);
    target.topAcEtDays = Utils.findRequiredViewAsType(source, R.id.top_ac_et_days, "field 'topAcEtDays'", EditText.class);
    target.topAcTvMoney = Utils.findRequiredViewAsType(source, R.id.top_ac_tv_money, "field 'topAcTvMoney'", TextView.class);
    target.topAcTvYuan = Utils.findRequiredViewAsType(source, R.id.top_ac_tv_yuan, "field 'topAcTvYuan'", TextView.class);
    target.topAcTvAmount = Utils.findRequiredViewAsType(source, R.id.top_ac_tv_amount, "field 'topAcTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yellow_top_tv_notice, "field 'yellowTopTvNotice' and method 'onViewClicked'");
    target.yellowTopTvNotice = Utils.castView(view, R.id.yellow_top_tv_notice, "field 'yellowTopTvNotice'", TextView.class);
    view2131755621 = view;
    // Both listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow_top_btn_submit, "field 'yellowTopBtnSubmit' and method 'onViewClicked'");
    target.yellowTopBtnSubmit = Utils.castView(view, R.id.yellow_top_btn_submit, "field 'yellowTopBtnSubmit'", Button.class);
    view2131755622 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yellowTopTitle = null;
    target.topAcTvDays = null;
    target.topAcTvDay = null;
    target.topAcEtDays = null;
    target.topAcTvMoney = null;
    target.topAcTvYuan = null;
    target.topAcTvAmount = null;
    target.yellowTopTvNotice = null;
    target.yellowTopBtnSubmit = null;

    view2131755621.setOnClickListener(null);
    view2131755621 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;

    // Cleared last, so any later unbind call fails its null check.
    this.target = null;
  }
}
