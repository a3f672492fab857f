/*
 * Binds the withdrawal screen's views from a source view into fields of the target activity and
 * sends clicks on three of them to the target's onViewClicked. The constructor looks up each view
 * by resource id, and ButterKnife's Utils throws if a required view is missing. unbind works only
 * once: it clears the target's view fields and detaches the three click listeners, and any later
 * call throws.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class WithDrawCashActivity_ViewBinding<T extends WithDrawCashActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the commit button's listener through a reference this object owns.
   */
  private View viewBtnWithDrawCommit;

  private View viewReWithDrawBankList;

  /**
   * This view gets a click listener but no target field, so this reference is the only way unbind
   * can detach it.
   */
  private View viewTvAllWithdraw;

  @UiThread
  public WithDrawCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_with_draw_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_beizhu, "field 'tv_with_draw_beizhu'", TextView.class);
    target.et_withdrawcash = Utils.findRequiredViewAsType(source, R.id.et_withdrawcash, "field 'et_withdrawcash'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_with_draw_commit, "field 'btn_with_draw_commit' and method 'onViewClicked'");
    target.btn_with_draw_commit = Utils.castView(view, R.id.btn_with_draw_commit, "field 'btn_with_draw_commit'", Button.class);
    viewBtnWithDrawCommit = view;
    // All three listeners pass the clicked view to the same onViewClicked method, so that one
    // handler receives whichever view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_with_draw_bank_list, "field 're_with_draw_bank_list' and method 'onViewClicked'");
    target.re_with_draw_bank_list = Utils.castView(view, R.id.re_with_draw_bank_list, "field 're_with_draw_bank_list'", RelativeLayout.class);
    viewReWithDrawBankList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankPic = Utils.findRequiredViewAsType(source, R.id.bank_pic, "field 'bankPic'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    target.tvInfomation = Utils.findRequiredViewAsType(source, R.id.tv_infomation, "field 'tvInfomation'", TextView.class);
    // This binding has only a click handler, which is why the description string names the method
    // and no field.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onViewClicked'");
    viewTvAllWithdraw = view;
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
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_with_draw_beizhu = null;
    target.et_withdrawcash = null;
    target.btn_with_draw_commit = null;
    target.re_with_draw_bank_list = null;
    target.bankPic = null;
    target.bankName = null;
    target.bankNum = null;
    target.tvInfomation = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to the target.
    viewBtnWithDrawCommit.setOnClickListener(null);
    viewBtnWithDrawCommit = null;
    viewReWithDrawBankList.setOnClickListener(null);
    viewReWithDrawBankList = null;
    viewTvAllWithdraw.setOnClickListener(null);
    viewTvAllWithdraw = null;

    // Clearing target last is what makes the guard above trip on any later call.
    this.target = null;
  }
}
