/*
 * Lets the user pick and upload a yellow-pages logo. On start it shows an existing logo, loading
 * the remote URL when one is passed and otherwise decoding a local file path. Tapping the image
 * area opens ImageSelectDialog for a square crop, whose file path replaces path. The submit button
 * hands the intent's id and path to YellowLogoPresenter. After a successful upload the presenter
 * calls setResult(String), which returns the path and the server id to the caller.
 */
package com.belvavan.shipper.view.mine.yellowpages.logo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.utils.StringUtils;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.controls.ImageSelectDialog;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class YellowLogoActivity extends MainActivity implements YellowLogoActivityAble, View.OnClickListener {

    private YellowLogoPresenter presenter;

    @ViewInject(R.id.yellow_logo_title)
    private ActionBar title;
    @ViewInject(R.id.yellow_logo_rl)
    private RelativeLayout addTL;
    @ViewInject(R.id.yellow_logo_tv)
    private TextView addTV;
    @ViewInject(R.id.yellow_logo_iv)
    private ImageView logoIV;
    /**
     * Local file of the logo to upload. It is seeded from the "logoPath" extra and overwritten by
     * each crop result. When only a remote URL was passed it stays null or empty, so submitting
     * then produces the presenter's select-a-photo toast.
     */
    String path;
    private final int SELECT_LOGO = 1041;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yellow_logo_select_ac);
        x.view().inject(this);
        init();
    }

    private void init() {
        title.setTxt_title("选择LOGO");
        title.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YellowLogoActivity.this.finish();
            }
        });
        addTL.setOnClickListener(this);
        findViewById(R.id.yellow_logo_btn).setOnClickListener(this);
        presenter = new YellowLogoPresenter(this);

        String logoUrl = getIntent().getStringExtra("logoUrl");
        path = getIntent().getStringExtra("logoPath");
        // A remote URL takes precedence over a local path; decodeFile is reached only when no URL
        // was passed.
        if (!TextUtils.isEmpty(logoUrl)) {
            displayLogo(logoIV, logoUrl);
        } else if (!TextUtils.isEmpty(path)) {

            Bitmap bm = BitmapFactory.decodeFile(path);
            logoIV.setImageBitmap(bm);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yellow_logo_rl) {
            Intent intent = new Intent(this, ImageSelectDialog.class);
            // An aspect of 1:1 asks the picker for a square crop named logo.jpg.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("name", "logo.jpg");
            startActivityForResult(intent, SELECT_LOGO);
        }else if (v.getId() == R.id.yellow_logo_btn){
            String id = getIntent().getStringExtra("id");
            // The id extra may be absent; the presenter turns a null or empty id into an empty
            // string before uploading.
            presenter.upLoadLogo(this,id,path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_LOGO) {
                // Only an OK result for the logo request updates path and the preview.
                path = data.getStringExtra("path");

                Bitmap bm = BitmapFactory.decodeFile(path);
                logoIV.setImageBitmap(bm);
            }
        }
    }

    /**
     * The presenter calls this after a successful upload. It returns the local path and the
     * server-assigned id with RESULT_OK (-1) and closes the screen.
     */
    @Override
    public void setResult(String id) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("id",id);
        setResult(-1, intent);
        finish();
    }
    /**
     * 图片加载
     */
    private void displayLogo(final ImageView imageView, String url) {
        ImageOptions imageOptions = new ImageOptions.Builder()
                // 默认自动适应大小
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        // Appends "?" followed by StringUtils.getTimeStr() to the URL as a query string before
        // binding.
        url = url+"?"+StringUtils.getTimeStr();
        // The matching hideLoading is in onFinished, which xUtils calls after success, error or
        // cancel alike.
        showLoading();
        x.image().bind(imageView
                , url
                , imageOptions
                , new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable drawable) {

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        hideLoading();
                    }
                });
    }
}
