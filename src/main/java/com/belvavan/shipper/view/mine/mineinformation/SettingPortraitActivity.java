/*
 * Lets the user pick a new avatar, preview it and upload it. The picture is taken with the camera
 * into hztaketemp.jpg (request 301) or chosen from the gallery (302). Either one is then passed to
 * the system crop action (303), which is asked to write to the fixed hzhead.jpg Uri. Only after
 * the crop returns is that file decoded into imageBitmap, shown, and the upload button enabled.
 * The upload button resolves the file path and passes it, with the stored personalid and vipnum,
 * to SettingPortraitPresenter; startIntent then deletes that file and closes the screen.
 */
package com.belvavan.shipper.view.mine.mineinformation;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.mine.SettingPortraitPresenter;
import com.belvavan.shipper.shipper.utils.DataCleanManager;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.controls.PhotoDialog;
import com.belvavan.shipper.view.controls.PhotoDialongListener;
import com.belvavan.shipper.view.mine.SettingPortraitActivityAble;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_settingprotrait)
public class SettingPortraitActivity extends MainActivity implements PhotoDialongListener, SettingPortraitActivityAble {
    private Context context;
    @ViewInject(R.id.title_protrait_head)
    private ActionBar title_protrait_head;
    @ViewInject(R.id.img_add_photo)
    private ImageView img_add_photo;
    @ViewInject(R.id.btn_add_photo)
    private Button btn_add_photo;

    /**
     * The current avatar URL from the "url" extra; when it is null or empty, a placeholder
     * background is shown instead.
     */
    private String image_url;
    private PhotoDialog photoDialog;
    private SettingPortraitPresenter settingPortraitPresenter;
    /**
     * Non-null only after a crop result decodes successfully; the upload click checks it.
     */
    private Bitmap imageBitmap;
    /**
     * Fixed crop output at the external storage root as hzhead.jpg. It is set in init and passed
     * as EXTRA_OUTPUT to both the album pick and the crop.
     */
    private Uri imageUri;
    /**
     * Where the camera writes its picture; set in tv_photo_take before request 301.
     */
    private Uri imageTakeUri;
    private String imagePath;
    private ProgressDialog progressDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {
        String imgurl = Environment.getExternalStorageDirectory() + "";
        imageUri = Uri.parse("file://" + imgurl + "/hzhead.jpg");
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so only hideLoadingCircle dismisses it.
            progressDialog.setCancelable(false);
        }
        title_protrait_head.setTxt_title("我的头像");
        //标题栏返回
        title_protrait_head.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_add_photo.setBackgroundResource(R.drawable.btn_circle_false);
        // Upload stays disabled until setPicToView shows a picture.
        btn_add_photo.setEnabled(false);
        settingPortraitPresenter = new SettingPortraitPresenter(this);
        photoDialog = new PhotoDialog(context);
        photoDialog.setPhotoDialongListener(this);
        image_url = getIntent().getStringExtra("url");
        if(!TextUtils.isEmpty(image_url)){
            //注册图片加载
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setLoadingDrawableId(R.mipmap.icon_tianjia_touxiang)
                    .setFailureDrawableId(R.mipmap.icon_tianjia_touxiang)
                    .build();
            x.image().bind(img_add_photo, image_url, imageOptions);
        }else {
            img_add_photo.setBackgroundResource(R.mipmap.icon_tianjia_touxiang);
        }
    }

    @Event(value = {R.id.img_add_photo, R.id.btn_add_photo})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add_photo:
                photoDialog.show();
                break;
            case R.id.btn_add_photo:
                if(imageBitmap!=null){
                    // imageUri is a file Uri, so this resolves to the file path. startIntent later
                    // deletes that same path.
                    imagePath= getRealFilePath(context,imageUri);
                    settingPortraitPresenter.upPhoto(context,SpUtils.getID(context, "personalid"),SpUtils.getVipNum(context, "vipnum"),imagePath);
                }else {
                    showToast("图片为空");
                }
                break;

        }
    }

    /**
     * Returns null for a null Uri or an unrecognised scheme. For a scheme-less or file Uri it
     * returns the path as it is. For a content Uri it returns the DATA column of the first row, or
     * null if there is no cursor, no row or no such column.
     */
    public static String getRealFilePath( final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        String data = null;
        final String scheme = uri.getScheme();
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals(scheme) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals(scheme) ) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if ( index > -1 ) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode first. RESULT_OK then checks the request code, while a cancel
        // from the camera, album or crop reopens the photo chooser; other result codes are
        // ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 301) {
                    startPhotoZoom(imageTakeUri);
                }
                if (requestCode == 302) {
                    // The gallery returns the chosen image's Uri as the result intent's data.
                    startPhotoZoom(data.getData());
                }
                if (requestCode == 303) {
                    setPicToView(imageUri);
                }
                break;
            case Activity.RESULT_CANCELED:
                photoDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void tv_photo_take() {
        int permissionCheck= ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED; otherwise only a toast is shown, and no permission request is
        // made here.
        if(permissionCheck!=0){
            showToast("请开启照相权限");
        }else {
            File file = new File(Environment.getExternalStorageDirectory(), "hztaketemp.jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                imageTakeUri = FileProvider.getUriForFile(context,"com.fileprovider.shipper",file);
            }else {
                imageTakeUri = Uri.fromFile(file);
            }
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE); // 隐士意图
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageTakeUri);// 保存到指定的Uri中
            startActivityForResult(intent, 301); // 301表示拍照标示
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void tv_photo_album() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 302); // 302表示相册标示
    }

    public void startPhotoZoom(Uri uri) {
        // 调用系统自带的图片裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With return-data false, the crop activity is asked to write its output to imageUri
        // rather than put the bitmap in the result; the 303 branch reads that file.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 303); // 303表示剪裁图片返回数据

    }

    private void setPicToView(Uri path) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(path);
            // decodeStream returns null for data it cannot decode. The button is enabled anyway,
            // and the upload click then reports an empty image.
            imageBitmap = BitmapFactory.decodeStream(in);
            img_add_photo.setImageBitmap(imageBitmap);
            btn_add_photo.setBackgroundResource(R.drawable.btn_circle_true);
            btn_add_photo.setEnabled(true);
        }catch (FileNotFoundException e){
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not decoding succeeded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startIntent() {
        //清空图片
        DataCleanManager.deleteFile(imagePath);
        finish();
    }

    @Override
    public void showLoadingCircle() {
        if(progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
