/*
 * Lets the user pick front and back ID card photos and returns the chosen local file paths to the
 * activity that started it. init shows any photos passed in, as local paths or stored URLs, and
 * replaces that side's placeholder with the image and a watermark. A tap on either frame opens
 * ImageSelectDialog, and onActivityResult decodes the returned file into that side's view. The
 * submit button finishes only when each side has a photo from either source.
 */
package com.belvavan.shipper.shipper.home.mine.auth.idcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;

public class IdCardActivity extends MainActivity {
    @BindView(R.id.idcard_ac_iv_front)
    ImageView frontIV;
    @BindView(R.id.idcard_ac_iv_back)
    ImageView backIV;
    @BindView(R.id.idcard_ac_iv_front_watermark)
    ImageView frontWatermarkIV;
    @BindView(R.id.idcard_ac_iv_back_watermark)
    ImageView backWatermarkIV;
    @BindView(R.id.idcard_ac_ll_front)
    LinearLayout frontLL;
    @BindView(R.id.idcard_ac_ll_back)
    LinearLayout backLL;
    /**
     * Public extra keys; init reads the two URL keys.
     */
    public static final String CARD_FRONT = "card_front";
    public static final String CARD_BACK = "card_back";
    public static final String CARD_FRONT_RUL = "card_front_url";
    public static final String CARD_BACK_RUL = "card_back_url";
    /**
     * Local file paths of the chosen photos; these, not the URLs, are what setResult sends back.
     */
    String front;
    String back;
    String frontUrl;
    String backUrl;
    /**
     * Request codes that tell onActivityResult which side a returned photo belongs to.
     */
    private final int SELECT_FRONT = 108;
    private final int SELECT_BACK = 109;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_idcard_ac);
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
        titleView = (TitleView) findViewById(R.id.idcard_ac_title);
        titleView.setTitle("添加身份证");
        // Local paths arrive under the literal keys cardFront and cardBack, the same keys
        // setResult writes.
        front = getIntent().getStringExtra("cardFront");
        back = getIntent().getStringExtra("cardBack");
        if (!TextUtils.isEmpty(front)) {
            ImageLoaderUtils.loadImageWithoutCache(this, front, frontIV);
            frontLL.setVisibility(View.GONE);
            frontWatermarkIV.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(back)) {
            ImageLoaderUtils.loadImageWithoutCache(this, back, backIV);
            backLL.setVisibility(View.GONE);
            backWatermarkIV.setVisibility(View.VISIBLE);
        }
        // URLs are loaded after the local paths, so when a side has both, the URL load is the
        // later request on the same ImageView.
        frontUrl = getIntent().getStringExtra(CARD_FRONT_RUL);
        backUrl = getIntent().getStringExtra(CARD_BACK_RUL);
        if (!TextUtils.isEmpty(frontUrl)) {
            ImageLoaderUtils.loadImageWithoutCache(this, frontUrl, frontIV);
            frontLL.setVisibility(View.GONE);
            frontWatermarkIV.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(backUrl)) {
            ImageLoaderUtils.loadImageWithoutCache(this, backUrl, backIV);
            backLL.setVisibility(View.GONE);
            backWatermarkIV.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.idcard_ac_fl_front, R.id.idcard_ac_fl_back, R.id.idcard_ac_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.idcard_ac_fl_front:
                // The front and back requests differ only in the name extra and the request code.
                // The other extras configure the selection dialog's style, size ratios and
                // orientation.
                Intent intent1 = new Intent(this, ImageSelectDialog.class);
                intent1.putExtra("name", "cardFront");
                intent1.putExtra("style", 1);
                intent1.putExtra("scaleWidth2ScreenWidth", 0.6f);
                intent1.putExtra("scaleHeight2Width", 1.5f);
                intent1.putExtra("orientation", 1);
                startActivityForResult(intent1, SELECT_FRONT);
                break;
            case R.id.idcard_ac_fl_back:
                Intent intent2 = new Intent(this, ImageSelectDialog.class);
                intent2.putExtra("name", "cardBack");
                intent2.putExtra("style", 1);
                intent2.putExtra("scaleWidth2ScreenWidth", 0.6f);
                intent2.putExtra("scaleHeight2Width", 1.5f);
                intent2.putExtra("orientation", 1);
                startActivityForResult(intent2, SELECT_BACK);
                break;
            case R.id.idcard_ac_btn_submit:
                setResult();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing and leaves any earlier photo in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FRONT) {
                front = data.getStringExtra("path");
                // Decodes the full file on the UI thread. INVISIBLE, unlike GONE in init, keeps
                // the placeholder's layout space.
                Bitmap frontBitmap = BitmapFactory.decodeFile(front);
                frontIV.setImageBitmap(frontBitmap);
                frontLL.setVisibility(View.INVISIBLE);
                frontWatermarkIV.setVisibility(View.VISIBLE);
            } else if (requestCode == SELECT_BACK) {
                back = data.getStringExtra("path");
                Bitmap backBitmap = BitmapFactory.decodeFile(back);
                backIV.setImageBitmap(backBitmap);
                backWatermarkIV.setVisibility(View.VISIBLE);
                backLL.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setResult() {
        // A side passes with a new local path or an incoming URL. Only the paths are returned, so
        // a side covered just by its URL comes back as a null extra.
        if (TextUtils.isEmpty(front) && TextUtils.isEmpty(frontUrl)) {
            showMsg("请上传正面身份证照片");
        } else if (TextUtils.isEmpty(back) && TextUtils.isEmpty(backUrl)) {
            showMsg("请上传反面身份证照片");
        } else {
            Intent intent = new Intent();
            intent.putExtra("cardFront", front);
            intent.putExtra("cardBack", back);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
