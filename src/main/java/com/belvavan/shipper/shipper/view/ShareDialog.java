/*
 * A share sheet that runs as an activity: it shows four share targets in a grid at the bottom of
 * the screen and sends the content passed in through intent extras via the Umeng ShareAction API.
 * init runs initView, which lays out the window and grid and then loads the extras through
 * initData. A tap on a grid item reaches onShareClickListener, which picks a SHARE_MEDIA target
 * and calls share(). share() builds one ShareAction from the stored fields, and the result comes
 * back through shareListener. onActivityResult passes platform results to UMShareAPI, and
 * onDestroy releases it.
 */
package com.belvavan.shipper.shipper.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.social.tool.UMImageMark;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.adapter.ShareAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.bean.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends MainActivity {


    /**
     * Share outcome callbacks. Only a success closes the sheet. An error or a cancel shows a toast
     * and leaves the sheet open, so the user can pick another target.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareDialog.this, "分享成功!", Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareDialog.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareDialog.this, "取消了分享", Toast.LENGTH_LONG).show();
        }
    };

    @BindView(R.id.share_ac_rv)
    RecyclerView shareAcRv;

    // 按钮
    @BindView(R.id.share_ac_btn)
    Button shareAcBtn;

    // adapter
    ShareAdapter adapter;


    // data
    String shareText;
    /**
     * The URL image and the resource image are separate. share() adds each one that is set, and
     * adds its thumbnail only when the matching thumb field is also set. A null or empty string,
     * or a resource id of 0, means the value was not supplied.
     */
    String imageUrl;
    String thumbUrl;
    int imageRes;
    int thumbRes;
    String shareUrl;
    String shareUrlTile;
    String shareUrlDes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window finishes the activity, so the sheet closes like a dialog.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.share_dialog);
        ButterKnife.bind(this);
    }

    protected void initView() {

        removeStatusBar();

        getPermission();


        // Full width, wrapped height and bottom gravity make the activity window sit as a sheet
        // along the bottom edge of the screen.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度自适应
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度占满屏幕

        getWindow().setAttributes(p);     //设置生效
        getWindow().setGravity(Gravity.BOTTOM); //设置靠底部显示


        // rv
        // layoutmanager
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        // Four columns hold all four share targets on a single row.
        shareAcRv.setLayoutManager(layoutManager);

        // image
        ShareBean shareBean1 = new ShareBean(R.mipmap.fenxiang_wx, "微信", 1154);

        ShareBean shareBean2 = new ShareBean(R.mipmap.fenxiang_pyq, "朋友圈", 1155);

        ShareBean shareBean3 = new ShareBean(R.mipmap.fenxiang_qq, "QQ", 1156);

        ShareBean shareBean4 = new ShareBean(R.mipmap.fenxiang_kj, "QQ空间", 1157);

        // The third ShareBean argument is the type id that the adapter hands back to onShareClick.
        // The switch there maps 1154 to 1157 onto targets, so the ids in both places must match.
        List<ShareBean> shareList = new ArrayList<>();

        shareList.add(shareBean1);
        shareList.add(shareBean2);
        shareList.add(shareBean3);
        shareList.add(shareBean4);


        adapter = new ShareAdapter(shareList);
        shareAcRv.setAdapter(adapter);

        // Clicks are routed here before initData runs. They only arrive after layout, by which
        // time the fields are filled.
        adapter.setOnShareClickListener(onShareClickListener);

        // data
        initData();
    }

    /**
     * Reads every share field from the launching intent. Missing string extras become null and
     * missing int extras become 0, which share() treats as absent.
     */
    private void initData() {
        Intent intent = getIntent();
        shareText = intent.getStringExtra("shareText");
        imageUrl = intent.getStringExtra("imageUrl");
        thumbUrl = intent.getStringExtra("thumbUrl");
        imageRes = intent.getIntExtra("imageRes", 0);
        thumbRes = intent.getIntExtra("thumbRes", 0);
        shareUrl = intent.getStringExtra("shareUrl");
        shareUrlTile = intent.getStringExtra("shareUrlTile");
        shareUrlDes = intent.getStringExtra("shareUrlDes");
    }

    // click
    ShareAdapter.OnShareClickListener onShareClickListener = new ShareAdapter.OnShareClickListener() {
        @Override
        public void onShareClick(int shareType) {
            // Maps the adapter's type id to a SHARE_MEDIA target. For example, 1155 selects
            // WEIXIN_CIRCLE. Any id not listed falls through, and nothing is shared.
            switch (shareType) {
                case 1154:
                    // WX
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case 1155:
                    // PYQ
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);

                    break;

                case 1156:
                    // QQ
                    share(SHARE_MEDIA.QQ);

                    break;
                case 1157:
                    // QQKJ
                    share(SHARE_MEDIA.QZONE);

                    break;
            }
        }
    };

    /**
     * The bottom button closes the sheet without sharing.
     */
    @OnClick(R.id.share_ac_btn)
    public void onViewClicked() {
        finish();

    }

    /**
     * Each call builds a fresh ShareAction for the chosen platform. Text, URL image, resource
     * image and web link are each attached only when their fields are set, so a caller can pass
     * any mix of them. The web link uses the title and description extras as they are, and its
     * thumbnail is always the R.mipmap.huo image with a mark placed at the bottom right with 10 px
     * margins.
     */
    private void share(SHARE_MEDIA shareType) {
        ShareAction shareAction = new ShareAction(ShareDialog.this);
        if (!TextUtils.isEmpty(shareText)) {
            shareAction.withText(shareText);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            UMImage image = new UMImage(ShareDialog.this, imageUrl);//网络图片
            if (!TextUtils.isEmpty(thumbUrl)) {
                UMImage thumb = new UMImage(ShareDialog.this, thumbUrl);
                image.setThumb(thumb);
            }
            shareAction.withMedia(image);

        }
        if (imageRes != 0) {
            UMImage image = new UMImage(ShareDialog.this, imageRes);
            if (thumbRes != 0) {
                UMImage thumb = new UMImage(ShareDialog.this, thumbRes);
                image.setThumb(thumb);
            }
            shareAction.withMedia(image);

        }


        // A link share is built only when shareUrl is non-empty. Without it, the title and
        // description extras are not used.
        if (!TextUtils.isEmpty(shareUrl)) {
            //水印
            UMImageMark umImageMark = new UMImageMark();
            umImageMark.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            umImageMark.setMarkBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.huo));//设置水印Bitmap
            umImageMark.setAlpha(0.0f);//设置透明度
            umImageMark.setMargins(10, 10, 10, 10);//--->设置上下左右的边距

            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareUrlTile);//标题
            web.setThumb(new UMImage(ShareDialog.this, R.mipmap.huo, umImageMark));  //缩略图
            web.setDescription(shareUrlDes);//描述
            shareAction.withMedia(web);
        }

        // The platform and callback are set last, after all the content is attached, and share()
        // then starts the platform flow. Results arrive asynchronously in shareListener.
        shareAction.setPlatform(shareType);
        shareAction.setCallback(shareListener);
        shareAction.share();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity once the sheet is gone.
        UMShareAPI.get(ShareDialog.this).release();
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The sheet has no presenter, so it returns null and doPresenter does nothing.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    /**
     * Asks for a list of permissions with request code 123. Before API 23 nothing is requested,
     * because runtime permission prompts start at that level.
     */
    public void getPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // 申请权限
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }


    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to UMShareAPI, which needs them to finish the share flows that
        // return through another app.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(ShareDialog.this).onActivityResult(requestCode, resultCode, data);
    }

}
