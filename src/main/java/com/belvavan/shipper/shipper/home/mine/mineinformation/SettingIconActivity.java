/*
 * Shows the avatar URL passed in as "iconpath", lets the user pick a new image through
 * ImageSelectDialog and previews the picked file. On commit, it uploads the file together with the
 * user id as a multipart post. A status "0" reply or the back button finishes with RESULT_OK, and
 * MyInformationActivity answers that result by reloading the profile.
 */
package com.belvavan.shipper.shipper.home.mine.mineinformation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class SettingIconActivity extends MainActivity {

    @BindView(R.id.setting_icon_title)
    TitleView settingIconTitle;
    @BindView(R.id.iv_icon_pic)
    CircleImageView ivIconPic;
    @BindView(R.id.btn_icon_commit)
    Button btnIconCommit;
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private final int SET_ICON = 1024;
    Intent intent;
    /**
     * Starts as the passed URL and is replaced by the local file path returned by the picker.
     * Commit compares it with the original extra.
     */
    private String myIconpath="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_icon);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.setting_icon_title);
        titleView.setTitle("头像");
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Back also reports RESULT_OK, so the caller reloads even when nothing was
                // uploaded.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Only a non-empty incoming path is loaded and kept.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("iconpath"))){
            myIconpath = getIntent().getStringExtra("iconpath");
            ImageLoaderUtils.loadImage(this,myIconpath,ivIconPic);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void doPresenter() {

    }


    @OnClick({R.id.iv_icon_pic, R.id.btn_icon_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_pic:
                intent = new Intent(this,ImageSelectDialog.class);
                intent.putExtra("name","headerImage");
                startActivityForResult(intent,SET_ICON);
                break;
            case R.id.btn_icon_commit:
                // Upload only happens when a new image was picked. Example: with "u" passed in and
                // no pick, myIconpath still equals "u" and the prompt is shown. With nothing
                // passed in, myIconpath is "" and the empty check catches it.
                if (myIconpath.equals(getIntent().getStringExtra("iconpath"))||TextUtils.isEmpty(myIconpath)){
                    showMsg("请选择图片");
                }else {
                    showLoading();
                    HttpUtils.postJson()
                            .url(ApiUrl.BASE_API_APP+"/mine/headPhoto")
                            .addParams("shipperid", SpDataUtils.getUserId(this))
                            .addFile(myIconpath,myIconpath,new File(myIconpath))
                            .build()
                            .execute(new MyCallback<BaseEntity>() {
                                @Override
                                public void onSuccessed(BaseEntity result, int id) {
                                   hideLoading();
                                    // Only status "0" closes the screen. Any other status leaves
                                    // the user here with the loading indicator hidden.
                                    if (result.getStatus().equals("0")){
                                        setResult(RESULT_OK,intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailed(String msg, int id) {
                                    hideLoading();
                                    // A failure shows the message as a toast and keeps the picked
                                    // image, so the user can retry.
                                    Toast.makeText(SettingIconActivity.this,msg.toString(),Toast.LENGTH_SHORT).show();
                                }
                            });
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case SET_ICON:
                   // The picker returns a local file path under "path". BitmapFactory.decodeFile
                   // decodes it at full size for the preview and returns null when the file cannot
                   // be decoded, which clears the image view.
                   myIconpath =  data.getStringExtra("path");
                    Bitmap bm = BitmapFactory.decodeFile(myIconpath);
                    ivIconPic.setImageBitmap(bm);
                    break;
            }
        }
    }
}
