/*
 * Shows one license photo and returns its path to the caller. On start it displays an image passed
 * in either as the "license" extra or as the LICENSE_URL extra. Tapping the image opens
 * ImageSelectDialog to pick a new one, and the result replaces the shown bitmap. The confirm
 * button hands the current license value back with RESULT_OK. The watermark view is made visible
 * whenever an image is shown, and the right title icon dials a fixed number through PhoneUtils.
 */
package com.belvavan.shipper.shipper.home.mine.auth.license;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;

public class LicenseActivity extends MainActivity {

    @BindView(R.id.license_ac_iv_license)
    ImageView licenseIV;
    @BindView(R.id.license_ac_iv_license_watermark)
    ImageView watermarkIV;

    public static final String LICENSE_URL = "license_url";

    /**
     * Request code for the picker; onActivityResult does not compare against it, so any RESULT_OK
     * result is read as a picked image.
     */
    private final int SELECK_LICENSE = 120;

    /**
     * Holds either the incoming "license" extra or the file path returned by the picker; it is the
     * only value sent back by setResult().
     */
    String license;
    String licenseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_license_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.license_ac_title);
        titleView.setTitle("添加营业执照");
        titleView.setRightImage(R.mipmap.renzheng_kefu);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call(instance,"4001234567");
            }
        });
        license = getIntent().getStringExtra("license");
        if (!TextUtils.isEmpty(license)) {
            ImageLoaderUtils.loadImageWithoutCache(LicenseActivity.this, license, licenseIV);
            watermarkIV.setVisibility(View.VISIBLE);
        }
        // When both extras are present, this second load targets the same ImageView, so the URL
        // image is the one left showing.
        licenseUrl = getIntent().getStringExtra(LICENSE_URL);
        if (!TextUtils.isEmpty(licenseUrl)) {
            ImageLoaderUtils.loadImageWithoutCache(LicenseActivity.this, licenseUrl, licenseIV);
            watermarkIV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.license_ac_iv_license, R.id.license_ac_btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.license_ac_iv_license:
                Intent licenseIntent = new Intent(LicenseActivity.this, ImageSelectDialog.class);
                licenseIntent.putExtra("name", "license");
                // These extras configure the picker's crop frame: 0.6 of screen width, with height
                // 1.5 times that width.
                licenseIntent.putExtra("style", 1);
                licenseIntent.putExtra("scaleWidth2ScreenWidth", 0.6f);
                licenseIntent.putExtra("scaleHeight2Width", 1.5f);
                licenseIntent.putExtra("orientation", 0);
                startActivityForResult(licenseIntent, SELECK_LICENSE);
                break;
            case R.id.license_ac_btn_ok:
                setResult();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            license = data.getStringExtra("path");
            // decodeFile returns null for an unreadable path, and setImageBitmap(null) then leaves
            // the view blank while the watermark is still shown.
            Bitmap backBitmap = BitmapFactory.decodeFile(license);
            licenseIV.setImageBitmap(backBitmap);
            watermarkIV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overloads the framework setResult; the call inside passes (int, Intent) and so reaches
     * Activity's version. Either license or licenseUrl must be non-empty, but the result carries
     * only license, so a caller that supplied only LICENSE_URL gets back its original "license"
     * extra, possibly null.
     */
    private void setResult() {
        if (TextUtils.isEmpty(license) && TextUtils.isEmpty(licenseUrl)) {
            showMsg("请上传营业执照照片");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("license", license);
        setResult(RESULT_OK, intent);
        finish();
    }
}
