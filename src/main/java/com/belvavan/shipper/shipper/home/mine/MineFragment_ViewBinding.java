/*
 * Wires a MineFragment to its layout. The constructor looks up each required child of the source
 * view and stores typed references in the fragment's fields. It also attaches debounced click
 * listeners, and all of them call the fragment's single ondrawlayoutViewClicked handler, which has
 * to tell the views apart by their id. Each view that gets a listener is also kept in a private
 * field so unbind can detach it later. unbind is meant to run once after the constructor; a second
 * call throws IllegalStateException.
 */
package com.belvavan.shipper.shipper.home.mine;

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

import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by MineFragment so the binder can write the fragment's package-visible view fields
 * and call its click handler directly.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
     * already released, which is the first thing unbind checks.
     */
    protected T target;

    /**
     * Holds the iv_icon view so unbind can remove the listener set on it; each view field below
     * pairs with one clickable view in the same way.
     */
    private View view2131755982;

    private View view2131755987;

    private View view2131755995;

    private View view2131755988;

    private View view2131755989;

    private View view2131755994;

    private View view2131755997;

    private View view2131755999;

    private View view2131756000;

    private View view2131755985;

    private View view2131755986;

    private View view2131755998;

    private View view2131755996;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Views that only need a typed reference use findRequiredViewAsType; they get no listener
        // and no private field.
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.iv_messagecenter = Utils.findRequiredViewAsType(source, R.id.fr_messagecenter, "field 'iv_messagecenter'", RelativeLayout.class);
        target.iv_ifrenzheng = Utils.findRequiredViewAsType(source, R.id.iv_ifrenzheng, "field 'iv_ifrenzheng'", ImageView.class);
        target.iv_messgae = Utils.findRequiredViewAsType(source, R.id.iv_messgae, "field 'iv_messgae'", ImageView.class);
        target.btn_message = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'btn_message'", Button.class);
        // Views that are both a field and a click target are found untyped first, then cast into
        // the field, then remembered for unbind; the local view variable is reused for every later
        // lookup.
        View view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'ondrawlayoutViewClicked'");
        target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
        view2131755982 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unlogin, "field 'btn_unlogin' and method 'ondrawlayoutViewClicked'");
        target.btn_unlogin = Utils.castView(view, R.id.btn_unlogin, "field 'btn_unlogin'", Button.class);
        view2131755987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'ondrawlayoutViewClicked'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view2131755985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'ondrawlayoutViewClicked'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        view2131755986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        target.re_ratingbar = Utils.findRequiredViewAsType(source, R.id.re_ratingbar, "field 're_ratingbar'", RelativeLayout.class);
        target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
        // From here on the views are click targets only: the fragment has no field for them, so
        // the private field is the only reference kept, and unbind uses it.
        view = Utils.findRequiredView(source, R.id.re_invitation, "method 'ondrawlayoutViewClicked'");
        view2131755995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_auth, "method 'ondrawlayoutViewClicked'");
        view2131755988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_messagecenter, "method 'ondrawlayoutViewClicked'");
        view2131755989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_mywallet, "method 'ondrawlayoutViewClicked'");
        view2131755994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_payment, "method 'ondrawlayoutViewClicked'");
        view2131755997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_setting, "method 'ondrawlayoutViewClicked'");
        view2131755999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_cantact, "method 'ondrawlayoutViewClicked'");
        view2131756000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_somethingwrong, "method 'ondrawlayoutViewClicked'");
        view2131755998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_mypayfreight, "method 'ondrawlayoutViewClicked'");
        view2131755996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ondrawlayoutViewClicked(p0);
            }
        });
    }

    /**
     * Order matters: the fragment fields are nulled first, then every listener set in the
     * constructor is removed, and target is cleared last.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fragment's fields means the fragment no longer holds the old views after
        // unbinding.
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_code = null;
        target.iv_messagecenter = null;
        target.iv_ifrenzheng = null;
        target.iv_messgae = null;
        target.btn_message = null;
        target.iv_icon = null;
        target.btn_unlogin = null;
        target.re_ratingbar = null;
        target.simpleRatingBar = null;

        // Each listener captures target, so removing it stops the old views from keeping the
        // fragment reachable and from calling the handler after unbinding; the private field is
        // then nulled as well.
        view2131755982.setOnClickListener(null);
        view2131755982 = null;
        view2131755987.setOnClickListener(null);
        view2131755987 = null;
        view2131755985.setOnClickListener(null);
        view2131755985 = null;
        view2131755986.setOnClickListener(null);
        view2131755986 = null;
        view2131755995.setOnClickListener(null);
        view2131755995 = null;
        view2131755988.setOnClickListener(null);
        view2131755988 = null;
        view2131755989.setOnClickListener(null);
        view2131755989 = null;
        view2131755994.setOnClickListener(null);
        view2131755994 = null;
        view2131755997.setOnClickListener(null);
        view2131755997 = null;
        view2131755999.setOnClickListener(null);
        view2131755999 = null;
        view2131756000.setOnClickListener(null);
        view2131756000 = null;
        view2131755998.setOnClickListener(null);
        view2131755998 = null;
        view2131755996.setOnClickListener(null);
        view2131755996 = null;

        // Cleared last so a repeat call fails the null check above with a clear message instead of
        // a NullPointerException on the already nulled view fields.
        this.target = null;
    }
}
