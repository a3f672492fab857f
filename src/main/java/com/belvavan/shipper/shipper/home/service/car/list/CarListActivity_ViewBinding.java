/*
 * Connects CarListActivity's four filter bars and its list widget to views in the layout, and
 * clears those fields again in unbind. No click handlers are attached here.
 */
package com.belvavan.shipper.shipper.home.service.car.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.FilterView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class CarListActivity_ViewBinding<T extends CarListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CarListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view, or one of another type, makes the lookup
        // throw with the field named in the message.
        target.brandFV = Utils.findRequiredViewAsType(source, R.id.car_list_fv_brand, "field 'brandFV'", FilterView.class);
        target.priceFV = Utils.findRequiredViewAsType(source, R.id.car_list_fv_price, "field 'priceFV'", FilterView.class);
        target.useFV = Utils.findRequiredViewAsType(source, R.id.car_list_fv_use, "field 'useFV'", FilterView.class);
        target.driveFV = Utils.findRequiredViewAsType(source, R.id.car_list_fv_drive, "field 'driveFV'", FilterView.class);
        target.carlistXRV = Utils.findRequiredViewAsType(source, R.id.car_list_xrv, "field 'carlistXRV'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.brandFV = null;
        target.priceFV = null;
        target.useFV = null;
        target.driveFV = null;
        target.carlistXRV = null;

        this.target = null;
    }
}
