/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview) in this project: an
 * ImageView that shows the whole picture centred (no pinch zoom).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
