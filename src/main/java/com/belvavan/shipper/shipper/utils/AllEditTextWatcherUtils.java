/*
 * Enables a button only while every registered EditText holds text. The constructor takes the
 * button, and addAllEditText then attaches one watcher per field and sets the button's starting
 * state. After that, each text change in any field re-runs the all-fields check.
 */
package com.belvavan.shipper.shipper.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * @Description: 用来检测多个editext输入框的文本变化，用来判断按钮是否enabled
 */
public class AllEditTextWatcherUtils {

    private EditText[] editTexts;
    private Button button;

    public AllEditTextWatcherUtils(Button button) {
        this.button = button;
    }

    /**
     * Replaces the tracked fields with this array, then sets up listeners. It returns this so
     * calls can be chained after the constructor.
     */
    public AllEditTextWatcherUtils addAllEditText(EditText... editTexts) {
        this.editTexts = editTexts;
        initEditListener();
        return this;
    }

    /**
     * 设置监听，和按钮enabled的初始化
     */
    private void initEditListener() {
        // Starts from true, so an empty varargs call leaves the button enabled. Any field that is
        // already blank turns it false, so the button's first state matches the current text
        // before any typing happens.
        boolean flag = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                flag = false;
            }
            editText.addTextChangedListener(new TextChange());
        }
        button.setEnabled(flag);
    }

    /**
     * 文本改变监听
     */
    private class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Re-checks every field, not just the one that changed. Clearing one field disables
            // the button even if the others are filled.
            button.setEnabled(checkAllEdit());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * 检测输入框是否为空
         *
         * @return 全都不为空返回true，否则返回false
         */
        private boolean checkAllEdit() {
            // Stops at the first blank field. For fields holding "a", "" and "b", it returns false
            // when it reaches the second one.
            for (EditText editText : editTexts) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    return false;
                }
            }
            return true;
        }
    }

}
