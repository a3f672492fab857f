/*
 * Same flow as AllEditTextWatcher, but the threshold is one character. The button is enabled and
 * drawn with the true drawable once every registered field is non-empty, and it is turned off
 * again whenever any field is cleared.
 */
package com.belvavan.shipper.utils.function;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.R;

/**
 * 两个输入框的功能
 */
public class AllEditTextWatchers {
    private Button button;
    private EditText[] editTexts;

    public AllEditTextWatchers(Button button) {
        this.button = button;
    }

    /**
     * Must run before typing starts, since the watchers read this array. It returns this so calls
     * can be chained.
     */
    public AllEditTextWatchers addAllEditText(EditText... editTexts) {
        this.editTexts = editTexts;
        initEditListener();
        return this;
    }

    private void initEditListener() {
        for (EditText edit : editTexts) {
            edit.addTextChangedListener(new TextChange());
        }
    }

    private class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The check runs on every change in any field and always re-reads all fields, so
            // clearing any single field disables the button.
            if (checkAllEdit()) {
                button.setBackgroundResource(R.drawable.btn_circle_true);
                button.setEnabled(true);
            } else {
                button.setBackgroundResource(R.drawable.btn_circle_false);
                button.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        private boolean checkAllEdit() {
            for (EditText edit : editTexts) {
                // With a threshold of 1, both tests reject only empty fields. A single space
                // counts as filled.
                if (TextUtils.isEmpty(edit.getText() + "") || edit.getText().length() < 1) return false;
            }
            return true;
        }
    }
}
