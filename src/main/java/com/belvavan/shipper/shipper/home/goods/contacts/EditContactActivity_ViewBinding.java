/*
 * Connects EditContactActivity's annotated fields to the views in a given source view and forwards
 * clicks from five of them to onViewClicked. The constructor looks up each required view by id,
 * casts it to its field type, and for clickable views attaches a debouncing listener. It also
 * keeps each of these views so that unbind can detach it later. unbind clears the activity's view
 * fields and listeners, and it can run only once for each binding.
 */
package com.belvavan.shipper.shipper.home.goods.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;

public class EditContactActivity_ViewBinding<T extends EditContactActivity> implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, and that null is what shows a second unbind
   * call.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View view2131755852;

  private View view2131755858;

  private View view2131755859;

  private View view2131755861;

  private View view2131755857;

  @UiThread
  public EditContactActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_edit_ll_contact_list, "field 'listLL' and method 'onViewClicked'");
    target.listLL = Utils.castView(view, R.id.contact_edit_ll_contact_list, "field 'listLL'", LinearLayout.class);
    view2131755852 = view;
    // A debouncing listener drops repeated taps that come before the previous click has finished,
    // so one quick double tap does not save or open screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameET = Utils.findRequiredViewAsType(source, R.id.contact_edit_et_name, "field 'nameET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.contact_edit_et_phone, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contact_edit_location, "field 'locationFM' and method 'onViewClicked'");
    target.locationFM = Utils.castView(view, R.id.contact_edit_location, "field 'locationFM'", FrameLayout.class);
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_edit_tv_area, "field 'aeaTV' and method 'onViewClicked'");
    target.aeaTV = Utils.castView(view, R.id.contact_edit_tv_area, "field 'aeaTV'", TextView.class);
    view2131755859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressET = Utils.findRequiredViewAsType(source, R.id.contact_edit_et_address, "field 'addressET'", NoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.contact_edit_ok, "field 'okBTN' and method 'onViewClicked'");
    target.okBTN = Utils.castView(view, R.id.contact_edit_ok, "field 'okBTN'", Button.class);
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_edit_cb_open, "field 'openCB' and method 'onViewClicked'");
    target.openCB = Utils.castView(view, R.id.contact_edit_cb_open, "field 'openCB'", CheckBox.class);
    view2131755857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openRL = Utils.findRequiredViewAsType(source, R.id.contact_edit_rl_open, "field 'openRL'", RelativeLayout.class);
    target.nameTagTV = Utils.findRequiredViewAsType(source, R.id.contact_edit_tv_name_tag, "field 'nameTagTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing the fields stops the activity from holding views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listLL = null;
    target.nameET = null;
    target.phoneET = null;
    target.locationFM = null;
    target.aeaTV = null;
    target.addressET = null;
    target.okBTN = null;
    target.openCB = null;
    target.openRL = null;
    target.nameTagTV = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131755852.setOnClickListener(null);
    view2131755852 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
    view2131755859.setOnClickListener(null);
    view2131755859 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
    view2131755857.setOnClickListener(null);
    view2131755857 = null;

    this.target = null;
  }
}
