/*
 * Connects FeedbackActivity's fields to the views in its content layout and routes clicks on the
 * submit button to onViewClicked; unbind undoes all of it.
 */
package com.belvavan.shipper.shipper.home.service.car.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.NoEmojiEditText;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    private View subView;

    @UiThread
    public FeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.feedbackET = Utils.findRequiredViewAsType(source, R.id.feedback_et_feedback, "field 'feedbackET'", NoEmojiEditText.class);
        target.telET = Utils.findRequiredViewAsType(source, R.id.feedback_et_tel, "field 'telET'", EditText.class);
        // One view lookup serves both the subET field and the click listener, so the reference is
        // kept in subView for unbind to clear.
        subView = Utils.findRequiredView(source, R.id.feedback_btn_sub, "field 'subET' and method 'onViewClicked'");
        target.subET = Utils.castView(subView, R.id.feedback_btn_sub, "field 'subET'", Button.class);
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
        // succession, which keeps a double tap from submitting twice.
        subView.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.feedbackET = null;
        target.telET = null;
        target.subET = null;

        subView.setOnClickListener(null);
        subView = null;

        this.target = null;
    }
}
