// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.view.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.MyNumberPicker;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AddressSelector_ViewBinding implements Unbinder {
  private AddressSelector target;

  private View view2131362376;

  private View view2131362377;

  @UiThread
  public AddressSelector_ViewBinding(AddressSelector target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelector_ViewBinding(final AddressSelector target, View source) {
    this.target = target;

    View view;
    target.provinceVP = Utils.findRequiredViewAsType(source, R.id.address_selector_np_province, "field 'provinceVP'", MyNumberPicker.class);
    target.cityNP = Utils.findRequiredViewAsType(source, R.id.address_selector_np_city, "field 'cityNP'", MyNumberPicker.class);
    target.countyNP = Utils.findRequiredViewAsType(source, R.id.address_selector_np_county, "field 'countyNP'", MyNumberPicker.class);
    view = Utils.findRequiredView(source, R.id.address_selector_tv_cancel, "method 'onViewClicked'");
    view2131362376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_selector_tv_ok, "method 'onViewClicked'");
    view2131362377 = view;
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
    AddressSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceVP = null;
    target.cityNP = null;
    target.countyNP = null;

    view2131362376.setOnClickListener(null);
    view2131362376 = null;
    view2131362377.setOnClickListener(null);
    view2131362377 = null;
  }
}
