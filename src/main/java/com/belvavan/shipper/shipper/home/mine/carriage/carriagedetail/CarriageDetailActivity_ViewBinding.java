/*
 * Connects CarriageDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view in source by id, casts it to the field's type and assigns it
 * directly to the activity's package-visible fields. The row view is also given a click listener
 * that calls onViewClicked, and the view is kept so the listener can be removed later. unbind
 * reverses this: it clears every field, detaches the listener and drops the target, so each
 * binding can be unbound only once.
 */
package com.belvavan.shipper.shipper.home.mine.carriage.carriagedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class CarriageDetailActivity_ViewBinding<T extends CarriageDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable row, so unbind can still remove its listener after the target's field has
   * been set to null.
   */
  private View view2131755194;

  @UiThread
  public CarriageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.carriagedetailTitle = Utils.findRequiredViewAsType(source, R.id.carriagedetail_title, "field 'carriagedetailTitle'", TitleView.class);
    target.tvCarriageDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_carriage_detail_money, "field 'tvCarriageDetailMoney'", TextView.class);
    target.tvCarriageDetailStart = Utils.findRequiredViewAsType(source, R.id.tv_carriage_detail_start, "field 'tvCarriageDetailStart'", TextView.class);
    target.tvCarriageDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_carriage_detail_time, "field 'tvCarriageDetailTime'", TextView.class);
    target.tvCarriageDetailName = Utils.findRequiredViewAsType(source, R.id.tv_carriage_detail_name, "field 'tvCarriageDetailName'", TextView.class);
    target.tvCarriageDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_carriage_detail_number, "field 'tvCarriageDetailNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_carriage_detail, "field 'rlCarriageDetail' and method 'onViewClicked'");
    target.rlCarriageDetail = Utils.castView(view, R.id.rl_carriage_detail, "field 'rlCarriageDetail'", RelativeLayout.class);
    view2131755194 = view;
    // A debouncing listener ignores repeat clicks in quick succession, so rapid taps open the
    // dialog once.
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
    // A second call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carriagedetailTitle = null;
    target.tvCarriageDetailMoney = null;
    target.tvCarriageDetailStart = null;
    target.tvCarriageDetailTime = null;
    target.tvCarriageDetailName = null;
    target.tvCarriageDetailNumber = null;
    target.rlCarriageDetail = null;

    view2131755194.setOnClickListener(null);
    view2131755194 = null;

    this.target = null;
  }
}
