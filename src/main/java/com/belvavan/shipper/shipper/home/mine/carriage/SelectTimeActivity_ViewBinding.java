// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.mine.carriage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and a later unbind then throws.
   */
  private SelectTimeActivity target;

  /**
   * This field and the next two keep the start, stop and select views so unbind can remove their
   * listeners.
   */
  private View view2131362232;

  private View view2131362233;

  private View view2131362230;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the lookups
    // throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is bound by type only; it must be a TitleView in the layout, and it gets no
    // listener.
    target.titleScreenSelect = Utils.findRequiredViewAsType(source, R.id.title_screen_select, "field 'titleScreenSelect'", TitleView.class);
    // The start-time text is both a field and a click target, found once and cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_select_starttime, "field 'tvSelectStarttime' and method 'onViewClicked'");
    target.tvSelectStarttime = Utils.castView(view, R.id.tv_select_starttime, "field 'tvSelectStarttime'", TextView.class);
    view2131362232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share onViewClicked(p0), so the activity has to branch on p0 to
        // tell start, stop and select apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_stop, "field 'tvSelectStop' and method 'onViewClicked'");
    target.tvSelectStop = Utils.castView(view, R.id.tv_select_stop, "field 'tvSelectStop'", TextView.class);
    view2131362233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select button is bound last; a missing earlier view would have thrown before it, leaving
    // it unset.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    view2131362230 = view;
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
    SelectTimeActivity target = this.target;
    // Throws when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled, titleScreenSelect included, although it had no listener.
    target.titleScreenSelect = null;
    target.tvSelectStarttime = null;
    target.tvSelectStop = null;
    target.btnSelect = null;

    // Detaching the three listeners releases the anonymous classes that captured the activity.
    view2131362232.setOnClickListener(null);
    view2131362232 = null;
    view2131362233.setOnClickListener(null);
    view2131362233 = null;
    view2131362230.setOnClickListener(null);
    view2131362230 = null;
  }
}
