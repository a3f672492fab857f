// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.car.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChooseGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ChooseGoodsActivity target;

  /**
   * Keeps the sureBTN view after construction so unbind can detach its click listener.
   */
  private View view2131362452;

  @UiThread
  public ChooseGoodsActivity_ViewBinding(ChooseGoodsActivity target) {
    // Searches the whole window's decor view, so binding only succeeds once the activity has set
    // its content view; a missing required view throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGoodsActivity_ViewBinding(final ChooseGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.goodsListXRV = Utils.findRequiredViewAsType(source, R.id.choose_goods_xrv_list, "field 'goodsListXRV'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_goods_btn_sure, "field 'sureBTN' and method 'onViewClicked'");
    target.sureBTN = Utils.castView(view, R.id.choose_goods_btn_sure, "field 'sureBTN'", Button.class);
    view2131362452 = view;
    // The listener calls the no-argument onViewClicked, and the debouncing base drops taps that
    // come too quickly after one another.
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
    ChooseGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListXRV = null;
    target.sureBTN = null;

    // Clearing the listener drops the anonymous class that captured target, so the button no
    // longer keeps the activity reachable.
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
  }
}
