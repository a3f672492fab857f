/*
 * Enables a button when a pair of fields is filled: the first field needs at least eleven
 * characters and the second needs at least one. loginEdit and noteEdit differ only in whether the
 * second field is stored as pwd or as note. Each method adds one watcher to both of its fields,
 * and those watchers read the fields through the outer instance, so a change in either field
 * re-evaluates the pair.
 */
package com.belvavan.shipper.utils.function;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.R;

/**
 * 常用联系人编辑框
 */
public class LinkmanEditTextWatcher {
    private EditText name;
    private EditText pwd;
    private Button button;

    /**
     * The button is only restyled once a watched field changes, so its starting state is left to
     * the caller.
     */
    public LinkmanEditTextWatcher(Button button) {
        this.button = button;
    }

    /**
     * Use this pairing with TextLogin. If noteEdit is later called on the same instance, it
     * replaces name, and the existing TextLogin watchers then read the new name field.
     */
    public void loginEdit(EditText name, EditText pwd) {
        this.name = name;
        this.pwd = pwd;
        this.name.addTextChangedListener(new TextLogin());
        this.pwd.addTextChangedListener(new TextLogin());
    }


    /**
     * TextNote reads both name and note, so both are assigned before the listeners are added. A
     * change that fires during setup can then never see a null field.
     */
    public void noteEdit(EditText name, EditText note) {
        this.name = name;
        this.note = note;
        this.name.addTextChangedListener(new TextNote());
        this.note.addTextChangedListener(new TextNote());
    }


    /**
     * Assigned only by noteEdit and read only by TextNote.
     */
    private EditText note;

    private class TextNote implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, an 11-character name with a 1-character note enables the button. A
            // 10-character name disables it whatever the note holds.
            if (!TextUtils.isEmpty(name.getText() + "") && name.getText().length() >= 11 && !TextUtils.isEmpty(note.getText() + "") && note.getText().length() >= 1) {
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
    }


    private class TextLogin implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as TextNote, applied to pwd: at least 11 characters in name and at least
            // one in pwd.
            if (!TextUtils.isEmpty(name.getText() + "") && name.getText().length() >= 11 && !TextUtils.isEmpty(pwd.getText() + "") && pwd.getText().length() >= 1) {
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
    }


    /**
     * All three callbacks are empty, so attaching this watcher changes no state.
     */
    private class TextPwd implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
