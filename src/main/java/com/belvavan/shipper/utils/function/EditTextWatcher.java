/*
 * Enables a button only while the watched text is exactly 11 characters long, and shows the
 * matching background colour.
 */
package com.belvavan.shipper.utils.function;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.belvavan.shipper.R;

/**
 * 手机号输入框: the given button turns on once the watched field holds 11 characters.
 */
public class EditTextWatcher implements TextWatcher {
    private Button button;

    public EditTextWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit and counts characters, not digits. Ten or twelve characters, or
        // deleting back to ten, disables the button again.
        if (s.length() == 11) {
            button.setBackgroundResource(R.color.SendBtnTrue);
            button.setEnabled(true);
        } else {
            button.setBackgroundResource(R.color.SendBtnFalse);
            button.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
