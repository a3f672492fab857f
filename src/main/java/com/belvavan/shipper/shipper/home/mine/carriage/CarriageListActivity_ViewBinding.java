/*
 * Binds CarriageListActivity's seven view fields to views found under source, by id and expected
 * type, and clears them again on unbind. The constructor must run before the fields are used.
 * unbind may run only once per binding, because it nulls target and a second call throws.
 */
package com.belvavan.shipper.shipper.home.mine.carriage;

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
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class CarriageListActivity_ViewBinding<T extends CarriageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarriageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has a different type, so a layout change surfaces at bind time.
    target.carriagelistTitle = Utils.findRequiredViewAsType(source, R.id.carriagelist_title, "field 'carriagelistTitle'", TitleView.class);
    target.carriagelist = Utils.findRequiredViewAsType(source, R.id.carriagelist, "field 'carriagelist'", XRecyclerView.class);
    target.reNocarriagemesage = Utils.findRequiredViewAsType(source, R.id.re_nocarriagemesage, "field 'reNocarriagemesage'", RelativeLayout.class);
    target.tvCarriageMonths = Utils.findRequiredViewAsType(source, R.id.tv_carriage_months, "field 'tvCarriageMonths'", TextView.class);
    target.tvCarriageMonty = Utils.findRequiredViewAsType(source, R.id.tv_carriage_monty, "field 'tvCarriageMonty'", TextView.class);
    target.llCarriageList = Utils.findRequiredViewAsType(source, R.id.ll_carriage_list, "field 'llCarriageList'", LinearLayout.class);
    target.llCarriageIv = Utils.findRequiredViewAsType(source, R.id.ll_carriage_iv, "field 'llCarriageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.carriagelistTitle = null;
    target.carriagelist = null;
    target.reNocarriagemesage = null;
    target.tvCarriageMonths = null;
    target.tvCarriageMonty = null;
    target.llCarriageList = null;
    target.llCarriageIv = null;

    this.target = null;
  }
}
