/*
 * A LinearLayout that wraps an inflated EditText and a clear icon. The icon shows only while the
 * field has focus and holds text, and a tap empties the field. Text and focus listeners both rerun
 * the same visibility check, so the icon follows either change.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvavan.shipper.R;

/**
 * 带清除按钮的输入框：有内容且获得焦点时显示清除按钮，点击清空内容
 */
public class ClearEditText extends LinearLayout {
    EditText inputET;
    ImageView clearIV;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root adds the layout as children of this view, so the lookups
        // below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.clear_edittext_layout, this);
        inputET = (EditText) view.findViewById(R.id.clear_edittext_et_input);
        clearIV = (ImageView) view.findViewById(R.id.clear_edittext_iv_clear);
        clearIV.setImageResource(R.mipmap.icon_edit_clear);
        // The icon starts hidden until the first text or focus event, since an empty field never
        // shows it.
        clearIV.setVisibility(View.GONE);
        clearIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which then hides the icon.
                inputET.setText("");
            }
        });
        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear();
            }
        });
        inputET.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showClear();
            }
        });
    }

    /**
     * The icon needs both focus and non-empty text. Focus alone on an empty field, or text in an
     * unfocused field, keeps it hidden.
     */
    private void showClear() {
        boolean show = inputET.hasFocus() && !TextUtils.isEmpty(inputET.getText());
        clearIV.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Callers read and change the text through this EditText. Changes there still update the clear
     * icon through its listeners.
     */
    public EditText getInputEditText() {
        return inputET;
    }
}
