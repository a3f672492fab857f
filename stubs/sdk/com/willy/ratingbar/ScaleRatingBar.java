/*
 * Stand-in for SimpleRatingBar (com.willy.ratingbar) in this project: a row of
 * numStars stars drawn from the empty and filled drawables, the filled one cut to the
 * rating (so 4.5 fills four and a half stars). When touchable, a touch sets the rating
 * to the touched star position rounded up to the step size; with clearing enabled,
 * touching the current rating again clears it to 0.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private int starPadding;
    private boolean touchable = true;
    private boolean clearRatingEnabled = true;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    /**
     * In this stub the srb_ attributes in the AttributeSet are not read, unlike the library, so a
     * bar inflated from XML keeps the defaults until its setters are called.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    /**
     * In this stub a new rating is only redrawn, with no scale animation, whereas the library's
     * ScaleRatingBar animates the stars it fills.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(numStars, rating));
        invalidate();
    }

    public void setNumStars(int numStars) {
        this.numStars = Math.max(1, numStars);
        setRating(rating);
        requestLayout();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize > 0 ? stepSize : 1f;
    }

    /** Gap between stars, in pixels. */
    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
        requestLayout();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setClearRatingEnabled(boolean clearRatingEnabled) {
        this.clearRatingEnabled = clearRatingEnabled;
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawable = ContextCompat.getDrawable(getContext(), res);
        requestLayout();
    }

    public void setFilledDrawableRes(int res) {
        filledDrawable = ContextCompat.getDrawable(getContext(), res);
        requestLayout();
    }

    private int starSize() {
        Drawable d = emptyDrawable != null ? emptyDrawable : filledDrawable;
        if (d != null && d.getIntrinsicWidth() > 0) {
            return d.getIntrinsicWidth();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = starSize();
        int width = getPaddingLeft() + getPaddingRight() + numStars * star + (numStars - 1) * starPadding;
        int height = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int star = starSize();
        int top = getPaddingTop();
        for (int i = 0; i < numStars; i++) {
            int left = getPaddingLeft() + i * (star + starPadding);
            if (emptyDrawable != null) {
                emptyDrawable.setBounds(left, top, left + star, top + star);
                emptyDrawable.draw(canvas);
            }
            float fill = Math.max(0, Math.min(1, rating - i));
            if (filledDrawable != null && fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + star * fill, top + star);
                filledDrawable.setBounds(left, top, left + star, top + star);
                filledDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (action != MotionEvent.ACTION_UP) {
            return false;
        }
        int star = starSize();
        float x = event.getX() - getPaddingLeft();
        int index = (int) (x / (star + starPadding));
        float within = Math.min(1, Math.max(0, (x - index * (star + starPadding)) / star));
        float touched = Math.min(numStars, index + within);
        float stepped = (float) Math.ceil(touched / stepSize - 1e-4) * stepSize;
        stepped = Math.max(stepSize, Math.min(numStars, stepped));
        if (clearRatingEnabled && stepped == rating) {
            setRating(0);
        } else {
            setRating(stepped);
        }
        performClick();
        return true;
    }
}
