// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ListView and a submit button as fields; only the button gets a click listener.
 */
public class YellowAddressActivity_ViewBinding implements Unbinder {
  private YellowAddressActivity target;

  private View view2131362270;

  @UiThread
  public YellowAddressActivity_ViewBinding(YellowAddressActivity target) {
    // The decor view is the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowAddressActivity_ViewBinding(final YellowAddressActivity target, View source) {
    this.target = target;

    View view;
    target.yellowAddressLv = Utils.findRequiredViewAsType(source, R.id.yellow_address_lv, "field 'yellowAddressLv'", ListView.class);
    // The button is both a field and a click target; the lookup throws, naming both, if its id is
    // missing.
    view = Utils.findRequiredView(source, R.id.yellow_address_btn_submit, "field 'yellowAddressBtnSubmit' and method 'onViewClicked'");
    target.yellowAddressBtnSubmit = Utils.castView(view, R.id.yellow_address_btn_submit, "field 'yellowAddressBtnSubmit'", Button.class);
    view2131362270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other binders, this click calls the no-argument onViewClicked(), so the
        // handler is not told which view was tapped; only this one view uses it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a repeated unbind throw at the check above.
    this.target = null;

    target.yellowAddressLv = null;
    target.yellowAddressBtnSubmit = null;

    // Removing the listener drops its captured activity reference held by the button.
    view2131362270.setOnClickListener(null);
    view2131362270 = null;
  }
}
