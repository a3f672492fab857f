package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK in this project: collects what to share and, on share(),
 * reports to the listener on the main thread that the share started and succeeded. Nothing is
 * sent anywhere; the last share is kept for tests to read (lastShared()).
 */
public class ShareAction {

    private static ShareAction lastShared;

    private final Activity activity;
    private String text;
    private final List<Object> media = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media.add(image);
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media.add(web);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The last ShareAction that share() was called on, or null. */
    public static ShareAction lastShared() {
        return lastShared;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** The images and web links added, in order. */
    public List<Object> getMedia() {
        return media;
    }

    public void share() {
        lastShared = this;
        final UMShareListener target = listener;
        final SHARE_MEDIA sharedTo = platform;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onStart(sharedTo);
                target.onResult(sharedTo);
            }
        });
    }
}
