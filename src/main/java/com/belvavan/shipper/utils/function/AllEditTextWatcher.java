/*
 * Enables a button only while every registered EditText holds at least six characters. On each
 * text change the button is restyled with the true or false circle drawable. addAllEditText stores
 * the fields and attaches one watcher to each field, and every watcher rechecks all fields, so
 * editing any field updates the button.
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
public class AllEditTextWatcher {
    private Button button;
    private EditText[] editTexts;

    public AllEditTextWatcher(Button button) {
        this.button = button;
    }

    /**
     * Must be called before any text change can be checked, because editTexts is null until then.
     * A second call replaces the array; watchers from the first call stay attached and then check
     * the new array.
     */
    public AllEditTextWatcher addAllEditText(EditText... editTexts) {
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
            // The button is only updated when text changes, so it keeps its initial state until a
            // field is edited.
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
                // A length below 6 already covers the empty case. For example, "abcde" (5)
                // disables the button and "abcdef" (6) enables it, provided every other field also
                // passes.
                if (TextUtils.isEmpty(edit.getText() + "") || edit.getText().length() < 6) return false;
            }
            return true;
        }
    }
}
