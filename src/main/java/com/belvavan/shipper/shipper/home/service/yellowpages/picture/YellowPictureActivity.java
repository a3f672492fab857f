/*
 * Edits up to three wide pictures in slots 1 to 3 and returns the chosen local paths, plus the
 * server paths of removed pictures, to the caller. init fills the slots from the comma-separated
 * "pictures" URL extra and the "picturesPath" local path extra. Each entry goes to a slot by the
 * "1.jpg", "2.jpg" or "3.jpg" in its name. Outside edit mode a slot tap opens ImageSelectDialog;
 * in edit mode the tap clears the slot and records its server URL for deletion. The bottom button
 * packs path and deleteUrl into the activity result.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.picture;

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
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.ImageSelectDialog;

public class YellowPictureActivity extends MainActivity {
    @BindView(R.id.yellow_picture_title)
    TitleView yellowPictureTitle;
    @BindView(R.id.yellow_picture_iv_1)
    ImageView yellowPictureIv1;
    @BindView(R.id.yellow_picture_tv_1)
    TextView yellowPictureTv1;
    @BindView(R.id.yellow_picture_delete1)
    ImageView yellowPictureDelete1;
    @BindView(R.id.yellow_picture_iv_2)
    ImageView yellowPictureIv2;
    @BindView(R.id.yellow_picture_tv_2)
    TextView yellowPictureTv2;
    @BindView(R.id.yellow_picture_delete2)
    ImageView yellowPictureDelete2;
    @BindView(R.id.yellow_picture_iv_3)
    ImageView yellowPictureIv3;
    @BindView(R.id.yellow_picture_tv_3)
    TextView yellowPictureTv3;
    @BindView(R.id.yellow_picture_delete3)
    ImageView yellowPictureDelete3;
    @BindView(R.id.yellow_picture_rl_1)
    RelativeLayout yellowPictureRl1;
    @BindView(R.id.yellow_picture_rl_2)
    RelativeLayout yellowPictureRl2;
    @BindView(R.id.yellow_picture_rl_3)
    RelativeLayout yellowPictureRl3;
    @BindView(R.id.yellow_picture_btn)
    Button yellowPictureBtn;
    /**
     * One request code per slot, so onActivityResult knows which image view and path index a
     * returned file belongs to.
     */
    private final int SELECT_PICTURE1 = 1045;
    private final int SELECT_PICTURE2 = 1046;
    private final int SELECT_PICTURE3 = 1047;
    /**
     * Local file paths by slot index 0 to 2; an entry stays null until it is filled and becomes ""
     * when cleared in edit mode.
     */
    private String[] path = new String[3];
    /**
     * When true, slot taps delete instead of picking, and the delete icons replace the slot
     * labels.
     */
    boolean edit = false;

    /**
     * Server URLs of the pictures loaded from the "pictures" extra, by slot; "" means there is
     * none or it is already marked for deletion.
     */
    private String[] url = {"", "", ""};

    /**
     * Collects ",<relative path>" for each server picture removed; removing slots 1 and 3 gives
     * ",<path1>,<path3>" before formatStr runs on it in setResult.
     */
    private String deleteUrl="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_picture);
        ButterKnife.bind(this);
    }

    @Override

    protected void init() {
        titleView = ((TitleView) findViewById(R.id.yellow_picture_title));
        titleView.setTitle("资讯编辑");
        titleView.setRightText("编辑");
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the local paths are checked, so slots that show just a server URL do not
                // let the screen enter edit mode.
                String result = StringUtils.array2Str(path);
                if (TextUtils.isEmpty(result)) {
                    showMsg("没有选择图片");
                } else {
                    edit = !edit;
                    setEdit();
                }

            }
        });

        String pictures = getIntent().getStringExtra("pictures");
        if (!TextUtils.isEmpty(pictures)) {
            String[] tUrl = pictures.split(",");
            if (tUrl != null) {
                setPicture(tUrl);
            }
        }

        String picturePath = getIntent().getStringExtra("picturesPath");
        if (!TextUtils.isEmpty(picturePath)) {
            String[] tPath = picturePath.split(",");
            if (tPath != null) {
                showPicture(tPath);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen hands its work back through the activity result.
        return null;
    }

    @Override
    protected void doPresenter() {

    }


    @OnClick({R.id.yellow_picture_rl_1, R.id.yellow_picture_rl_2, R.id.yellow_picture_rl_3, R.id.yellow_picture_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, ImageSelectDialog.class);
        // The 26:9 aspect extras ask the picker for a wide crop, the same for every slot.
        intent.putExtra("aspectX", 26);
        intent.putExtra("aspectY", 9);
        switch (view.getId()) {
            case R.id.yellow_picture_rl_1:
                if (edit) {
                    path[0] = "";
                    yellowPictureIv1.setImageBitmap(null);
                    if (!TextUtils.isEmpty(url[0])) {
                        // Cuts off a prefix as long as ApiUrl.BASE_API_HOST, which leaves the
                        // server-relative path when the URL begins with that host. Emptying url[0]
                        // afterwards stops a second tap from adding it again.
                        deleteUrl += ","+url[0].substring(ApiUrl.BASE_API_HOST.length(),url[0].length());
                        url[0] = "";
                    }
                } else {
                    // Each slot passes its own name and request code to the picker.
                    intent.putExtra("name", "p1");
                    startActivityForResult(intent, SELECT_PICTURE1);
                }
                break;
            case R.id.yellow_picture_rl_2:
                if (edit) {
                    path[1] = "";
                    yellowPictureIv2.setImageBitmap(null);
                    if (!TextUtils.isEmpty(url[1])) {
                        deleteUrl += ","+url[1].substring(ApiUrl.BASE_API_HOST.length(),url[1].length());
                        url[1] = "";
                    }
                } else {
                    intent.putExtra("name", "p2");
                    startActivityForResult(intent, SELECT_PICTURE2);
                }
                break;
            case R.id.yellow_picture_rl_3:
                if (edit) {
                    path[2] = "";
                    yellowPictureIv3.setImageBitmap(null);
                    if (!TextUtils.isEmpty(url[2])) {
                        deleteUrl += ","+url[2].substring(ApiUrl.BASE_API_HOST.length(),url[2].length());
                        url[2] = "";
                    }
                } else {
                    intent.putExtra("name", "p3");
                    startActivityForResult(intent, SELECT_PICTURE3);
                }
                break;
            case R.id.yellow_picture_btn:
                setResult();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot's previous path and image as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PICTURE1:
                    String resultPath1 = data.getStringExtra("path");
                    path[0] = resultPath1;
                    Bitmap bm1 = BitmapFactory.decodeFile(path[0]);
                    yellowPictureIv1.setImageBitmap(bm1);
                    break;
                case SELECT_PICTURE2:
                    String resultPath2 = data.getStringExtra("path");
                    path[1] = resultPath2;
                    Bitmap bm2 = BitmapFactory.decodeFile(path[1]);
                    yellowPictureIv2.setImageBitmap(bm2);
                    break;
                case SELECT_PICTURE3:
                    String resultPath3 = data.getStringExtra("path");
                    path[2] = resultPath3;
                    Bitmap bm3 = BitmapFactory.decodeFile(path[2]);
                    yellowPictureIv3.setImageBitmap(bm3);
                    break;
            }
        }
    }


    private void setResult() {
        String result = StringUtils.array2Str(path);


        // An empty joined result means no local picture remains, so the screen closes with a
        // message and no result, and any collected deleteUrl is not returned.
        if (TextUtils.isEmpty(result)) {
            showMsg("没有选择图片");
            finish();
        } else {
            deleteUrl = StringUtils.formatStr(deleteUrl);
            Intent intent = new Intent();
            intent.putExtra("pictures", result);
            intent.putExtra("deleteUrl",deleteUrl);
            setResult(RESULT_OK, intent);
            finish();
        }


    }


    /**
     * Matching checks "1.jpg" first, so "x/21.jpg" lands in slot 1, not slot 2. A name with none
     * of the three markers is ignored, and a later entry for the same slot overwrites an earlier
     * one.
     */
    private void showPicture(String[] tPath) {
        for (int i = 0; i < tPath.length; i++) {
            if (tPath[i].contains("1.jpg")) {
                showPicture(yellowPictureIv1, tPath[i]);
                path[0] = tPath[i];
            } else if (tPath[i].contains("2.jpg")) {
                showPicture(yellowPictureIv2, tPath[i]);
                path[1] = tPath[i];
            } else if (tPath[i].contains("3.jpg")) {
                showPicture(yellowPictureIv3, tPath[i]);
                path[2] = tPath[i];
            }
        }
    }


    /**
     * BitmapFactory.decodeFile returns null for a missing or unreadable file, which leaves the
     * view blank.
     */
    private void showPicture(ImageView imageView, String path) {
        Bitmap bm1 = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(bm1);
    }


    /**
     * Uses the same slot matching as showPicture, but sends the URLs to the image loader and
     * stores them in url so each can later be marked for deletion. For example, "a/3.jpg,b/1.jpg"
     * fills slot 3 and then slot 1.
     */
    private void setPicture(String[] tUrl) {
        for (int i = 0; i < tUrl.length; i++) {
            if (tUrl[i].contains("1.jpg")) {
                displayPicture(yellowPictureIv1, tUrl[i]);
                url[0] = tUrl[i];
            } else if (tUrl[i].contains("2.jpg")) {
                displayPicture(yellowPictureIv2, tUrl[i]);
                url[1] = tUrl[i];
            } else if (tUrl[i].contains("3.jpg")) {
                displayPicture(yellowPictureIv3, tUrl[i]);
                url[2] = tUrl[i];
            }
        }
    }

    private void displayPicture(ImageView imageView, String url) {
        ImageLoaderUtils.loadImage(this, url, imageView);
    }


    /**
     * Switches the delete icons and labels of all three slots together. It also flips the title's
     * right text between the edit and done labels, so the same button leaves edit mode.
     */
    private void setEdit() {
        if (edit) {
            yellowPictureDelete1.setVisibility(View.VISIBLE);
            yellowPictureDelete2.setVisibility(View.VISIBLE);
            yellowPictureDelete3.setVisibility(View.VISIBLE);
            yellowPictureTv1.setVisibility(View.GONE);
            yellowPictureTv2.setVisibility(View.GONE);
            yellowPictureTv3.setVisibility(View.GONE);
            titleView.setRightText("完成");
        } else {
            yellowPictureDelete1.setVisibility(View.GONE);
            yellowPictureDelete2.setVisibility(View.GONE);
            yellowPictureDelete3.setVisibility(View.GONE);
            yellowPictureTv1.setVisibility(View.VISIBLE);
            yellowPictureTv2.setVisibility(View.VISIBLE);
            yellowPictureTv3.setVisibility(View.VISIBLE);
            titleView.setRightText("编辑");
        }
    }
}
