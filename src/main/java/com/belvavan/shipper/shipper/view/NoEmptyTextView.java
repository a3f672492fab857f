/*
 * TextView that hides itself when given empty text. setText(String) sets the view to GONE for null
 * or empty input; otherwise it makes the view visible and shows the text.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 改自AppcompatTextView，文本不为空时，设置文本。为空时，控件隐藏
 */

public class NoEmptyTextView  extends AppCompatTextView {

    public NoEmptyTextView(Context context) {
        super(context);
    }

    public NoEmptyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoEmptyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overloads the CharSequence setText rather than overriding it, so only calls with a
     * String argument follow the hide rule. On empty input the old text is kept but hidden, and
     * GONE also frees the view's space in the layout.
     */
    public final void setText(String str){
        if (TextUtils.isEmpty(str)){
            this.setVisibility(GONE);
        }else {
            this.setVisibility(VISIBLE);
            super.setText(str);
        }
    }
}
