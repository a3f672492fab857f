/*
 * Draws a fixed column of 27 index labels and turns a vertical touch position into one of them.
 * onDraw splits the view height into equal slots and highlights the slot held in choose.
 * dispatchTouchEvent maps the finger's y to a slot, updates choose, notifies the listener and the
 * overlay, and redraws. choose is the only state the two share, and it is reset to -1 on lift or
 * cancel. The listener and the overlay are both optional.
 */
package com.belvavan.shipper.shipper.view.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index bar (A-Z, #) beside a sorted list: touching or sliding over it reports the letter
 * under the finger and shows it in the overlay TextView until the finger is lifted.
 */
public class SideBar extends View {
    /**
     * Order matters: a slot index in both onDraw and dispatchTouchEvent is an index into this
     * array, so slot 26 is "#".
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textView;
    /**
     * Index of the highlighted letter, or -1 while no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Before layout the height is 0 and there is nothing to divide.
        if (height == 0) {
            return;
        }
        // Integer division: a height of 540 gives 20 px per letter, and any remainder is left
        // blank at the bottom.
        int singleHeight = height / LETTERS.length;
        // Text is 80% of the slot height or of the width, whichever is smaller, so letters fit a
        // narrow bar.
        paint.setTextSize(Math.min(singleHeight * 0.8f, width * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#42c6e5") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits 80% of the way down the slot; with 20 px slots, "C" (index 2) is
            // drawn at y = 56.
            float y = singleHeight * i + singleHeight * 0.8f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Scales y to a slot: with a height of 540, y = 100 gives 100/540*27 = 5, which is "F". A
        // y slightly above the top truncates toward zero and still gives 0. A y at or below the
        // bottom gives 27 or more and is ignored below.
        int c = getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Only a change of letter is reported, so sliding within one slot fires the listener once.
        if (c != choose && c >= 0 && c < LETTERS.length) {
            choose = c;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (textView != null) {
                textView.setText(LETTERS[c]);
                textView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
