/*
 * Wires the picture screen's views to YellowPictureActivity and routes its clicks back to it. The
 * constructor looks up fourteen views in the given source view and stores each in a field of the
 * target. For the three picture frames and the button, it also attaches a click listener and keeps
 * the view so the listener can be removed later. unbind reverses all of this and may be called
 * only once. The target's fields hold usable views only between construction and unbind.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;

public class YellowPictureActivity_ViewBinding<T extends YellowPictureActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays non-null until unbind, and unbind uses null to
   * detect a second call.
   */
  protected T target;

  /**
   * Each of the four kept views has a click listener attached. They are stored only so that unbind
   * can detach those listeners.
   */
  private View view2131755601;

  private View view2131755605;

  private View view2131755609;

  private View view2131755613;

  @UiThread
  public YellowPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the quoted description, if the id
    // is missing or the view is not of the stated type.
    target.yellowPictureTitle = Utils.findRequiredViewAsType(source, R.id.yellow_picture_title, "field 'yellowPictureTitle'", TitleView.class);
    target.yellowPictureIv1 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_iv_1, "field 'yellowPictureIv1'", ImageView.class);
    target.yellowPictureTv1 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_tv_1, "field 'yellowPictureTv1'", TextView.class);
    target.yellowPictureDelete1 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_delete1, "field 'yellowPictureDelete1'", ImageView.class);
    // Clickable views are found and cast in two steps. This lets the same View be stored in the
    // target field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.yellow_picture_rl_1, "field 'yellowPictureRl1' and method 'onViewClicked'");
    target.yellowPictureRl1 = Utils.castView(view, R.id.yellow_picture_rl_1, "field 'yellowPictureRl1'", RelativeLayout.class);
    view2131755601 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession. All four
    // listeners call the same onViewClicked, so the activity must tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPictureIv2 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_iv_2, "field 'yellowPictureIv2'", ImageView.class);
    target.yellowPictureTv2 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_tv_2, "field 'yellowPictureTv2'", TextView.class);
    target.yellowPictureDelete2 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_delete2, "field 'yellowPictureDelete2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yellow_picture_rl_2, "field 'yellowPictureRl2' and method 'onViewClicked'");
    target.yellowPictureRl2 = Utils.castView(view, R.id.yellow_picture_rl_2, "field 'yellowPictureRl2'", RelativeLayout.class);
    view2131755605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yellowPictureIv3 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_iv_3, "field 'yellowPictureIv3'", ImageView.class);
    target.yellowPictureTv3 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_tv_3, "field 'yellowPictureTv3'", TextView.class);
    target.yellowPictureDelete3 = Utils.findRequiredViewAsType(source, R.id.yellow_picture_delete3, "field 'yellowPictureDelete3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yellow_picture_rl_3, "field 'yellowPictureRl3' and method 'onViewClicked'");
    target.yellowPictureRl3 = Utils.castView(view, R.id.yellow_picture_rl_3, "field 'yellowPictureRl3'", RelativeLayout.class);
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no image, text or delete view of its own. It gets only the field, the
    // kept reference and the shared click handler.
    view = Utils.findRequiredView(source, R.id.yellow_picture_btn, "field 'yellowPictureBtn' and method 'onViewClicked'");
    target.yellowPictureBtn = Utils.castView(view, R.id.yellow_picture_btn, "field 'yellowPictureBtn'", Button.class);
    view2131755613 = view;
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
    // A second call finds target already null and fails here instead of dereferencing released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yellowPictureTitle = null;
    target.yellowPictureIv1 = null;
    target.yellowPictureTv1 = null;
    target.yellowPictureDelete1 = null;
    target.yellowPictureRl1 = null;
    target.yellowPictureIv2 = null;
    target.yellowPictureTv2 = null;
    target.yellowPictureDelete2 = null;
    target.yellowPictureRl2 = null;
    target.yellowPictureIv3 = null;
    target.yellowPictureTv3 = null;
    target.yellowPictureDelete3 = null;
    target.yellowPictureRl3 = null;
    target.yellowPictureBtn = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous handler.
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
    view2131755605.setOnClickListener(null);
    view2131755605 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;

    // Setting this last is what makes any later unbind call throw.
    this.target = null;
  }
}
