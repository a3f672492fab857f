// Generated code from Butter Knife. Do not modify!
package com.belvavan.shipper.shipper.home.goods.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.AutoRadioGroup;
import com.belvavan.shipper.shipper.view.ScrollListView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled first in unbind, so a second unbind call throws instead of running
   * twice.
   */
  private AddGoodsActivity target;

  /**
   * This field and the next seventeen each keep one clickable view only so unbind can remove its
   * listener; they are never read anywhere else.
   */
  private View view2131362696;

  private View view2131362701;

  private View view2131362700;

  private View view2131362699;

  private View view2131362702;

  private View view2131362691;

  private View view2131362690;

  private View view2131362692;

  private View view2131362698;

  private View view2131362697;

  private View view2131362689;

  private View view2131362688;

  private View view2131362695;

  private View view2131362707;

  private View view2131362705;

  private View view2131362708;

  private View view2131362704;

  private View view2131362706;

  /**
   * Marked for the main thread because binding reads views and installs listeners on them.
   */
  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    // The anonymous listeners capture the final parameter target, not this field, so they would
    // still reach the activity after unbind clears the field; that is why unbind also removes
    // every listener.
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; a missing id or a view of
    // another type throws IllegalStateException naming the field.
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.goods_add_tv_time, "field 'timeTV'", TextView.class);
    target.namePackingTV = Utils.findRequiredViewAsType(source, R.id.goods_add_tv_name_packing, "field 'namePackingTV'", TextView.class);
    target.goodsTypeTV = Utils.findRequiredViewAsType(source, R.id.goods_add_tv_type, "field 'goodsTypeTV'", TextView.class);
    target.carNeedTV = Utils.findRequiredViewAsType(source, R.id.goods_add_tv_carneed, "field 'carNeedTV'", TextView.class);
    // contactLV must be declared in the layout as ScrollListView itself or a subclass, or the cast
    // check fails.
    target.contactLV = Utils.findRequiredViewAsType(source, R.id.goods_add_slv_contact, "field 'contactLV'", ScrollListView.class);
    target.worthET = Utils.findRequiredViewAsType(source, R.id.goods_add_et_worth, "field 'worthET'", EditText.class);
    target.freightET = Utils.findRequiredViewAsType(source, R.id.goods_add_et_freight, "field 'freightET'", EditText.class);
    target.freightTagTV = Utils.findRequiredViewAsType(source, R.id.goods_add_tv_freight2, "field 'freightTagTV'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast for the field, kept
    // for unbind, then given a listener; the description string names field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.goods_add_rbtn_advance, "field 'advanceRBTN' and method 'onViewClicked'");
    target.advanceRBTN = Utils.castView(view, R.id.goods_add_rbtn_advance, "field 'advanceRBTN'", RadioButton.class);
    view2131362696 = view;
    // Every listener in this constructor forwards to the same onViewClicked(p0), so the activity
    // must branch on p0 to know which control was touched; debouncing drops taps that follow too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rbtn_online, "field 'onLineRBTN' and method 'onViewClicked'");
    target.onLineRBTN = Utils.castView(view, R.id.goods_add_rbtn_online, "field 'onLineRBTN'", RadioButton.class);
    view2131362701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rbtn_offline, "field 'offLineRBTN' and method 'onViewClicked'");
    target.offLineRBTN = Utils.castView(view, R.id.goods_add_rbtn_offline, "field 'offLineRBTN'", RadioButton.class);
    view2131362700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noReportRBTN and yesReportRBTN are bound as separate radio buttons; nothing here links their
    // checked states, so any exclusivity between them comes from the layout.
    view = Utils.findRequiredView(source, R.id.goods_add_rbtn_no, "field 'noReportRBTN' and method 'onViewClicked'");
    target.noReportRBTN = Utils.castView(view, R.id.goods_add_rbtn_no, "field 'noReportRBTN'", RadioButton.class);
    view2131362699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rbtn_yes, "field 'yesReportRBTN' and method 'onViewClicked'");
    target.yesReportRBTN = Utils.castView(view, R.id.goods_add_rbtn_yes, "field 'yesReportRBTN'", RadioButton.class);
    view2131362702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox flips its own checked state before its click listener runs, so onViewClicked
    // already sees the new state of invoiceCB, insuranceCB, ketubbahCB or biddingCB.
    view = Utils.findRequiredView(source, R.id.goods_add_cb_invoice, "field 'invoiceCB' and method 'onViewClicked'");
    target.invoiceCB = Utils.castView(view, R.id.goods_add_cb_invoice, "field 'invoiceCB'", CheckBox.class);
    view2131362691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_cb_insurance, "field 'insuranceCB' and method 'onViewClicked'");
    target.insuranceCB = Utils.castView(view, R.id.goods_add_cb_insurance, "field 'insuranceCB'", CheckBox.class);
    view2131362690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_cb_ketubbah, "field 'ketubbahCB' and method 'onViewClicked'");
    target.ketubbahCB = Utils.castView(view, R.id.goods_add_cb_ketubbah, "field 'ketubbahCB'", CheckBox.class);
    view2131362692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in sequence and the first missing id throws, leaving every later field, such as
    // remarkTV and the ones after it, unset.
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.goods_add_tv_remark, "field 'remarkTV'", TextView.class);
    // lingRBTN and allRBTN get their own listeners like the other radio buttons; this binding does
    // not group them.
    view = Utils.findRequiredView(source, R.id.goods_add_rbtn_ling, "field 'lingRBTN' and method 'onViewClicked'");
    target.lingRBTN = Utils.castView(view, R.id.goods_add_rbtn_ling, "field 'lingRBTN'", RadioButton.class);
    view2131362698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rbtn_all, "field 'allRBTN' and method 'onViewClicked'");
    target.allRBTN = Utils.castView(view, R.id.goods_add_rbtn_all, "field 'allRBTN'", RadioButton.class);
    view2131362697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to transportRG here, so any reaction to its checked change has to be
    // set up by the activity.
    target.transportRG = Utils.findRequiredViewAsType(source, R.id.goods_add_rg_transport_type, "field 'transportRG'", AutoRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.goods_add_cb_bidding, "field 'biddingCB' and method 'onViewClicked'");
    target.biddingCB = Utils.castView(view, R.id.goods_add_cb_bidding, "field 'biddingCB'", CheckBox.class);
    view2131362689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button reaches the same onViewClicked(p0); the debouncing listener keeps a fast
    // double tap from calling it twice in a row.
    view = Utils.findRequiredView(source, R.id.goods_add_btn_submit, "field 'subBTN' and method 'onViewClicked'");
    target.subBTN = Utils.castView(view, R.id.goods_add_btn_submit, "field 'subBTN'", Button.class);
    view2131362688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Setting a listener makes the LinearLayout clickable, so taps on the agreement row's
    // non-clickable children also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.goods_add_ll_agreement, "field 'agreementLL' and method 'onViewClicked'");
    target.agreementLL = Utils.castView(view, R.id.goods_add_ll_agreement, "field 'agreementLL'", LinearLayout.class);
    view2131362695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only rows: the description names just the method, no activity field receives the view,
    // and it is stored only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.goods_add_rl_time, "method 'onViewClicked'");
    view2131362707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rl_name, "method 'onViewClicked'");
    view2131362705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rl_type, "method 'onViewClicked'");
    view2131362708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rl_car, "method 'onViewClicked'");
    view2131362704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_rl_remark, "method 'onViewClicked'");
    view2131362706 = view;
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
    // Fails when bindings were already cleared, since the first unbind left this.target null.
    AddGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are nulled; the five click-only rows were never assigned
    // to the activity.
    target.timeTV = null;
    target.namePackingTV = null;
    target.goodsTypeTV = null;
    target.carNeedTV = null;
    target.contactLV = null;
    target.worthET = null;
    target.freightET = null;
    target.freightTagTV = null;
    target.advanceRBTN = null;
    target.onLineRBTN = null;
    target.offLineRBTN = null;
    target.noReportRBTN = null;
    target.yesReportRBTN = null;
    target.invoiceCB = null;
    target.insuranceCB = null;
    target.ketubbahCB = null;
    target.remarkTV = null;
    target.lingRBTN = null;
    target.allRBTN = null;
    target.transportRG = null;
    target.biddingCB = null;
    target.subBTN = null;
    target.agreementLL = null;

    // Listeners come off all eighteen stored views, rows included, so none of the anonymous
    // classes keeps the activity alive through a view.
    view2131362696.setOnClickListener(null);
    view2131362696 = null;
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
    view2131362700.setOnClickListener(null);
    view2131362700 = null;
    view2131362699.setOnClickListener(null);
    view2131362699 = null;
    view2131362702.setOnClickListener(null);
    view2131362702 = null;
    view2131362691.setOnClickListener(null);
    view2131362691 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
    view2131362692.setOnClickListener(null);
    view2131362692 = null;
    view2131362698.setOnClickListener(null);
    view2131362698 = null;
    view2131362697.setOnClickListener(null);
    view2131362697 = null;
    view2131362689.setOnClickListener(null);
    view2131362689 = null;
    view2131362688.setOnClickListener(null);
    view2131362688 = null;
    view2131362695.setOnClickListener(null);
    view2131362695 = null;
    view2131362707.setOnClickListener(null);
    view2131362707 = null;
    view2131362705.setOnClickListener(null);
    view2131362705 = null;
    view2131362708.setOnClickListener(null);
    view2131362708 = null;
    view2131362704.setOnClickListener(null);
    view2131362704 = null;
    view2131362706.setOnClickListener(null);
    view2131362706 = null;
  }
}
