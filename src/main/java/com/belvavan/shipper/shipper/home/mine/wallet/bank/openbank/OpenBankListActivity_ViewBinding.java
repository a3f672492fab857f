// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.wallet.bank.openbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OpenBankListActivity_ViewBinding implements Unbinder {
  private OpenBankListActivity target;

  private View view2131362187;

  @UiThread
  public OpenBankListActivity_ViewBinding(OpenBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBankListActivity_ViewBinding(final OpenBankListActivity target, View source) {
    this.target = target;

    View view;
    target.openbanklistRecycle = Utils.findRequiredViewAsType(source, R.id.openbanklist_recycle, "field 'openbanklistRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.openbanklist_false, "method 'onViewClicked'");
    view2131362187 = view;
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
    OpenBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openbanklistRecycle = null;

    view2131362187.setOnClickListener(null);
    view2131362187 = null;
  }
}
