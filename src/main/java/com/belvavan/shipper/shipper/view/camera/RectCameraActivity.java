/*
 * Runs a full-screen capture screen: it reads the rectangle width ratio, height-to-width ratio,
 * hint text and text orientation from the intent and passes them to RectCameraView. The take
 * button starts a capture; when the listener gets the bitmap, the camera view is hidden and the
 * picture is shown with yes and no buttons. "No" restarts the preview and shows the camera again,
 * while "yes" compresses and saves the bitmap and returns its path as the activity result.
 */
package com.belvavan.shipper.shipper.view.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.BaseAppCompatActivity;
import com.belvavan.shipper.shipper.utils.PhotoUtil;

public class RectCameraActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra keys that callers use to set up the capture rectangle, hint, orientation and
     * file name.
     */
    public final static String SCALE_WIDTH_2_SCREEN="scaleWidth2ScreenWidth";
    public final static String SCALE_HEIGHT_2_WIDTH="scaleHeight2Width";
    public final static String ORIENTATION="orientation";
    public final static String TEXT="text";
    public static final String SAVE_NAME="save_name";

    RectCameraView rectCameraView;
    Button takeBTN;

    TextView yesTV;
    TextView noTV;
    LinearLayout btnsLL;
    ImageView showIV;
    Bitmap showBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rect_camera_ac);
    }

    @Override
    protected void findView() {
        rectCameraView=findViewById(R.id.test_rect);
        takeBTN=findViewById(R.id.test_take_btn);
        btnsLL=findViewById(R.id.rect_camera_ll_btns);
        yesTV=findViewById(R.id.rect_camera_tv_yes);
        noTV=findViewById(R.id.rect_camera_tv_no);
        showIV=findViewById(R.id.test_camera_iv);
    }

    @Override
    protected void init() {
        removeStatusBar();
        // The defaults make the rectangle 0.6 of the view width and 1.5 times as tall as it is
        // wide.
        float scaleWidth2ScreenWidth=getIntent().getFloatExtra(SCALE_WIDTH_2_SCREEN,0.6f);
        float scaleHeight2Width=getIntent().getFloatExtra(SCALE_HEIGHT_2_WIDTH,1.5f);
        // A missing text extra gives null, and MaskView then keeps the hint text it already has.
        String text=getIntent().getStringExtra(TEXT);
        int orientation=getIntent().getIntExtra(ORIENTATION,MaskView.TEXT_ORIENTATION_HORIZONTAL);
        rectCameraView.drawRectAndText(scaleWidth2ScreenWidth,scaleHeight2Width,text,orientation);
        takeBTN.setOnClickListener(this);
        yesTV.setOnClickListener(this);
        noTV.setOnClickListener(this);
        rectCameraView.setTakePhotoSuccessListener(onTakePhotoSuccessListener);
    }

    private MySurfaceView.OnTakePhotoSuccessListener onTakePhotoSuccessListener=new MySurfaceView.OnTakePhotoSuccessListener() {
        @Override
        public void onTakePhoto(Bitmap bitmap) {
            // The take button is enabled again here, once the capture has finished.
            showBitmap = bitmap;
            rectCameraView.setVisibility(View.GONE);
            takeBTN.setVisibility(View.GONE);
            btnsLL.setVisibility(View.VISIBLE);
            showIV.setVisibility(View.VISIBLE);
            showIV.setImageBitmap(bitmap);
            takeBTN.setEnabled(true);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.test_take_btn:
                // Disabled until the listener runs, so a second tap cannot start another capture
                // while one is still in progress.
                takeBTN.setEnabled(false);
                rectCameraView.takePhoto();
                break;
            case R.id.rect_camera_tv_no:
                // The preview was stopped by handleData, so it must be restarted before the camera
                // view is shown again.
                rectCameraView.getMySurfaceView().restart();
                rectCameraView.setVisibility(View.VISIBLE);
                takeBTN.setVisibility(View.VISIBLE);
                btnsLL.setVisibility(View.GONE);
                showIV.setVisibility(View.GONE);
                break;
            case R.id.rect_camera_tv_yes:
                yesTV.setEnabled(false);
                saveBitmap();
                break;
            default:
                break;
        }
    }

    private void saveBitmap() {
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getPackageName();
        String saveName = getIntent().getStringExtra(SAVE_NAME);
        // Falls back to a name from PhotoUtil when the caller gave none.
        if (TextUtils.isEmpty(saveName)) {
            saveName = PhotoUtil.getSaveName();
        }
        showProgressDialog();
        String path = PhotoUtil.compressBitmapAndSave(showBitmap, basePath + "/" + saveName, 300);
        Intent intent=new Intent();
        intent.putExtra("path",path);
        // The image view is cleared before recycle so that it no longer draws the recycled bitmap.
        if(!showBitmap.isRecycled()){
            showIV.setImageBitmap(null);
            showBitmap.recycle();
            showBitmap=null;
        }
        hideProgressDialog();
        setResult(RESULT_OK,intent);
        finish();
    }
}
