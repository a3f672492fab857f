/*
 * Binds the views of MyInformationActivity's layout into its fields and sends clicks on the avatar
 * and address rows to onViewClicked. The constructor does the binding, and unbind undoes it: it
 * nulls the fields, removes the listeners and throws if it is called a second time.
 */
package com.belvavan.shipper.shipper.home.mine.mineinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInformationActivity_ViewBinding<T extends MyInformationActivity> implements Unbinder {
  protected T target;

  private View view2131755348;

  private View view2131755355;

  @UiThread
  public MyInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.mine_icon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'mine_icon'", CircleImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.mine_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mine_phone'", TextView.class);
    target.mine_address = Utils.findRequiredViewAsType(source, R.id.mine_address, "field 'mine_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_mine_icon, "field 're_mine_icon' and method 'onViewClicked'");
    target.re_mine_icon = Utils.castView(view, R.id.re_mine_icon, "field 're_mine_icon'", RelativeLayout.class);
    // The clickable view is kept so unbind can remove its listener.
    view2131755348 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap starts
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mine_address, "field 're_mine_address' and method 'onViewClicked'");
    target.re_mine_address = Utils.castView(view, R.id.re_mine_address, "field 're_mine_address'", RelativeLayout.class);
    view2131755355 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mine_icon = null;
    target.mine_name = null;
    target.mine_phone = null;
    target.mine_address = null;
    target.re_mine_icon = null;
    target.re_mine_address = null;

    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
