package com.belvavan.shipper.shipper.home.mine.wallet.bank.addbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  private View view2131755168;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etAddbankName = Utils.findRequiredViewAsType(source, R.id.et_addbank_name, "field 'etAddbankName'", EditText.class);
    target.etAddbankIdnumber = Utils.findRequiredViewAsType(source, R.id.et_addbank_idnumber, "field 'etAddbankIdnumber'", EditText.class);
    target.etAddbankCardnum = Utils.findRequiredViewAsType(source, R.id.et_addbank_cardnum, "field 'etAddbankCardnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addbank_next, "field 'addbankNext' and method 'onViewClicked'");
    target.addbankNext = Utils.castView(view, R.id.addbank_next, "field 'addbankNext'", Button.class);
    view2131755168 = view;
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

    target.etAddbankName = null;
    target.etAddbankIdnumber = null;
    target.etAddbankCardnum = null;
    target.addbankNext = null;

    view2131755168.setOnClickListener(null);
    view2131755168 = null;

    this.target = null;
  }
}
