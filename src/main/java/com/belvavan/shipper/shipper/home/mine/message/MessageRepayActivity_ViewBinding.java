/*
 * Wires MessageRepayActivity's views. The constructor looks up each view marked with @BindView by
 * id, fails if one is missing or of the wrong type, and sets the activity's fields. The icon and
 * the repay button also get click listeners that forward to onViewClicked, which tells them apart
 * by view id. unbind nulls every field and removes both listeners, and it can run only once.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageRepayActivity_ViewBinding<T extends MessageRepayActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the icon view so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view2131755312;

  /**
   * Holds the repay button for the same reason.
   */
  private View view2131755323;

  @UiThread
  public MessageRepayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.messageRepayTitle = Utils.findRequiredViewAsType(source, R.id.message_repay_title, "field 'messageRepayTitle'", TitleView.class);
    // Looked up as a plain view first, so the same reference serves the cast field, the stored
    // holder field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_message_icon, "field 'ivMessageIcon' and method 'onViewClicked'");
    target.ivMessageIcon = Utils.castView(view, R.id.iv_message_icon, "field 'ivMessageIcon'", CircleImageView.class);
    view2131755312 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessagePeople = Utils.findRequiredViewAsType(source, R.id.tv_message_people, "field 'tvMessagePeople'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageRepayContent = Utils.findRequiredViewAsType(source, R.id.tv_message_repay_content, "field 'tvMessageRepayContent'", TextView.class);
    target.tvMessageSpendmoneynum = Utils.findRequiredViewAsType(source, R.id.tv_message_spendmoneynum, "field 'tvMessageSpendmoneynum'", TextView.class);
    target.tvTvMessageRepaymoneynum = Utils.findRequiredViewAsType(source, R.id.tv_tv_message_repaymoneynum, "field 'tvTvMessageRepaymoneynum'", TextView.class);
    target.tvMessageRepaytime = Utils.findRequiredViewAsType(source, R.id.tv_message_repaytime, "field 'tvMessageRepaytime'", TextView.class);
    target.re_paycontent = Utils.findRequiredViewAsType(source, R.id.re_paycontent, "field 're_paycontent'", RelativeLayout.class);
    target.re_platformmessage = Utils.findRequiredViewAsType(source, R.id.re_platformmessage, "field 're_platformmessage'", RelativeLayout.class);
    target.tv_platformmessage = Utils.findRequiredViewAsType(source, R.id.tv_platformmessage, "field 'tv_platformmessage'", TextView.class);
    // Same pattern as the icon: the button is kept both in the activity's field and in its own
    // holder field.
    view = Utils.findRequiredView(source, R.id.btn_message_repaymoney, "field 'btn_message_repaymoney' and method 'onViewClicked'");
    target.btn_message_repaymoney = Utils.castView(view, R.id.btn_message_repaymoney, "field 'btn_message_repaymoney'", Button.class);
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageRepayTitle = null;
    target.ivMessageIcon = null;
    target.tvMessageTitle = null;
    target.tvMessagePeople = null;
    target.tvMessageTime = null;
    target.tvMessageRepayContent = null;
    target.tvMessageSpendmoneynum = null;
    target.tvTvMessageRepaymoneynum = null;
    target.tvMessageRepaytime = null;
    target.re_paycontent = null;
    target.re_platformmessage = null;
    target.tv_platformmessage = null;
    target.btn_message_repaymoney = null;

    // Listeners are detached through the holder fields because the activity's fields are already
    // null at this point.
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755323.setOnClickListener(null);
    view2131755323 = null;

    this.target = null;
  }
}
