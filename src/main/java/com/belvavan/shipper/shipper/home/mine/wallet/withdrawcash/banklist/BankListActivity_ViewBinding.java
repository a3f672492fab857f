// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.banklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.XRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the bank list view into the activity's banklist field and releases it again; one binder
 * serves one activity, and unbind may run only once.
 */
public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // Uses the window's decor view as the lookup root, so it has to run after setContentView, or
    // the required list is not found and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if bank_list is absent or not an XRecyclerView; the quoted text
    // names the field in that error.
    target.banklist = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'banklist'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banklist = null;
  }
}
