package com.belvavan.shipper.shipper.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制遮罩层
 */
public class MaskView extends View {

    //绘制遮罩的画笔
    private Paint paint;
    private float scaleWidth;//(绘制的矩形宽度)/(控件宽度)
    private float scaleHeight;//(绘制的矩形高度)/(控件高度)
    float scaleHeight2Width;//(绘制的矩形高度)/(绘制的矩形宽度)
    private boolean scaleFromPixels;//scaleWidth was derived from the pixel sizes in onDraw
    private int viewWidth;
    private int viewHeight;
    int rectWidth;//绘制矩形的宽度，单位像素
    int rectHeight;//绘制矩形的高度，单位像素
    int rectX;//绘制矩形的左上角x坐标
    int rectY;//绘制矩形的左上角y坐标
    String hintText;
    public final static int TEXT_ORIENTATION_HORIZONTAL=0;
    public final static int TEXT_ORIENTATION_VERTICAL=1;
    private int orientation=0;

    public MaskView(Context context) {
        super(context);
        paint=new Paint();
        hintText="请将证件置于下面的矩形框内进行拍照";
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint=new Paint();
        hintText="请将证件置于下面的矩形框内进行拍照";
    }

    public MaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint=new Paint();
        hintText="请将证件置于下面的矩形框内进行拍照";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight=getHeight();
        // scaleWidth 0, or a scaleWidth derived here earlier, means pixel sizes were given, so the scales are derived from them.
        // Otherwise the pixel size is recomputed from the view width on every draw. Example: a
        // 1080x1920 view with scaleWidth 0.5 and scaleHeight2Width 2.8 gives a 540x1512 rectangle
        // and scaleHeight 0.7875.
        if (scaleWidth==0 || scaleFromPixels) {
            scaleFromPixels=true;
            scaleWidth=(Float.valueOf(rectWidth)/viewWidth);
            scaleHeight=Float.valueOf(rectHeight)/viewHeight;
        }else{
            rectWidth= (int) (viewWidth *scaleWidth);
            rectHeight= (int) (rectWidth*scaleHeight2Width);
            scaleHeight=Float.valueOf(rectHeight)/viewHeight;
           }
        // Centers the rectangle. With the numbers above, the offsets are 270 and 204.
        int deltaWidth = (viewWidth - rectWidth) / 2;
        int deltaHeight = (viewHeight - rectHeight) / 2;
        rectX=deltaWidth;
        rectY=deltaHeight;
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // Must follow setColor, because setColor also replaces the alpha.
        paint.setAlpha(128);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        // Clipping to the view and then subtracting the rectangle leaves its inside unpainted, so
        // the preview shows through. The save/restore keeps this clip away from the outline and
        // the text.
        canvas.clipRect(0, 0, viewWidth, viewHeight);
        canvas.clipRect(deltaWidth, deltaHeight, deltaWidth + rectWidth, deltaHeight + rectHeight, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
        canvas.drawRect(deltaWidth,deltaHeight,deltaWidth+rectWidth,deltaHeight+rectHeight,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        //绘制文字
        int textX;
        int textY;
        if (orientation==TEXT_ORIENTATION_HORIZONTAL) {
            // Spreads the hint over about rectWidth+100 pixels, capped at 50. Example:
            // (540+100)/16 characters gives 40.
            float ts= (float) ((rectWidth+100)/hintText.length());
            if (50f<ts) {
                ts=50f;
            }
            paint.setTextSize(ts);
            // Centers the text on the assumption that each character is about textSize wide.
            textX= (int) (((float)viewWidth-(float)hintText.length()* paint.getTextSize())/2);
            // Places the baseline halfway down the band above the rectangle.
            textY=(viewHeight-rectHeight)/4;
        }else{
            float ts= (float) ((rectHeight+100)/hintText.length());
            if (50f<ts) {
                ts=50f;
            }
            paint.setTextSize(ts);
            // Midway across the band right of the rectangle. The 90 degree rotation about this
            // point makes the text run downward.
            textX=viewWidth/2+(rectWidth/2+(viewWidth-rectWidth)/4);
            textY= (int) (((float)viewHeight-(float)hintText.length()* paint.getTextSize())/2);
        }
        canvas.save();
        if (orientation==TEXT_ORIENTATION_HORIZONTAL) {
            canvas.rotate(0,textX,textY);
        }else{
            canvas.rotate(90,textX,textY);
        }
        canvas.drawText(hintText,textX,textY,paint);
        canvas.restore();

    }

    /**
     * 设置绘制的黑色蒙版
     * @param deltaWidth 绘制矩形的宽度
     * @param deltaHeight 绘制矩形的高度
     */
    public void drawMask(int deltaWidth,int deltaHeight){
        // Only takes effect unless a nonzero scaleWidth was set through the scale drawMask
        // methods, since that makes onDraw overwrite these sizes.
        rectHeight=deltaHeight;
        rectWidth=deltaWidth;
        invalidate();
    }

    /**
     * 设置绘制矩形的宽度和比例
     * @param deltaWidth 绘制矩形的宽度
     * @param scaleHeight2Width 绘制矩形的高度/宽度
     */
    public void drawMask(int deltaWidth,float scaleHeight2Width){
        rectWidth=deltaWidth;
        rectHeight= (int) (deltaWidth*scaleHeight2Width);
        invalidate();
    }

    /**
     * 设置绘制矩形的比例
     * @param scaleWidth2W 宽度比例 绘制矩形宽度/屏幕宽度
     * @param scaleHeight2Width 高度比例 绘制矩形高度/宽度
     */
    public void drawMask(float scaleWidth2W,float scaleHeight2Width){
        // A nonzero scaleWidth2W makes onDraw ignore any pixel sizes.
        scaleWidth=scaleWidth2W;
        scaleFromPixels=false;
        this.scaleHeight2Width=scaleHeight2Width;
        invalidate();
    }

    /**
     * 设置绘制矩形的比例
     * @param scaleWidth2W 宽度比例 绘制矩形宽度/屏幕宽度
     * @param scaleHeight2Width 高度比例 绘制矩形高度/宽度
     * @param hint 绘制的提示文字
     * @param orientation 提示文字的方向
     */
    public void drawMask(float scaleWidth2W,float scaleHeight2Width,String hint,int orientation){
        scaleWidth=scaleWidth2W;
        scaleFromPixels=false;
        this.scaleHeight2Width=scaleHeight2Width;
        // A null hint keeps the previous text.
        if (hint!=null) {
            hintText=hint;
        }
        this.orientation=orientation;
        invalidate();
    }

    /**
     * 获取矩形比例
     * @return float[0] 宽度比例 绘制矩形宽度/控件宽度<br>float[1] 高度比例 绘制矩形高度/控件高度
     */
    public float[] getScales() {
        // scaleHeight is only updated in onDraw, so this reports the last drawn frame.
        return new float[]{scaleWidth,scaleHeight};
    }

    public int getOrientation() {
        return orientation;
    }
}
