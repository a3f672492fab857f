/*
 * Connects AddressLocationActivity to its layout. The constructor looks up the map, button, list
 * and search field by id into the activity's fields, and routes clicks on the OK button and the
 * location icon to onViewClicked through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching both click listeners, and it may run only once per binding.
 */
package com.belvavan.shipper.shipper.view.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.NotEmptyEditText;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class AddressLocationActivity_ViewBinding<T extends AddressLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners added here.
   */
  private View okButtonView;
  private View locationButtonView;

  @UiThread
  public AddressLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired helpers throw if a view is missing or of the wrong type, and the quoted
    // text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.address_location_map, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.address_location_btn_ok, "field 'okBTN' and method 'onViewClicked'");
    target.okBTN = Utils.castView(view, R.id.address_location_btn_ok, "field 'okBTN'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultList = Utils.findRequiredViewAsType(source, R.id.address_location_xrv_list, "field 'resultList'", XRecyclerView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.address_location_et_search, "field 'searchET'", NotEmptyEditText.class);
    // The location icon has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.address_location_iv_location, "method 'onViewClicked'");
    locationButtonView = view;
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
    // A cleared target means unbind already ran, so a second call fails instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.okBTN = null;
    target.resultList = null;
    target.searchET = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;

    this.target = null;
  }
}
