/*
 * Binds HomeActivity's views for Butter Knife. The constructor looks up each required view by id
 * in source, stores it in the activity's fields, and hooks the car, service and goods tab views to
 * onViewClicked. The tab views are also kept here so that unbind can detach their click listeners.
 * unbind nulls the activity's fields and listeners and throws if it is called a second time.
 */
package com.belvavan.shipper.shipper.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.NavigationItem;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View carView;
  private View serviceView;
  private View goodsView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.home_ac_fl, "field 'frameLayout'", FrameLayout.class);
    // Each tab view is fetched untyped first, so the same view can be cast into the field and then
    // given a click listener.
    View view = Utils.findRequiredView(source, R.id.home_ac_item_car, "field 'carItem' and method 'onViewClicked'");
    target.carItem = Utils.castView(view, R.id.home_ac_item_car, "field 'carItem'", NavigationItem.class);
    carView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not run setItemChecked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ac_item_service, "field 'serviceItem' and method 'onViewClicked'");
    target.serviceItem = Utils.castView(view, R.id.home_ac_item_service, "field 'serviceItem'", NavigationItem.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ac_item_goods, "field 'goodsItem' and method 'onViewClicked'");
    target.goodsItem = Utils.castView(view, R.id.home_ac_item_goods, "field 'goodsItem'", NavigationItem.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsIV = Utils.findRequiredViewAsType(source, R.id.home_ac_item_iv_goods, "field 'goodsIV'", ImageView.class);
    target.goodsTV = Utils.findRequiredViewAsType(source, R.id.home_ac_item_tv_goods, "field 'goodsTV'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.home_ac_dl, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target is nulled first, so a repeated unbind fails with this exception instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.carItem = null;
    target.serviceItem = null;
    target.goodsItem = null;
    target.goodsIV = null;
    target.goodsTV = null;
    target.drawer = null;

    // Removing the listeners drops their references to target along with the view fields.
    carView.setOnClickListener(null);
    carView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
