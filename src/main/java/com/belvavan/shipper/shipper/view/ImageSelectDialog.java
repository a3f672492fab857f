/*
 * Runs as an activity anchored to the bottom of the screen like a dialog, letting the user get an
 * image from the gallery, the system camera or the in-app rectangle camera, optionally crop it,
 * and return a compressed file path to the caller. Each button goes through a permission gate
 * first. Each request code is used both for the activity request and for the permission request,
 * so onRequestPermissionsResult can resume the same action once access is granted. Gallery and
 * system-camera results go to the system crop screen when cropping is on, and that screen writes
 * to TAKE_PHOTO_PATH/cropName. Every successful branch ends in setResult(String), which compresses
 * the file and finishes with RESULT_PATH. init() must run before any click, because it sets the
 * directory and the crop file name that later steps read.
 */
package com.belvavan.shipper.shipper.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.ImageUriUtils;
import com.belvavan.shipper.shipper.utils.PhotoUtil;
import com.belvavan.shipper.shipper.utils.SDCardWatcher;
import com.belvavan.shipper.shipper.view.camera.RectCameraActivity;

import java.io.File;
import java.util.Calendar;

public class ImageSelectDialog extends MainActivity implements View.OnClickListener {
    /**
     * Passed as the size argument to PhotoUtil.compressBitmapAndSave in setResult(String); the
     * unit is set by that utility.
     */
    public static final int BITMAP_SIZE = 100;
    /**
     * Extra key under which the final image path goes back to the caller.
     */
    public static final String RESULT_PATH = "path";
    /**
     * Each of these four codes is reused as a permission request code, and
     * onRequestPermissionsResult switches on them to resume the matching action.
     */
    private final int  GALLERY_SELECT = 1001;
    private final int TAKE_PHOTO = 1002;
    private final int CROP_IMAGE = 1003;
    private final int MY_CAMERA = 1004;
    private Button takePhotoBTN;
    private Button galleryBTN;
    private Button cancelBTN;
    private Button myCameraBTN;
    /**
     * Starts at the external storage root; init() appends "/" plus the package name, so photos and
     * crops go to e.g. <root>/<package>.
     */
    private String TAKE_PHOTO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    private final String TAKE_PHOTO_TEMP = "temp";
    /**
     * Gallery path kept in a field so that, if cropping has to wait for a storage permission, the
     * CROP_IMAGE permission callback can still find the input file.
     */
    private String path;
    /**
     * When false, the picked or captured file is returned without going to the crop screen.
     */
    private boolean ifCrop = true;
    private String takePhotoName;
    private String cropName;
    /**
     * Zero means no fixed ratio: corp() only sends aspectX and aspectY when both are nonzero.
     */
    private int aspectX = 0;
    private int aspectY = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_select_dialog);
        // init() names a new crop file, so the saved names are put back after it.
        if (savedInstanceState != null) {
            takePhotoName = savedInstanceState.getString("takePhotoName");
            cropName = savedInstanceState.getString("cropName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("takePhotoName", takePhotoName);
        outState.putString("cropName", cropName);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }


    @Override
    public void init() {
        removeStatusBar();
        takePhotoBTN = (Button) findViewById(R.id.image_selector_btn_take_photo);
        galleryBTN = (Button) findViewById(R.id.image_selector_btn_gallery);
        cancelBTN = (Button) findViewById(R.id.image_selector_btn_cancel);
        myCameraBTN = (Button) findViewById(R.id.image_selector_btn_my_camera);
        // Style extra 1 shows only the rectangle-camera button; any other value, including a
        // missing extra, shows only the system-camera button.
        if (getIntent().getIntExtra("style",0) == 1){
            myCameraBTN.setVisibility(View.VISIBLE);
            takePhotoBTN.setVisibility(View.GONE);
        }else {
            myCameraBTN.setVisibility(View.GONE);
            takePhotoBTN.setVisibility(View.VISIBLE);
        }
        setStyle();
        // Must run once per instance, since each call appends the package name again to the same
        // field.
        TAKE_PHOTO_PATH = TAKE_PHOTO_PATH+ "/" + getPackageName();
        takePhotoBTN.setOnClickListener(this);
        galleryBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
        myCameraBTN.setOnClickListener(this);
        // Cropping is on by default when the caller gives no extra.
        ifCrop = getIntent().getBooleanExtra("ifCrop",true);
        aspectX = getIntent().getIntExtra("aspectX",0);
        aspectY = getIntent().getIntExtra("aspectY",0);
        cropName = getIntent().getStringExtra("name");
        // With no "name" extra the crop file is "crop" plus the current milliseconds, e.g.
        // "crop123456789.jpg"; a name "p1" gives "p1.jpg", and "id" gives "id123456789.jpg".
        if (TextUtils.isEmpty(cropName)){
            cropName = getFileName("crop");
        }else{
            cropName = getFileName(cropName);
        }
    }

    /**
     * Full width, content height and bottom gravity make the activity's window look like a bottom
     * sheet.
     */
    public void setStyle(){
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * 从相册获取图片
     * @param activity
     * @param requestCode
     */
    public  void getPictureFromGallery(Activity activity, int requestCode) {
        // ACTION_GET_CONTENT with an image MIME type and the openable category asks any picker app
        // for a single openable image; the result arrives in onActivityResult under requestCode.
        Intent intent = new Intent().setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "获取失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通过照相获取图片
     * @param activity
     * @param requestCode
     */
    public void getPicktureFromCamera(Activity activity, int requestCode) {
        if (SDCardWatcher.isHasSdcard()){
            // The generated name is stored in a field, because onActivityResult rebuilds the
            // capture path from TAKE_PHOTO_PATH and takePhotoName.
            takePhotoName = getFileName("temp");
            File imgFile = new File(TAKE_PHOTO_PATH, takePhotoName);
            // The folder may not exist on first use; if mkdirs fails only a toast is shown, and
            // the camera is still started.
            if (!imgFile.getParentFile().exists() && !imgFile.getParentFile().mkdirs()) {
                Toast.makeText(this,"创建文件夹失败",Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(activity, "com.fileprovider.shipper", imgFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                Uri imgUri = Uri.fromFile(imgFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            }

            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "调用相机失败！", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity,"请确认已经插入SD卡或已授权",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The rectangle camera gets the frame scale, the ratio and the orientation from this
     * activity's own intent, with defaults 0.6 of screen width and a 1.5 height-to-width ratio;
     * its save name is not stored here, since the result path comes back in its "path" extra.
     */
    private void getPicktureFromMyCamera(Activity activity, int requestCode){
        Intent intent = new Intent(activity, RectCameraActivity.class);
        intent.putExtra("scaleWidth2ScreenWidth",getIntent().getFloatExtra("scaleWidth2ScreenWidth",0.6f));//默认宽度占屏幕的0.6
        intent.putExtra("scaleHeight2Width",getIntent().getFloatExtra("scaleHeight2Width",1.5f));//默认身份证长宽比
        intent.putExtra("orientation",getIntent().getIntExtra("orientation",1));
        intent.putExtra("text","请将证件置于下面矩形框内进行拍照");
        intent.putExtra("save_name",getFileName("temp"));
        startActivityForResult(intent, requestCode);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_selector_btn_take_photo:
                getPicktureFromCameraByPermission(this, TAKE_PHOTO);
                break;
            case R.id.image_selector_btn_my_camera:
                getPicktureFromMyCameraByPermission(this,MY_CAMERA);
                break;
            case R.id.image_selector_btn_gallery:
                getPictureFromGalleryByPermission(this, GALLERY_SELECT);
                 break;
            case R.id.image_selector_btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * If READ_EXTERNAL_STORAGE is missing, both branches request it under GALLERY_SELECT, and the
     * gallery opens later from onRequestPermissionsResult; otherwise it opens at once.
     */
    private void getPictureFromGalleryByPermission(Activity activity, int requestCode){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        GALLERY_SELECT);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        GALLERY_SELECT);
            }
        }else{
            getPictureFromGallery(activity,requestCode);
        }
    }
    /**
     * Checks CAMERA first, then READ_EXTERNAL_STORAGE, and asks for only one permission per pass,
     * so the camera opens only after two grants. Each grant reruns this method from
     * onRequestPermissionsResult to check the next one.
     */
    private void getPicktureFromCameraByPermission(Activity activity, int requestCode){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        TAKE_PHOTO);
            }else{
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        TAKE_PHOTO);
            }
        }else{
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            TAKE_PHOTO);
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            TAKE_PHOTO);
                }
            } else{
                getPicktureFromCamera(activity,requestCode);
            }

        }
    }

    /**
     * Same two-step check as the system-camera gate, but the permission request uses the passed
     * requestCode, which onClick supplies as MY_CAMERA.
     */
    private void getPicktureFromMyCameraByPermission(Activity activity, int requestCode){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        requestCode);
            }else{
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        requestCode);
            }
        }else{
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            requestCode);
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            requestCode);
                }
            } else{
                getPicktureFromMyCamera(activity,requestCode);
            }

        }
    }
    /**
     * Used only on the gallery path. On a CROP_IMAGE permission grant, cropping resumes with the
     * path field and cropName.
     */
    private void corpByPermission(String inputfile, String outputfile){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        CROP_IMAGE);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        CROP_IMAGE);
            }
        }else{
            corp(inputfile,outputfile);
        }
    }
    /**
     * Starts the system crop activity: the input comes in as data, and with return-data false the
     * cropped result is written to outputfile instead of coming back in the intent.
     */
    private void  corp(String inputfile, String outputfile){
        if (SDCardWatcher.isHasSdcard()){
            File imgFile = new File(outputfile);
            if (!imgFile.getParentFile().exists() && !imgFile.getParentFile().mkdirs()) {
                Toast.makeText(this,"创建文件夹失败",Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent("com.android.camera.action.CROP");
            // 7.0及以上使用content uri
            if (Build.VERSION.SDK_INT >= 24){
                // From API 24 the input is turned into a media content URI by ImageUriUtils; the
                // output extra stays a file URI.
                intent.setDataAndType(ImageUriUtils.getImageContentUri(this, new File(inputfile)), "image/*");
            }else{
                intent.setDataAndType(Uri.fromFile(new File(inputfile)), "image/*");
            }
            intent.putExtra("crop", "true");
            if (aspectX!=0&&aspectY!=0){
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
            }
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputfile)));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            try {
                startActivityForResult(intent, CROP_IMAGE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "裁剪失败！", Toast.LENGTH_SHORT).show();
            }

        }else{
            Toast.makeText(this,"请确认已经插入SD卡或已授权",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Decodes the file, compresses it through PhotoUtil and returns the path it gives back, which
     * may differ from the input path, as RESULT_OK, then closes the activity. This overload takes
     * a String, so setResult(int, Intent) below still calls Activity's own method.
     */
    private void setResult(String path){
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String newPath = PhotoUtil.compressBitmapAndSave(bitmap, path, BITMAP_SIZE);
        Intent it = new Intent();
        it.putExtra(RESULT_PATH, newPath);
        setResult(RESULT_OK,it);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            // A grant here may be only the camera; calling the gate again checks storage next, or
            // opens the camera once both are held.
            case TAKE_PHOTO:
                if (checkPermissionResult(grantResults)){
                    getPicktureFromCameraByPermission(this,TAKE_PHOTO);
                }
                break;
            case GALLERY_SELECT:
                if (checkPermissionResult(grantResults)){
                    getPictureFromGallery(this,GALLERY_SELECT);
                }
                break;
            case CROP_IMAGE:
                // Only reached from the gallery branch, which set the path field before asking for
                // the permission.
                if (checkPermissionResult(grantResults)){
                    corp(path,TAKE_PHOTO_PATH +"/"+cropName);
                }
                break;
            case MY_CAMERA:
                if (checkPermissionResult(grantResults)){
                    getPicktureFromMyCameraByPermission(this,MY_CAMERA);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * An empty array, which Android gives when the request is cancelled, counts as denied. The
     * first denied entry shows a toast and returns false, so no action resumes.
     */
    private boolean checkPermissionResult(int[] grantResults){
        if (grantResults.length<1){
            return false;
        }
        for (int i = 0; i < grantResults.length; i++){
            if (grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,"未授权",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }


    private String getFileName(String fileName){
        String name = "";

        // "p1", "p2" and "p3" always map to the same file name, so a new image overwrites the
        // earlier one; any other prefix gets a millisecond timestamp so each call makes a new
        // name.
        if (fileName.equals("p1")||fileName.equals("p2")||fileName.equals("p3")){
            name = fileName+".jpg";
            return name;
        }
        String curtime = String.valueOf(Calendar.getInstance().getTimeInMillis());
        name = fileName + curtime+ ".jpg";
        return  name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a user cancel from the picker, camera or crop screen,
        // only shows a toast and leaves the activity open.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_SELECT) {
                ImageUriUtils imageUriUtils = new ImageUriUtils();
                // The content URI from the picker is turned into a file path, which is needed
                // because corp() and setResult(String) work on file paths.
                path = imageUriUtils.getPath(getApplicationContext(), data.getData());
                if (ifCrop){
                    corpByPermission(path, TAKE_PHOTO_PATH+"/"+cropName);
                }else{
                    setResult(path);
                }

            } else if (requestCode == TAKE_PHOTO) {
                // The camera wrote to the file given in EXTRA_OUTPUT, so the path is rebuilt from
                // the saved takePhotoName instead of being read from data.
                path = TAKE_PHOTO_PATH +"/"+takePhotoName;
                   if (ifCrop){
                       // Storage permission was already checked before the camera opened, so this
                       // goes straight to corp() without the permission gate.
                       corp(path, TAKE_PHOTO_PATH+"/"+cropName);
                   }else{
                       setResult(path);
                   }
            } else if (requestCode == CROP_IMAGE) {
                // The crop screen wrote to TAKE_PHOTO_PATH/cropName, the same path passed as
                // EXTRA_OUTPUT in corp().
                setResult(TAKE_PHOTO_PATH +"/"+cropName);
            } else if (requestCode == MY_CAMERA){
                // The rectangle camera returns its saved file in the "path" extra; this local
                // variable shadows the field, which stays unchanged.
                String path = data.getStringExtra("path");
                setResult(path);
            }
        } else {
            Toast.makeText(this, "取消操作", Toast.LENGTH_SHORT).show();
        }
    }
}
