/*
 * Binds UnRemberPayPwdActivity's views: the constructor looks up the two password fields, the
 * commit button and the two prompt TextViews in the source view, and attaches a debounced click
 * listener that calls onViewClicked. unbind clears the same fields and that listener, so the
 * activity holds no views after release.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.unremberpaypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.PayPwdEditText;

public class UnRemberPayPwdActivity_ViewBinding<T extends UnRemberPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button so unbind can remove its click listener.
   */
  private View view2131755490;

  @UiThread
  public UnRemberPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etNewPaypwd = Utils.findRequiredViewAsType(source, R.id.et_new_paypwd, "field 'etNewPaypwd'", PayPwdEditText.class);
    target.etReNewPaypwd = Utils.findRequiredViewAsType(source, R.id.et_re_new_paypwd, "field 'etReNewPaypwd'", PayPwdEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_setpaypwd_commit, "field 'btn_setpaypwd_commit' and method 'onViewClicked'");
    target.btn_setpaypwd_commit = Utils.castView(view, R.id.btn_setpaypwd_commit, "field 'btn_setpaypwd_commit'", Button.class);
    view2131755490 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNewPaypwd = null;
    target.etReNewPaypwd = null;
    target.btn_setpaypwd_commit = null;
    target.tv_content = null;
    target.tv_content1 = null;

    view2131755490.setOnClickListener(null);
    view2131755490 = null;

    this.target = null;
  }
}
