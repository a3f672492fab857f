/*
 * Enables a button when a pair of fields is filled, with different minimum lengths for the two
 * pairings. loginEdit requires at least 11 characters in name and at least 6 in pwd. noteEdit
 * requires at least 11 in name and at least 4 in note. Each method stores both fields on the
 * instance and adds a watcher to each, so editing either field re-checks the pair.
 */
package com.belvavan.shipper.utils.function;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.R;

/**
 * 登录的用户名和密码
 */
public class LoginEditTextWatcher {
    private EditText name;
    private EditText pwd;
    private Button button;

    public LoginEditTextWatcher(Button button) {
        this.button = button;
    }

    /**
     * The fields are stored before the listeners are added, so the watchers never see null fields.
     * Call only one of loginEdit and noteEdit per instance, because both assign name.
     */
    public void loginEdit(EditText name, EditText pwd) {
        this.name = name;
        this.pwd = pwd;
        this.name.addTextChangedListener(new TextLogin());
        this.pwd.addTextChangedListener(new TextLogin());
    }


    /**
     * Same wiring as loginEdit, but with the shorter four-character minimum for the second field.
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
            // For example, an 11-character name with a 4-character note enables the button. A
            // 3-character note, or a 10-character name, disables it.
            if (!TextUtils.isEmpty(name.getText() + "") && name.getText().length() >= 11 && !TextUtils.isEmpty(note.getText() + "") && note.getText().length() >= 4) {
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
            // For example, an 11-character name with a 6-character password enables the button. A
            // 5-character password keeps it disabled.
            if (!TextUtils.isEmpty(name.getText() + "") && name.getText().length() >= 11 && !TextUtils.isEmpty(pwd.getText() + "") && pwd.getText().length() >= 6) {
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
     * All callbacks are empty, so this watcher neither reads fields nor changes the button.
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
