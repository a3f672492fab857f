// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which makes a repeated unbind throw.
   */
  private InvitationActivity target;

  /**
   * Kept only so unbind can remove the invitation button's listener.
   */
  private View view2131362099;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Uses the decor view as root, so the content view must be set first or the lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the invitationButton field and the click binding, and fails if the
    // view is missing or not a Button.
    view = Utils.findRequiredView(source, R.id.invitation_button, "field 'invitationButton' and method 'onViewClicked'");
    target.invitationButton = Utils.castView(view, R.id.invitation_button, "field 'invitationButton'", Button.class);
    view2131362099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked; the debounce drops taps that follow too soon.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationButton = null;

    // Removing the listener drops the reference the anonymous class holds to the activity.
    view2131362099.setOnClickListener(null);
    view2131362099 = null;
  }
}
