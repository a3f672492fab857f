/*
 * Shows first-run guide images as a full-screen overlay in the activity and advances to the next
 * image on each tap. The overlay is added only when the guide-done flag is false and the
 * R.id.home_ac_dl view sits inside a FrameLayout. After the last image is tapped, the overlay is
 * removed and the flag is stored so it is not shown again.
 */
package com.belvavan.shipper.shipper.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvavan.shipper.R;

/**
* @Description:    新手引导
*/
public class NewHandGuideUtils {

    /**
     * The index is static, so the current position lasts across calls and activities for the life
     * of the process.
     */
    private static int index = 0;

    //activity 界面  guideId [指引图id]
    public static void actionGuide(final Activity activity, final int[] guideId) {
        // Skips everything once the guide flag has been saved by a finished run.
        if (!SpDataUtils.getNewHandGuide(activity)) {
            View view = activity.getWindow().getDecorView().findViewById(R.id.home_ac_dl);
            if (view != null) {
                ViewParent viewParent = view.getParent();
                // The overlay is added as a sibling of home_ac_dl, so it needs a FrameLayout
                // parent to stack on top. Any other parent means no guide is shown.
                if (viewParent instanceof FrameLayout) {
                    final FrameLayout frameLayout = (FrameLayout) viewParent;
                    if (guideId.length > 0) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        final ImageView guideIV = new ImageView(activity);
                        // Starts from the stored index rather than 0.
                        guideIV.setBackgroundResource(guideId[index]);
                        guideIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap moves forward one image. With 3 images, taps 1 and 2
                                // show images 1 and 2; tap 3 makes the index 3, which equals the
                                // length, so the guide is finished.
                                if (index < guideId.length) {
                                    index++;
                                }
                                if (index < guideId.length) {
                                    guideIV.setBackgroundResource(guideId[index]);
                                }
                                // Saves the flag before removing the overlay, so the guide will
                                // not show again.
                                if (index == guideId.length) {
                                    SpDataUtils.putNewHandGuide(activity, true);//设置完不再显示
                                    frameLayout.removeView(guideIV);
                                }
                            }
                        });
                        frameLayout.addView(guideIV, params);
                    }

                }
            }
        }
    }
}
