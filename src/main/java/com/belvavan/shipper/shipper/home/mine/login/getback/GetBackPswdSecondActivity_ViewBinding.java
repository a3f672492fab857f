/*
 * Connects the second screen's layout to the activity. It fills the two password fields and the
 * done button, and routes done clicks to the argument-free onViewClicked. unbind clears the
 * fields, detaches the listener, and throws if it is called a second time.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;

public class GetBackPswdSecondActivity_ViewBinding<T extends GetBackPswdSecondActivity> implements Unbinder {
  protected T target;

  private View doneView;

  @UiThread
  public GetBackPswdSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws, using the quoted description, when the view is missing or is not a
    // NoEmojiEditText.
    target.pswdET = Utils.findRequiredViewAsType(source, R.id.getback_pswd2_et_pswd, "field 'pswdET'", NoEmojiEditText.class);
    target.againET = Utils.findRequiredViewAsType(source, R.id.getback_pswd2_et_again, "field 'againET'", NoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.getback_pswd2_btn_done, "field 'doneBTN' and method 'onViewClicked'");
    target.doneBTN = Utils.castView(view, R.id.getback_pswd2_btn_done, "field 'doneBTN'", Button.class);
    doneView = view;
    // Repeat taps in quick succession are ignored, so one tap submits one reset request.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pswdET = null;
    target.againET = null;
    target.doneBTN = null;

    // The listener captures target, so it is removed to release the activity.
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
