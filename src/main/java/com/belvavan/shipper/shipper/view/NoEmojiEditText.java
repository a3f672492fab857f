/*
 * Keeps emoji out of an EditText with an InputFilter that every constructor installs. Each
 * constructor passes the current filters back through the overridden setFilters, which puts
 * EMOJI_FILTER in front unless it is already in the array. Later setFilters calls go through the
 * same override, so new filters do not remove it. For each edit, the filter walks the inserted
 * characters and drops those that isEmojiChar flags.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that drops emoji (and other symbols outside the basic plane) from typed or pasted
 * text. The emoji filter stays in front of any filters set later with setFilters.
 */
public class NoEmojiEditText extends EditText {

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiChar(c)) {
                    changed = true;
                } else {
                    kept.append(c);
                }
            }
            // Returning null accepts the edit unchanged. For "a😀b", both surrogate halves of the
            // emoji are dropped and "ab" is inserted instead.
            return changed ? kept.toString() : null;
        }
    };

    /**
     * 代理对（表情等）、杂项符号和装饰符号区、变体选择符
     */
    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3;
    }

    public NoEmojiEditText(Context context) {
        super(context);
        setFilters(getFilters());
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(getFilters());
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(getFilters());
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        for (InputFilter filter : filters) {
            // An array that already holds EMOJI_FILTER is passed on as it is, so repeated calls
            // never add it twice.
            if (filter == EMOJI_FILTER) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] all = new InputFilter[filters.length + 1];
        all[0] = EMOJI_FILTER;
        System.arraycopy(filters, 0, all, 1, filters.length);
        super.setFilters(all);
    }
}
