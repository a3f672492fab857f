package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Form field without emoji whose getTextStr() gives the text with surrounding blanks removed.
 */
public class LimitEditText extends NoEmojiEditText {
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTextStr() {
        return getText().toString().trim();
    }
}
