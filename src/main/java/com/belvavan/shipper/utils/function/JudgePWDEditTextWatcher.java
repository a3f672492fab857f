/*
 * Controls a submit button for password fields. Each text change first tells the
 * ChangePassWordActivityAble to hide its new-password judgement, and then enables the button only
 * if every registered field has at least six characters. One watcher is attached to each field,
 * and each one checks all fields.
 */
package com.belvavan.shipper.utils.function;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.R;
import com.belvavan.shipper.view.mine.ChangePassWordActivityAble;

/**
 * 两个输入框的功能
 */
public class JudgePWDEditTextWatcher {
    private Button button;
    private EditText[] editTexts;
    private ChangePassWordActivityAble changePassWordActivityAble;

    /**
     * The callback object must not be null, because every keystroke in any field calls
     * hideNewJudge on it.
     */
    public JudgePWDEditTextWatcher(Button button,ChangePassWordActivityAble changePassWordActivityAble) {
        this.button = button;
        this.changePassWordActivityAble = changePassWordActivityAble;
    }

    /**
     * Call once after construction. Fields typed into before this call do not update the button.
     */
    public JudgePWDEditTextWatcher addAllEditText(EditText... editTexts) {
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
              // Runs before the length check on every edit, so whatever hideNewJudge hides is
              // cleared as soon as any field changes, whether or not the button ends up enabled.
              changePassWordActivityAble.hideNewJudge();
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
                // For example, fields of 6 and 8 characters enable the button, while 6 and 5
                // characters disable it.
                if (TextUtils.isEmpty(edit.getText() + "") || edit.getText().length() < 6) return false;
            }
            return true;
        }
    }
}
