package com.belvavan.shipper.shipper.view.camera;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stacks the camera surface and the mask in one frame, both filling the parent, with the mask
 * drawn on top. It sets a default rectangle of half the width at a 2.8 height-to-width ratio,
 * which drawRectAndText replaces. takePhoto reads the scales the mask computed in its last onDraw,
 * so the crop matches the drawn rectangle. Vertical hint text adds a -90 degree turn.
 */
public class RectCameraView extends FrameLayout {

    MySurfaceView mySurfaceView;
    MaskView maskView;

    public RectCameraView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RectCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RectCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mySurfaceView=new MySurfaceView(context);
        maskView=new MaskView(context);
        addView(mySurfaceView,params);
        addView(maskView,params);
        maskView.drawMask(0.5f,2.8f,"请将证件置于矩形框内进行拍照",MaskView.TEXT_ORIENTATION_HORIZONTAL);
    }

    public void drawRectAndText(float scaleWidth2ScreenWidth,float scaleHeight2Width,String text,int orientation) {
        maskView.drawMask(scaleWidth2ScreenWidth,scaleHeight2Width,text,orientation);
    }

    public MySurfaceView getMySurfaceView() {
        return mySurfaceView;
    }

    public void takePhoto(){
        // These scales are only set once the mask has been drawn; before that they are zero and
        // the photo is not cropped.
        float[] scles = maskView.getScales();
        int rotate=0;
        if (maskView.getOrientation()==MaskView.TEXT_ORIENTATION_VERTICAL) {
            // A -90 degree turn rotates the picture counter-clockwise, so the rectangle is set
            // upright for the vertical layout.
            rotate=-90;
        }
        mySurfaceView.takePhoto(scles[0],scles[1],rotate);
    }

    public void setTakePhotoSuccessListener(MySurfaceView.OnTakePhotoSuccessListener onTakePhotoSuccessListener) {
        mySurfaceView.setOnTakePhotoSuccessListener(onTakePhotoSuccessListener);
    }
}
