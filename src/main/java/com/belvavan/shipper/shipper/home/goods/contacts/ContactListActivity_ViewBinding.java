// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.goods.contacts;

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

public class ContactListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it, so calling unbind twice throws.
   */
  private ContactListActivity target;

  /**
   * Holds the addBTN view only so unbind can take its listener off.
   */
  private View view2131362542;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Searches the window's decor view, which holds the content only after setContentView; before
    // that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
    this.target = target;

    View view;
    // The list must be an XRecyclerView in the layout, or the type check throws
    // IllegalStateException naming contactListXRV.
    target.contactListXRV = Utils.findRequiredViewAsType(source, R.id.contact_list_xrv, "field 'contactListXRV'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.contact_list_btn, "field 'addBTN' and method 'onViewClicked'");
    target.addBTN = Utils.castView(view, R.id.contact_list_btn, "field 'addBTN'", Button.class);
    view2131362542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the no-argument onViewClicked, since addBTN is the only click target here;
        // debouncing ignores taps in quick succession.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactListXRV = null;
    target.addBTN = null;

    // Detaching the listener frees the anonymous class holding the activity.
    view2131362542.setOnClickListener(null);
    view2131362542 = null;
  }
}
