package com.umeng.socialize.media;

import android.content.Context;

import com.umeng.social.tool.UMImageMark;

/**
 * Stand-in for the Umeng share SDK in this project: an image to share, by URL or by resource id.
 */
public class UMImage {

    private String url;
    private int resId;
    private UMImageMark mark;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, int resId, UMImageMark mark) {
        this.resId = resId;
        this.mark = mark;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
