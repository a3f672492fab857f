/*
 * Binds AuthActivity's eight view fields to its layout. Clicks from the submit button and from the
 * address, licence and ID card rows go to the activity's onViewClicked through debounced
 * listeners. The four clickable views are kept in private fields so unbind can clear the activity
 * fields, detach those listeners and clear target. A second unbind call throws
 * IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;

public class AuthActivity_ViewBinding<T extends AuthActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the submit button, which is both a field and a click target; the other three view
     * fields hold rows that only take clicks.
     */
    private View view2131755664;

    private View view2131755643;

    private View view2131755660;

    private View view2131755656;

    @UiThread
    public AuthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.companyET = Utils.findRequiredViewAsType(source, R.id.auth_et_company, "field 'companyET'", EditText.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.auth_tv_address, "field 'addressTV'", TextView.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.auth_et_name, "field 'nameET'", EditText.class);
        target.telET = Utils.findRequiredViewAsType(source, R.id.auth_et_tel, "field 'telET'", EditText.class);
        target.idET = Utils.findRequiredViewAsType(source, R.id.auth_et_id, "field 'idET'", EditText.class);
        target.licenseTV = Utils.findRequiredViewAsType(source, R.id.auth_tv_license, "field 'licenseTV'", TextView.class);
        target.idCardTV = Utils.findRequiredViewAsType(source, R.id.auth_tv_idcard, "field 'idCardTV'", TextView.class);
        // Looked up untyped so the same view can be cast into the field and also get the listener.
        View view = Utils.findRequiredView(source, R.id.auth_btn_submit, "field 'subBTN' and method 'onViewClicked'");
        target.subBTN = Utils.castView(view, R.id.auth_btn_submit, "field 'subBTN'", Button.class);
        view2131755664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_rl_address, "method 'onViewClicked'");
        view2131755643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_rl_license, "method 'onViewClicked'");
        view2131755660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_rl_idcard, "method 'onViewClicked'");
        view2131755656 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.companyET = null;
        target.addressTV = null;
        target.nameET = null;
        target.telET = null;
        target.idET = null;
        target.licenseTV = null;
        target.idCardTV = null;
        target.subBTN = null;

        view2131755664.setOnClickListener(null);
        view2131755664 = null;
        view2131755643.setOnClickListener(null);
        view2131755643 = null;
        view2131755660.setOnClickListener(null);
        view2131755660 = null;
        view2131755656.setOnClickListener(null);
        view2131755656 = null;

        // Cleared last, so a repeated unbind throws at the null check instead of failing on the
        // already nulled view fields.
        this.target = null;
    }
}
