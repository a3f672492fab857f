/*
 * Lets the user pick a square logo and upload it, then returns the logo's local path and server id
 * to the caller. init shows the existing logo from the "logoUrl" extra. If that is empty, it
 * decodes the local file named by the "logoPath" extra. Tapping the image area opens
 * ImageSelectDialog, and its result replaces path. The confirm button hands path and the caller's
 * "id" extra to YellowLogoPresenter, which calls setResult(String) once the server accepts the
 * upload.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.logo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;

public class YellowLogoActivity extends MainActivity<YellowLogoPresenter> implements YellowLogoActivityAble {


    @BindView(R.id.yellow_logo_title)
    TitleView yellowLogoTitle;
    @BindView(R.id.yellow_logo_iv)
    ImageView yellowLogoIv;
    @BindView(R.id.yellow_logo_tv)
    TextView yellowLogoTv;
    @BindView(R.id.yellow_logo_rl)
    RelativeLayout yellowLogoRl;
    @BindView(R.id.yellow_logo_btn)
    Button yellowLogoBtn;
    /**
     * Request code that ties the ImageSelectDialog result back to the logo in onActivityResult.
     */
    private final int SELECT_LOGO = 1041;
    /**
     * Local file path of the logo to upload; null or empty means there is nothing new to send, so
     * the button only closes the screen.
     */
    String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_logo);
        ButterKnife.bind(this);
    }

    @Override
    protected YellowLogoPresenter createPresenter() {
        return new YellowLogoPresenter();
    }

    @Override
    protected void init() {
        titleView = ((TitleView) findViewById(R.id.yellow_logo_title));
        titleView.setTitle("选择LOGO");
        String logoUrl = getIntent().getStringExtra("logoUrl");
        path = getIntent().getStringExtra("logoPath");
        // A server URL wins over a local path when both extras are present; with neither, the
        // image view stays empty.
        if (!TextUtils.isEmpty(logoUrl)) {
            displayLogo(yellowLogoIv, logoUrl);
        } else if (!TextUtils.isEmpty(path)) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            yellowLogoIv.setImageBitmap(bm);
        }
    }

    @Override
    protected void doPresenter() {

    }


    @Override
    public void setResult(String id) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("id", id);
        setResult(RESULT_OK, intent);
        finish();

    }


    private void displayLogo(ImageView imageView, String url) {
        ImageLoaderUtils.loadImage(this, url, imageView);
    }

    @OnClick({R.id.yellow_logo_rl, R.id.yellow_logo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yellow_logo_rl:
                Intent intent = new Intent(this, ImageSelectDialog.class);
                // Equal aspect extras ask the picker for a 1:1 crop.
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("name", "logo");
                startActivityForResult(intent, SELECT_LOGO);
                break;
            case R.id.yellow_logo_btn:
                // When only a logoUrl came in the intent, path stays empty, so tapping confirm
                // finishes without setting a result.
                if (!TextUtils.isEmpty(path)) {
                    String id = getIntent().getStringExtra("id");
                    presenter.upLoadLogo(this, id, path);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_LOGO:
                    // This runs only on RESULT_OK, so cancelling the picker keeps the previous
                    // path and image.
                    path = data.getStringExtra("path");
                    Bitmap bm = BitmapFactory.decodeFile(path);
                    yellowLogoIv.setImageBitmap(bm);
                    break;
            }
        }
    }
}
