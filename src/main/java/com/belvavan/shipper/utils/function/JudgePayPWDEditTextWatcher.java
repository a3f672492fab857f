/*
 * Controls the button for setting or changing the pay password. Every text change in any
 * registered field hides both the old and the new judgement in the RememberPayPwdActivityAble. The
 * button is then enabled only when each field holds exactly six characters. One watcher is
 * attached to each field, and each one checks all fields.
 */
package com.belvavan.shipper.utils.function;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.R;
import com.belvavan.shipper.view.mine.RememberPayPwdActivityAble;

/**
 * 更改或设置支付密码；两个输入框的功能
 */
public class JudgePayPWDEditTextWatcher {
    private Button button;
    private EditText[] editTexts;
    private RememberPayPwdActivityAble rememberPayPwdActivityAble;

    /**
     * The callback must not be null, because both hide methods are called on it for every text
     * change.
     */
    public JudgePayPWDEditTextWatcher(Button button, RememberPayPwdActivityAble rememberPayPwdActivityAble) {
        this.button = button;
        this.rememberPayPwdActivityAble = rememberPayPwdActivityAble;
    }

    /**
     * Call once after construction. This attaches the watchers and returns this.
     */
    public JudgePayPWDEditTextWatcher addAllEditText(EditText... editTexts) {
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
            // Both hints are cleared before the check, so any earlier result disappears on the
            // next keystroke in any field.
            rememberPayPwdActivityAble.hideNewJudge();
            rememberPayPwdActivityAble.hideOldJudge();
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
                // != 6 means the length must be exact. For example, "12345" and "1234567" both
                // disable the button, and only six characters in every field enable it.
                if (TextUtils.isEmpty(edit.getText() + "") || edit.getText().length() != 6) return false;
            }
            return true;
        }
    }
}
