package com.umeng.social.tool;

import android.graphics.Bitmap;

/**
 * Stand-in for the Umeng share SDK in this project: a watermark for a shared image, kept but not
 * drawn.
 */
public class UMImageMark {

    private int gravity;
    private Bitmap markBitmap;
    private float alpha;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMarkBitmap(Bitmap markBitmap) {
        this.markBitmap = markBitmap;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }
}
