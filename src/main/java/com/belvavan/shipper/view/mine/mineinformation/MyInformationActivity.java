/*
 * Shows the signed-in shipper's name, phone, address and portrait, loaded through the presenter
 * with the id stored under "personalid". init sets up the dialog, title bar and presenter and
 * starts the first load. The presenter's data arrives in sendEntity, which fills the views and
 * builds the portrait URL. Tapping the portrait row or the address opens an editing screen for a
 * result. Any return from those screens triggers a fresh load, so the page shows the edits.
 */
package com.belvavan.shipper.view.mine.mineinformation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.presenter.mine.MyInformationPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.mine.MyInformationActivityAble;

import java.util.Date;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_myinformation)
public class MyInformationActivity extends MainActivity implements MyInformationActivityAble {
    private Context context;
    private ProgressDialog progressDialog = null;
    @ViewInject(R.id.title_mine_myinformation)
    private ActionBar title_mine_myinformation;
    @ViewInject(R.id.img_portrait_load)
    private ImageView img_portrait_load;
    @ViewInject(R.id.edt_myinformation_address)
    private TextView edt_myinformation_address;
    @ViewInject(R.id.linear_mine_portrait)
    private LinearLayout linear_mine_portrait;
    @ViewInject(R.id.txt_myinformation_name)
    private TextView txt_myinformation_name;
    @ViewInject(R.id.txt_myinformation_phone)
    private TextView txt_myinformation_phone;
    /**
     * Reused only for the portrait screen; the address screen gets a new intent.
     */
    private Intent intent;
    private MyInformationPresenter myInformationPresenter;
    /**
     * Built in sendEntity and handed to the portrait screen as the "url" extra; null until the
     * first load arrives.
     */
    private String image_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        intent = new Intent();
        title_mine_myinformation.setTxt_title("我的信息");
        title_mine_myinformation.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myInformationPresenter = new MyInformationPresenter(this);
        myInformationPresenter.getInformation(context, SpUtils.getID(context, "personalid"));
    }

    @Event({R.id.linear_mine_portrait, R.id.edt_myinformation_address})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_mine_portrait:
                intent.setClass(context, SettingPortraitActivity.class);
                // Request codes 1 and 120 are never checked on return.
                intent.putExtra("url", image_url);
                startActivityForResult(intent, 1);
                break;
            case R.id.edt_myinformation_address:
                startActivityForResult(new Intent(this, ChangeAddressActivity.class), 120);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for every returning request, whatever the request or result code, including when
        // the user backed out without changes.
        myInformationPresenter.getInformation(context, SpUtils.getID(context, "personalid"));
    }


    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void startIntent() {
        // -1 is Activity.RESULT_OK.
        setResult(-1, new Intent());
        finish();
    }

    @Override
    public void sendEntity(Object object) {
        MyPageInfo myPageInfo = (MyPageInfo) object;
       // Each text field is written only when its value is non-empty, so an empty value leaves the
       // view as it was.
       if(!TextUtils.isEmpty(myPageInfo.getResult().getAddress())){ edt_myinformation_address.setText(myPageInfo.getResult().getAddress());}
       
        if(!TextUtils.isEmpty(myPageInfo.getResult().getName())){ txt_myinformation_name.setText(myPageInfo.getResult().getName());}
        
        if(!TextUtils.isEmpty(myPageInfo.getResult().getTeleNum())){txt_myinformation_phone.setText(myPageInfo.getResult().getTeleNum());}
       
        // A timestamp query is appended so each load asks for a different URL. For example
        // "head.jpg" becomes "head.jpg?" plus the current milliseconds, which keeps the image
        // loader from reusing a cached copy of an older portrait. An empty photo path gives an
        // empty URL.
        if(!TextUtils.isEmpty(myPageInfo.getResult().getHeadPhoto())){image_url = ApiUrl.BASE_API_URL + myPageInfo.getResult().getHeadPhoto()
                +"?"+new Date().getTime();}else{ image_url ="";}
        // The default shipper icon is shown while loading and on failure, and the image is cropped
        // to a circle.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setForceLoadingDrawable(true)
                .setLoadingDrawableId(R.mipmap.icon_huozhui_touxiang)
                .setFailureDrawableId(R.mipmap.icon_huozhui_touxiang)
                .setCircular(true)//是否设置为圆形
                .build();
        x.image().bind(img_portrait_load, image_url,imageOptions);
    }

    /**
     * On error nothing changes, so the views keep their layout defaults or the last loaded values.
     */
    @Override
    public void sendError() {

    }
}
