/*
 * Backs the personal page through three calls. getNameOrPhone loads the profile through
 * MyPageModel into retHandler, logOut sends a logout request into logOutHandler, and
 * checkAuthState reacts to a certification state saved in SpUtils. Each request shows the loading
 * circle first, and its handler hides it on either reply. getNameOrPhone also stores the Context
 * that checkAuthState later uses, so checkAuthState relies on getNameOrPhone having been called
 * before it.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.MyPageModelAble;
import com.belvavan.shipper.model.remote.mine.MyPageModel;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.loginregister.certification.CertificationActivity;
import com.belvavan.shipper.view.mine.MyPageFragmentAble;

import java.util.Date;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MyPagePresenter {
    private MyPageFragmentAble myPageFragmentAble;
    private MyPageModelAble myPageModelAble;
    /**
     * Set only by getNameOrPhone and read by checkAuthState, which starts activities from it.
     */
    private Context context;
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    MyPageInfo myPageInfo = (MyPageInfo) msg.obj;
                    // On status "0" the view fields are filled by setResource before the entity is
                    // handed over with sendEntity.
                    if (myPageInfo.getStatus().equals("0")) {
                        setResource(myPageInfo);
                        myPageFragmentAble.sendEntity(myPageInfo);
                    } else {
                        myPageFragmentAble.showToast(myPageInfo.getMessage());
                    }
                    myPageFragmentAble.hideLoadingCircle();
                    break;
                case 102:
                    myPageFragmentAble.hideLoadingCircle();
                    myPageFragmentAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };
    private Handler logOutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    myPageFragmentAble.hideLoadingCircle();
                    // The logout outcome is reported through logOutSuccess or logOutFail rather
                    // than a toast, and the circle is hidden before either.
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    if (sendNoResult.getStatus().equals("0")) {
                        myPageFragmentAble.logOutSuccess();
                    } else {
                        myPageFragmentAble.logOutFail();
                    }
                    break;
                // A network failure only toasts; neither logOutSuccess nor logOutFail is called.
                case 102:
                    myPageFragmentAble.hideLoadingCircle();
                    myPageFragmentAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };

    public MyPagePresenter(MyPageFragmentAble myPageFragmentAble) {
        this.myPageFragmentAble = myPageFragmentAble;
        myPageModelAble = new MyPageModel();
    }

    public void getNameOrPhone(String personalid, Context context) {
        this.context = context;
        myPageFragmentAble.showLoadingCircle();
        myPageModelAble.getNameOrPhone(personalid, context, retHandler);
    }

    /**
     * Copies the profile into the view, using fixed placeholder text when the name or phone number
     * is null or empty (TextUtils.isEmpty covers both), then binds the head photo.
     */
    private void setResource(MyPageInfo myPageInfo) {

        if (!TextUtils.isEmpty(myPageInfo.getResult().getName())) {
            myPageFragmentAble.setName(myPageInfo.getResult().getName());
        } else {
            myPageFragmentAble.setName("游客");
        }
        if (!TextUtils.isEmpty(myPageInfo.getResult().getTeleNum())) {
            myPageFragmentAble.setPhone(myPageInfo.getResult().getTeleNum());
        } else {
            myPageFragmentAble.setPhone("没有手机号");
        }

        // The message count toggles the view's point: any value above zero shows it, and zero or a
        // negative value hides it.
        if (myPageInfo.getResult().getMessage() > 0) {
            myPageFragmentAble.showPoint();
        } else {
            myPageFragmentAble.hidePoint();
        }

        // The same drawable is used while loading and on failure, and setCircular crops the photo
        // to a circle.
        ImageOptions options = new ImageOptions.Builder()
                .setForceLoadingDrawable(true)
                .setLoadingDrawableId(R.mipmap.icon_huozhui_touxiang)
                .setFailureDrawableId(R.mipmap.icon_huozhui_touxiang)
                .setCircular(true)
                .build();


        // The current time in milliseconds is appended as a query string, so each call binds a
        // different URL. For a photo path "/p/a.png" at time 12345 the URL becomes BASE_API_URL +
        // "/p/a.png?12345", which keeps a copy cached under an older URL from being reused.
        String url = ApiUrl.BASE_API_URL + myPageInfo.getResult().getHeadPhoto() + "?" + new Date().getTime();
        x.image().bind(myPageFragmentAble.headPro(), url, options);
    }

    public void logOut(Context context, String personalid) {
        myPageFragmentAble.showLoadingCircle();
        myPageModelAble.logOut(context, personalid, logOutHandler);
    }

    public void checkAuthState() {
        String state = SpUtils.getState(context);
        // A null or empty saved state does nothing. States "3" and "0" both open
        // CertificationActivity, "3" after a toast, while "2" and "1" only show a dialog; any
        // other value falls through with no action.
        if (!TextUtils.isEmpty(state)) {
            switch (state) {
                case "3":
                    myPageFragmentAble.showToast("您的认证失败了，请重新认证");
                    context.startActivity(new Intent(context, CertificationActivity.class));
                    break;
                case "2":
                    myPageFragmentAble.showDialog("认证审核中", "您的信息正在审核...", true, null);
                    break;
                case "1":
                    myPageFragmentAble.showDialog("认证通过", "恭喜您！您的认证已经通过了", true, null);
                    break;
                case "0":
                    context.startActivity(new Intent(context, CertificationActivity.class));
                    break;
            }
        }
    }

}
