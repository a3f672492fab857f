/*
 * Password field with a show/hide toggle. init inflates an EditText and an eye icon into this
 * layout, limits input with a password filter and a 15-character cap, and sets up a tap area that
 * toggles whether the password is visible. The checked flag holds the current visibility between
 * taps. Each toggle updates the icon and the input type, then tells the optional
 * OnSeeClickListener the new state. Callers read the text through getPasswordET.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;

/**
 * 可显示密码的EditText
 */

public class PasswordEditText extends LinearLayout {
    EditText passwordET;
    ImageView seeCB;
    /**
     * false means the password is hidden, which matches the closed-eye icon set in init.
     */
    boolean checked =false;
    OnSeeClickListener onSeeClickListener;

    public PasswordEditText(Context context) {
        super(context);
        init(context);
    }


    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.password_edittext_layout, this);
        passwordET = (EditText) view.findViewById(R.id.password_edittext_et_input);
        // Only the first filter from InputFilterUtils.getPasswordFilter is used, together with
        // LengthFilter(15), so typed input beyond 15 characters is dropped.
        passwordET.setFilters(new InputFilter[]{InputFilterUtils.getPasswordFilter()[0],new InputFilter.LengthFilter(15)});
        seeCB = (ImageView) view.findViewById(R.id.password_edittext_cb_see);
        seeCB.setBackgroundResource(R.mipmap.icon_eyeeye_close);
        // The click listener sits on password_edittext_fl_see rather than on the icon, so taps
        // anywhere in that area toggle visibility.
        findViewById(R.id.password_edittext_fl_see).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                if(checked){
                    seeCB.setBackgroundResource(R.mipmap.icon_eye_open);
                    // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows the characters, and
                    // TYPE_TEXT_VARIATION_PASSWORD in the other branch masks them again.
                    passwordET.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    passwordET.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    seeCB.setBackgroundResource(R.mipmap.icon_eyeeye_close);
                }
                // The listener is called after the field has changed, with true when the password
                // is now visible.
                if(onSeeClickListener!=null)
                    onSeeClickListener.onSeeClick(checked);
            }
        });

    }
    public EditText getPasswordET() {
        return passwordET;
    }
    public void setOnSeeClickListener(OnSeeClickListener onSeeClickListener) {
        this.onSeeClickListener = onSeeClickListener;
    }
    public interface OnSeeClickListener {
        void onSeeClick(boolean select);
    }
}
