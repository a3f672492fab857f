/*
 * Connects the first screen's layout to the activity. It fills the four view fields and sends
 * clicks on the send control and the next button to onViewClicked. unbind reverses all of this and
 * can run only once. The two clickable views are kept in fields so their listeners can be removed
 * after the activity's own fields have been cleared.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ClearEditText;
import com.belvavan.shipper.shipper.view.TimeCountTextView;

public class GetBackPswdActivity_ViewBinding<T extends GetBackPswdActivity> implements Unbinder {
  protected T target;

  private View sendView;

  private View nextView;

  /**
   * findRequiredView and castView throw when an id is missing or has the wrong type, and the
   * quoted description appears in that error.
   */
  @UiThread
  public GetBackPswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneCET = Utils.findRequiredViewAsType(source, R.id.getback_pswd_cet_phone, "field 'phoneCET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.getback_pswd_tvtv_send, "field 'sendECTV' and method 'onViewClicked'");
    target.sendECTV = Utils.castView(view, R.id.getback_pswd_tvtv_send, "field 'sendECTV'", TimeCountTextView.class);
    sendView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeET = Utils.findRequiredViewAsType(source, R.id.getback_pswd_et_code, "field 'codeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getback_pswd_btn_next, "field 'nextBTN' and method 'onViewClicked'");
    target.nextBTN = Utils.castView(view, R.id.getback_pswd_btn_next, "field 'nextBTN'", Button.class);
    nextView = view;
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
    // A second call to unbind fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneCET = null;
    target.sendECTV = null;
    target.codeET = null;
    target.nextBTN = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    sendView.setOnClickListener(null);
    sendView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
