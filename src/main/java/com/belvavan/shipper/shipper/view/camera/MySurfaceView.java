/*
 * Shows the camera preview on this surface and takes a JPEG picture, which is rotated, optionally
 * cropped to a centered rectangle and handed to a listener. The camera is opened at construction
 * and reopened in initCamera when it was released; the surface callbacks start the preview when
 * the surface is created or changed, and stop and release it when it is destroyed. getSize picks
 * the preview and picture sizes from the supported lists, preferring the screen size, then the
 * screen ratio, then the largest. The takePhoto overloads store the crop scales and rotation in
 * fields before calling takePicture, and handleData reads them when the JPEG callback arrives.
 */
package com.belvavan.shipper.shipper.view.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belvavan.shipper.base.BaseAppCompatActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 相机surfaceView 使用系统自带的调用摄像头方法
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback{

    /**
     * Null when opening failed or after releaseCamera; initCamera opens it again.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;

    /**
     * Crop scales read by handleData; when either is zero the picture is not cropped.
     */
    private float scaleWidth;//(绘制的矩形宽度)/(控件宽度)
    private float scaleHeight;//(绘制的矩形高度)/(控件高度)
    /**
     * Extra clockwise angle applied after cropping; it keeps the last value passed to the
     * three-argument takePhoto.
     */
    private int rotate=90;

    public MySurfaceView(Context context) {
        super(context);
        init(context);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The camera is opened here already, before any surface exists; the preview only starts from
     * the surface callbacks.
     */
    private void init(Context context) {
        camera = getCameraInstance();
        surfaceHolder=getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * 检查摄像机硬件的存在
     */
    private int checkCameraHardware(Context context) {
        int numberOfCameras=0;
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // 设备存在相机
            numberOfCameras=Camera.getNumberOfCameras();
        }
        return numberOfCameras;
    }

    /**获取相机实例对象*/
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open(); // 试图获得一个相机实例
        } catch (Exception e) {
            // 相机不可用(正在使用或不存在)
            e.printStackTrace();
        }
        return c; // 如果不可用，则返回null
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder=holder;
        initCamera(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder=holder;
        try {
            camera.stopPreview();
        }catch (Exception e){
            e.printStackTrace();
        }
        releaseCamera();
    }

    /**
     * 初始化相机并开始预览图像
     */
    private void initCamera(SurfaceHolder holder) {
        // A camera released in surfaceDestroyed is reopened here, so restart and startCamera work
        // after the surface comes back; if opening still fails the method returns without a
        // preview.
        if (camera==null) {
            camera=getCameraInstance();
        }
        if (camera==null) {
            return;
        }
        try{
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> previewSiz = parameters.getSupportedPreviewSizes();
            List<Camera.Size> pictureSiz = parameters.getSupportedPictureSizes();

            // Index 0 of the result is the preview size and index 1 the picture size.
            List<Camera.Size> sizes = getSize(previewSiz, pictureSiz);
            Camera.Size prSize = sizes.get(0);
            parameters.setPreviewSize(prSize.width
                    ,prSize.height);
            Camera.Size piSize = sizes.get(1);
            parameters.setPictureSize(piSize.width
                    ,piSize.height);
            parameters.setPictureFormat(ImageFormat.JPEG);
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // The preview display and parameters are set before startPreview; the 90 degree
            // display rotation is why handleData turns the captured bitmap by 90 as well.
            camera.setPreviewDisplay(holder);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.startPreview();
            camera.cancelAutoFocus();
        }catch (IOException e){
            // Only the IOException from setPreviewDisplay is caught here; runtime exceptions from
            // the camera calls are passed on to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Needed after a capture, because handleData stops the preview.
     */
    public void restart(){
        initCamera(surfaceHolder);
    }

    /**
     * 根据预览尺寸和图片尺寸选取要使用的尺寸
     * @param previewSiz 预览尺寸
     * @param pictureSiz 图像尺寸
     * @return 集合 0:预览尺寸 1:图片尺寸
     */
    private List<Camera.Size> getSize(List<Camera.Size> previewSiz, List<Camera.Size> pictureSiz) {
        List<Camera.Size> sizes=null;
        //排序
        previewSiz=sortList(previewSiz);
        pictureSiz=sortList(pictureSiz);
        //最优先尺寸
        sizes=new ArrayList<>();

        //相等尺寸
        for (int i = 0; i < previewSiz.size(); i++) {
            Camera.Size size = previewSiz.get(i);
            // Camera sizes are landscape while the screen is portrait, so height is compared with
            // screen width: on a 1080x1920 screen a 1920x1080 preview size matches.
            if (size.height == BaseAppCompatActivity.screenWidth
                    &&size.width == BaseAppCompatActivity.screenHeight) {
                sizes.add(size);
                break;
            }
        }

        //如果没有找到
        if (sizes.size()==0) {
            //比率相同
            for (int i = 0; i < previewSiz.size(); i++) {
                Camera.Size size = previewSiz.get(i);
                // The ratio is compared by cross-multiplying, with no division: a 1280x720 preview
                // on a 1080x1920 screen gives 720*1920 = 1280*1080 = 1382400, so it matches.
                if(size.height * BaseAppCompatActivity.screenHeight == size.width * BaseAppCompatActivity.screenWidth){
                    sizes.add(size);
                    break;
                }
            }
        }

        //如果还没有找到
        if (sizes.size()==0) {
            // After sortList, index 0 holds the larger end of the list, so this falls back to the
            // biggest preview size.
            sizes.add(previewSiz.get(0));
        }

        //预览尺寸
        Camera.Size pSize = sizes.get(0);
        //相等尺寸
        for (int i = 0; i < pictureSiz.size(); i++) {
            Camera.Size size = pictureSiz.get(i);
            // A picture size matches if it equals the chosen preview size or the screen size in
            // landscape order.
            if ((size.height == pSize.height
                    && size.width == pSize.width) ||(size.height == BaseAppCompatActivity.screenWidth
                    &&size.width == BaseAppCompatActivity.screenHeight)) {
                sizes.add(size);
                break;
            }
        }
        //比率相同
        if (sizes.size()==1) {
            for (int i = 0; i < pictureSiz.size(); i++) {
                Camera.Size size = pictureSiz.get(i);
                if(size.height * BaseAppCompatActivity.screenHeight == size.width * BaseAppCompatActivity.screenWidth){
                    sizes.add(size);
                    break;
                }
            }
        }
        //如果还没有找到
        if (sizes.size()==1) {
            sizes.add(pictureSiz.get(0));
        }
        return sizes;
    }

    /**
     * 排序，保证面积大的尺寸在前
     */
    private List<Camera.Size> sortList(List<Camera.Size> sizeList) {
        // Only the areas of the first and last entries are compared, and the list is reversed in
        // place when the last is bigger; this puts the largest size first only if the list is
        // already ordered by area.
        if (sizeList!=null&&sizeList.size()>0) {
            Camera.Size sSize = sizeList.get(0);
            Camera.Size eSize = sizeList.get(sizeList.size() - 1);
            if (sSize.height*sSize.width < eSize.height*eSize.width) {
                Collections.reverse(sizeList);
            }
        }
        return  sizeList;
    }

    /** 处理相机点击事件*/
    public void takePhoto(){
        // Zero scales make handleData skip cropping and the extra rotation, leaving only the 90
        // degree turn.
        scaleWidth=0;
        scaleHeight=0;
        camera.takePicture(null,null, pictureCallback);
    }

    /** 处理相机点击事件
     * @param scaleWidth 矩形比例
     * @param scaleHeight 矩形比例
     * */
    public void takePhoto(float scaleWidth,float scaleHeight){
        // The scales are stored before the null check, so they stay set even when no picture is
        // taken.
        this.scaleWidth=scaleWidth;
        this.scaleHeight=scaleHeight;
        if (camera==null) {
            return;
        }
        camera.takePicture(null,null, pictureCallback);
    }
    /** 处理相机点击事件
     * @param scaleWidth 矩形比例
     * @param scaleHeight 矩形比例
     * @param rotate 顺时针旋转角度
     * */
    public void takePhoto(float scaleWidth,float scaleHeight,int rotate){
        // The angle stays in the field and is used by later captures, including the no-argument
        // takePhoto.
        this.rotate=rotate;
        this.takePhoto(scaleWidth,scaleHeight);
    }
    /**
     * Passed as the third takePicture callback, so data holds the JPEG bytes.
     */
    private Camera.PictureCallback pictureCallback =new Camera.PictureCallback(){
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            handleData(data,camera);
        }
    };

    /**
     * 处理拍照完成回馈数据 回调的功能
     */
    private void handleData(byte[]data, Camera camera) {
        Bitmap b=null;
        if(null != data){
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 0;
            InputStream input = new ByteArrayInputStream(data);
            // The decoded bitmap is read back from the soft reference at once, so b holds a strong
            // reference from here on.
            SoftReference softRef = new SoftReference<Bitmap>(BitmapFactory.decodeStream(input,null,opts));
            b = (Bitmap) softRef.get();
            if(input != null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The preview stays stopped after the capture until initCamera runs again.
            camera.stopPreview();
            // Cropping is centered on the rotated bitmap: a 1080x1920 bitmap with scales 0.5 and
            // 0.7875 gives a 540x1512 crop starting at (270, 204), matching the rectangle MaskView
            // draws at those scales.
            b=rotaingImageView(90,b);
            if (scaleWidth!=0&&scaleHeight!=0 ) {
                int width = (int) (Float.valueOf(b.getWidth()) * scaleWidth);
                int height=(int) (Float.valueOf(b.getHeight())*scaleHeight);
                b=Bitmap.createBitmap(b,(b.getWidth()-width)/2,(b.getHeight()-height)/2,width,height,null,false);
                b=rotaingImageView(rotate,b);
            }
        }
        // The listener receives null when the callback delivered no data.
        if (onTakePhotoSuccessListener!=null) {
            onTakePhotoSuccessListener.onTakePhoto(b);
        }
    }


    /**
     * 图片旋转
     * @param angle 顺时针旋转角度
     * @param bitmap 要旋转的图片
     * @return 旋转后的新图片
     */
    public static Bitmap rotaingImageView(int angle,Bitmap bitmap){
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // A positive angle turns the image clockwise; createBitmap with this matrix builds a new,
        // filtered bitmap with the rotated size.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;

    }


    /**
     * 相机释放
     */
    public void releaseCamera(){
        if (camera!=null) {
            // The field is cleared so that initCamera opens a new instance next time.
            camera.release();        // release the camera for other applications
            camera = null;
        }
    }
    public void startCamera() {
        initCamera(surfaceHolder);
    }

    OnTakePhotoSuccessListener onTakePhotoSuccessListener;
    public void setOnTakePhotoSuccessListener(OnTakePhotoSuccessListener onTakePhotoSuccessListener) {
        this.onTakePhotoSuccessListener = onTakePhotoSuccessListener;
    }

    /**
     * Called from handleData on the camera callback with the final bitmap, or with null when no
     * data came back.
     */
    public interface OnTakePhotoSuccessListener{
        void onTakePhoto(Bitmap bitmap);
    }
}
