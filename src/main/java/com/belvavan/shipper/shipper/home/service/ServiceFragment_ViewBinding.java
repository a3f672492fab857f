// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three clickable rows and sends every click to one onViewClicked(View) on the fragment,
 * which receives the tapped view and has to tell the three apart itself, for example by its id.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Kept only so unbind can detach this view's listener; the matching fragment field is nulled
   * separately.
   */
  private View view2131363025;

  private View view2131363027;

  private View view2131363026;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the message names both uses, so a missing
    // view reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.linear_serverfuncation_baoxian, "field 'linearServerfuncationBaoxian' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws, naming the field, if the
    // layout gives it another type.
    target.linearServerfuncationBaoxian = Utils.castView(view, R.id.linear_serverfuncation_baoxian, "field 'linearServerfuncationBaoxian'", LinearLayout.class);
    view2131363025 = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables it, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yunfei_tongji, "field 'linearYunfeiTongji' and method 'onViewClicked'");
    target.linearYunfeiTongji = Utils.castView(view, R.id.linear_yunfei_tongji, "field 'linearYunfeiTongji'", LinearLayout.class);
    view2131363027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yellow_pages, "field 'linearYellowPages' and method 'onViewClicked'");
    target.linearYellowPages = Utils.castView(view, R.id.linear_yellow_pages, "field 'linearYellowPages'", LinearLayout.class);
    view2131363026 = view;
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
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearServerfuncationBaoxian = null;
    target.linearYunfeiTongji = null;
    target.linearYellowPages = null;

    // Detaching here drops the listeners' captured fragment reference, which the views would
    // otherwise keep reachable after unbind.
    view2131363025.setOnClickListener(null);
    view2131363025 = null;
    view2131363027.setOnClickListener(null);
    view2131363027 = null;
    view2131363026.setOnClickListener(null);
    view2131363026 = null;
  }
}
