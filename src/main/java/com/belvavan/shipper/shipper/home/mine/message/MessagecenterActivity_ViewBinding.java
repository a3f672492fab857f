/*
 * Attaches MessagecenterActivity's annotated view fields and its click handler to the views under
 * a given root view. The constructor finds each required id, casts it to the field's type and
 * assigns it to the target. Four clickable views get listeners that forward to onViewClicked, and
 * each is also kept in a field here. unbind later uses those kept views to detach the listeners,
 * clears the target's fields and drops the target, so a second call fails.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessagecenterActivity_ViewBinding<T extends MessagecenterActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * These four fields hold the clickable views, so unbind can remove the listeners attached to
   * them.
   */
  private View view2131755334;

  private View view2131755331;

  private View view2131755335;

  private View view2131755336;

  /**
   * The description strings name the field or method in the error raised when an id is absent from
   * source.
   */
  @UiThread
  public MessagecenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.ivMessagecenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_messagecenter_icon, "field 'ivMessagecenterIcon'", CircleImageView.class);
    target.tvMessagecenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_messagecenter_title, "field 'tvMessagecenterTitle'", TextView.class);
    target.tvMessagecenterMan = Utils.findRequiredViewAsType(source, R.id.tv_messagecenter_man, "field 'tvMessagecenterMan'", TextView.class);
    target.tvMessagecenterManName = Utils.findRequiredViewAsType(source, R.id.tv_messagecenter_man_name, "field 'tvMessagecenterManName'", TextView.class);
    target.tvMessagecenterTime = Utils.findRequiredViewAsType(source, R.id.tv_messagecenter_time, "field 'tvMessagecenterTime'", TextView.class);
    target.tvMessagecenterContent = Utils.findRequiredViewAsType(source, R.id.tv_messagecenter_content, "field 'tvMessagecenterContent'", TextView.class);
    target.ivMessagecenterIfAgree = Utils.findRequiredViewAsType(source, R.id.iv_messagecenter_if_agree, "field 'ivMessagecenterIfAgree'", ImageView.class);
    target.llMessagecenter = Utils.findRequiredViewAsType(source, R.id.ll_messagecenter, "field 'llMessagecenter'", LinearLayout.class);
    // re_forhelp is both a bound field and a click source: it is looked up once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.re_forhelp, "field 're_forhelp' and method 'onViewClicked'");
    target.re_forhelp = Utils.castView(view, R.id.re_forhelp, "field 're_forhelp'", RelativeLayout.class);
    view2131755336 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession before passing the
    // view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three views only receive clicks and have no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_see_order, "method 'onViewClicked'");
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_messagecenter_agree, "method 'onViewClicked'");
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_messagecenter_unagree, "method 'onViewClicked'");
    view2131755335 = view;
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
    // A cleared target means unbind already ran, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivMessagecenterIcon = null;
    target.tvMessagecenterTitle = null;
    target.tvMessagecenterMan = null;
    target.tvMessagecenterManName = null;
    target.tvMessagecenterTime = null;
    target.tvMessagecenterContent = null;
    target.ivMessagecenterIfAgree = null;
    target.llMessagecenter = null;
    target.re_forhelp = null;

    // Detaching the listeners stops the views from holding references back to the activity through
    // target.
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755336.setOnClickListener(null);
    view2131755336 = null;

    this.target = null;
  }
}
