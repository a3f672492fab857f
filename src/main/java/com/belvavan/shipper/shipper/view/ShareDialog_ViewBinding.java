/*
 * ButterKnife binding for ShareDialog. The constructor looks up the grid and the close button in
 * the source view and wires the button's clicks to onViewClicked. unbind clears those references
 * and the listener. It can run once only, and a second call throws.
 */
package com.belvavan.shipper.shipper.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View view2131756452;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.shareAcRv = Utils.findRequiredViewAsType(source, R.id.share_ac_rv, "field 'shareAcRv'", RecyclerView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without
    // share_ac_btn fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.share_ac_btn, "field 'shareAcBtn' and method 'onViewClicked'");
    target.shareAcBtn = Utils.castView(view, R.id.share_ac_btn, "field 'shareAcBtn'", Button.class);
    view2131756452 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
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
    T target = this.target;
    // A null target means unbind already ran; repeating it is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareAcRv = null;
    target.shareAcBtn = null;

    view2131756452.setOnClickListener(null);
    view2131756452 = null;

    this.target = null;
  }
}
