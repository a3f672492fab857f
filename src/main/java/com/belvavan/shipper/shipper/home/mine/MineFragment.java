/*
 * Fragment for the "mine" tab: it shows the user's profile header (name, phone, avatar,
 * verification badge, score), an unread-message badge, and routes taps on menu rows to other
 * screens. When logged in, onResume and any return from request code 110 run a chain of three
 * requests, verification status, then user info, then message count, each started from the
 * previous one's success callback. Along the way it writes Constants.authState, name, headphoto
 * and payfreight, which AuthenticationStart later reads to gate the verified-only rows. An
 * optional OnGetUserInfoSuccessListener receives the avatar url and the message count. Failures at
 * any step end the chain silently.
 */
package com.belvavan.shipper.shipper.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jauker.widget.BadgeView;
import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;
import com.belvavan.shipper.WelcomeActivity;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.shipper.base.MainFragment;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.AuthStateEntity;
import com.belvavan.shipper.shipper.entity.UserInfoEntity;
import com.belvavan.shipper.shipper.entity.messagelookup;
import com.belvavan.shipper.shipper.home.invitation.InvitationActivity;
import com.belvavan.shipper.shipper.home.mine.auth.AuthActivity;
import com.belvavan.shipper.shipper.home.mine.auth.AuthModel;
import com.belvavan.shipper.shipper.home.mine.judge.JudgeActivity;
import com.belvavan.shipper.shipper.home.mine.message.MessageActivity;
import com.belvavan.shipper.shipper.home.mine.mineinformation.MyInformationActivity;
import com.belvavan.shipper.shipper.home.mine.payment.PayMentWalletActivity;
import com.belvavan.shipper.shipper.home.mine.setting.SettingActivity;
import com.belvavan.shipper.shipper.home.mine.usualproblem.UsualProblemActivity;
import com.belvavan.shipper.shipper.home.mine.wallet.MyWalletActivity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.IfLoginDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends MainFragment {

    @BindView(R.id.iv_icon)
     CircleImageView iv_icon;

    @BindView(R.id.btn_unlogin)
     Button btn_unlogin;
    @BindView(R.id.tv_phone)
     TextView tv_phone;

    @BindView(R.id.tv_name)
     TextView tv_name;

    @BindView(R.id.tv_code)
     TextView tv_code;

    @BindView(R.id.iv_ifrenzheng)
     ImageView iv_ifrenzheng;

    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;

    @BindView(R.id.re_ratingbar)
    RelativeLayout re_ratingbar;

    @BindView(R.id.fr_messagecenter)
    RelativeLayout iv_messagecenter;

    @BindView(R.id.btn_message)
    Button btn_message;

    @BindView(R.id.iv_messgae)
    ImageView iv_messgae;

    /**
     * Request code for the login screen opened by btn_unlogin; a RESULT_OK for it finishes the
     * host activity. Code 110, used inline below, marks screens whose return triggers a profile
     * refresh.
     */
    public static final int TO_LOGIN = 1234;
    /**
     * Shared by several click cases and overwritten on each tap; only the latest target is kept.
     */
    private Intent intent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setResource(R.layout.five_fm);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void doPresenter() {

    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; all requests are made directly from this fragment.
        return null;
    }

    /**
     * Created in init and updated by getMessagelookup, so init must have run before the first
     * message-count reply arrives.
     */
    private BadgeView badgeView;

    @Override
    public void init(Bundle savedInstanceState) {
        badgeView=new BadgeView(getActivity());
        badgeView.setTargetView(btn_message);
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.LEFT);//显示的位置
        badgeView.setTextSize(7);
        badgeView.setTextColor(Color.WHITE);
        simpleRatingBar.setNumStars(5);
        simpleRatingBar.setStarPadding(5);
        // A step of 0.1 lets fractional scores show partial stars, for example 4.3 fills four
        // stars and part of the fifth; touch is disabled so the bar only displays.
        simpleRatingBar.setStepSize(0.1f);
        simpleRatingBar.setTouchable(false);
        simpleRatingBar.setClearRatingEnabled(false);
        simpleRatingBar.setFilledDrawableRes(R.mipmap.wode_xingxing);
        simpleRatingBar.setEmptyDrawableRes(R.mipmap.wode_kongxing);
    }



    /**
     * Sets the logged-in or guest layout at once; getdata is asynchronous, so names, badge and
     * rating arrive later and the rating row stays hidden until getinformation shows it for
     * verified users.
     */
    public void initData() {
        if (SpDataUtils.getIsLogin(getActivity())) {
            getdata();
            tv_name.setVisibility(View.VISIBLE);
            iv_ifrenzheng.setVisibility(View.VISIBLE);
            tv_phone.setVisibility(View.VISIBLE);

            btn_unlogin.setVisibility(View.GONE);
            // A cached avatar url is shown immediately, before the network reply.
            if (!TextUtils.isEmpty(Constants.headphoto)) {
                ImageLoaderUtils.loadImage(getActivity(), Constants.headphoto, iv_icon);
            }
            re_ratingbar.setVisibility(View.GONE);
        } else {
            re_ratingbar.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            iv_ifrenzheng.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            iv_icon.setBackgroundResource(R.mipmap.wode_touxiang_dis);
            btn_unlogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point of the refresh chain; everything else follows from callbacks.
     */
    private void getdata() {
        ifauth();
    }

    private void ifauth() {
            AuthModel model = new AuthModel();
            // The chain continues from onSuccess; onSuccessed is left empty here.
            model.checkAuthState(SpDataUtils.getUserId(getActivity()), "1", new MyCallback<AuthStateEntity>() {

                @Override
                public void onSuccessed(AuthStateEntity result, int id) {
                }

                @Override
                public void onSuccess(AuthStateEntity result, int id) {
                    // An empty status leaves Constants.authState unchanged and skips the rest of
                    // the chain, so the header keeps its previous contents.
                    if (!TextUtils.isEmpty(result.getResult().getStatus())) {
                        Constants.authState = result.getResult().getStatus();
                        getinformation();
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                }
            });
        }


    private void getinformation() {
        // Sends the stored user id and token; the reply fills the header and updates several
        // Constants fields.
        HttpUtils.getJson()
                .url(ApiUrl.BASE_API_APP + "/mine/userMessage")
                .addParams("userid", SpDataUtils.getUserId(getActivity()))
                .addParams("token", SpDataUtils.getToken(getActivity()))
                .build()
                .execute(new MyCallback<UserInfoEntity>() {
                    @Override
                    public void onSuccessed(UserInfoEntity result, int id) {
                        // An empty name shows the guest label and leaves Constants.name at its
                        // previous value.
                        if (!TextUtils.isEmpty(result.getResult().getData().getName())) {
                            tv_name.setText(result.getResult().getData().getName());
                            Constants.name = result.getResult().getData().getName();
                        } else {
                            tv_name.setText("游客");
                        }

                        if (!TextUtils.isEmpty(result.getResult().getData().getPhone())) {
                            tv_phone.setText(result.getResult().getData().getPhone());
                        } else {
                            // Falls back to the stored user name when the server returns no phone.
                            tv_phone.setText(SpDataUtils.getUserName(getActivity()));
                        }

                        // authState is non-empty here because getinformation runs only after
                        // ifauth stored a non-empty status. Status "1" shows the verified badge
                        // and rating; "0", "2" or "3" show the unverified badge and hide the
                        // rating row.
                        if (Constants.authState.equals("1")) {
                            iv_ifrenzheng.setBackgroundResource(R.mipmap.wode_yirenzheng);
                            re_ratingbar.setVisibility(View.VISIBLE);
                            simpleRatingBar.setRating(result.getResult().getData().getScore());
                        } else {
                            iv_ifrenzheng.setBackgroundResource(R.mipmap.wode_weirenzheng);
                            re_ratingbar.setVisibility(View.GONE);
                        }

                        // Formatted with one decimal in the device locale: a score of 4.56 shows
                        // "4.6", and 3 shows "3.0"; some locales use a comma separator.
                        tv_code.setText(String.format("%.1f", result.getResult().getData().getScore()));


                        // The server avatar is only used when none is cached, so once
                        // Constants.headphoto is set, a changed server avatar does not reach this
                        // view.
                        if (TextUtils.isEmpty(Constants.headphoto)) {
                            if (!TextUtils.isEmpty(result.getResult().getData().getHeadphoto())) {
                                Constants.headphoto = result.getResult().getData().getHeadphoto();

                                ImageLoaderUtils.loadImage(getActivity(), Constants.headphoto, iv_icon);
                            } else {
                                iv_icon.setBackgroundResource(R.mipmap.wode_touxiang_nor);
                            }
                        }

                        // The listener gets the server avatar value even when it is empty or a
                        // cached one was kept.
                        if (onGetUserInfoSuccessListener != null) {
                            onGetUserInfoSuccessListener.onGetUserInfoSuccess(result.getResult().getData().getHeadphoto());
                        }

                        // An empty value keeps the previous Constants.payfreight, which
                        // AuthenticationStart checks in its payfreight mode.
                        if (!TextUtils.isEmpty(result.getResult().getData().getPayfreight())) {
                            Constants.payfreight=result.getResult().getData().getPayfreight();
                        }

                        // The message-count request is the last link and runs only after user info
                        // succeeded.
                        getMessagelookup();
                    }


                    @Override
                    public void onFailed(String msg, int id) {
                    }
                });
    }


    private void getMessagelookup() {
        HttpUtils.getJson()
                .url(ApiUrl.BASE_API_APP + "/mine/hzmine/qureyMessageLookup")
                .addParams("personid", SpDataUtils.getUserId(getActivity()))
                .build()
                .execute(new MyCallback<messagelookup>() {
                    @Override
                    public void onSuccessed(messagelookup result, int id) {
                        // A missing result or a count of zero or below clears the badge to 0.
                        if (result.getResult() != null && result.getResult().getCount() > 0) {
                              int count= result.getResult().getCount();
                                badgeView.setBadgeCount(result.getResult().getCount());
                        } else {
                            badgeView.setBadgeCount(0);
                        }


                        // Unlike the badge, the listener is told only when a result exists, and
                        // gets the count unfiltered.
                        if (onGetUserInfoSuccessListener != null && result.getResult() != null) {
                            onGetUserInfoSuccessListener.onMessageNumber(result.getResult().getCount());
                        }

                    }
                    @Override
                    public void onFailed(String msg, int id) {

                    }
                });
    }


    /**
     * One handler serves every listed view; ids without a case below are ignored.
     */
    @OnClick({
            R.id.iv_icon,
            R.id.tv_phone,
            R.id.tv_name,
            R.id.re_auth,
            R.id.re_invitation,
            R.id.re_mywallet,
            R.id.re_payment,
            R.id.btn_unlogin,
            R.id.re_messagecenter,
            R.id.re_somethingwrong,
            R.id.re_cantact,
            R.id.re_mypayfreight,
            R.id.re_setting
    })
    public void ondrawlayoutViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                if (SpDataUtils.getIsLogin(getActivity())) {
                    intent = new Intent(getActivity(), MyInformationActivity.class);
                    // The instance that runs checkAuthState keeps the default empty mode, so a
                    // verified user goes straight to MyInformationActivity with startActivity,
                    // because the request code is -1.
                    new AuthenticationStart().isStart("");
                    new AuthenticationStart().checkAuthState(getActivity(), intent, -1);

                } else {
                    showMsg("请登录后查看");
                }

                break;
            case R.id.btn_unlogin:
                // The result comes back to onActivityResult under TO_LOGIN.
                startActivityForResult(new Intent(getActivity(), WelcomeActivity.class), TO_LOGIN);
                break;
            case R.id.re_auth:

                if (SpDataUtils.getIsLogin(getActivity())) {
                    AuthenticationStart authenticationStart = new AuthenticationStart();
                    // MineFragment mode: an unverified user goes straight to AuthActivity and a
                    // verified one sees a notice, so this intent is never started here.
                    authenticationStart.isStart("MineFragment");
                    intent = new Intent(getActivity(), AuthActivity.class);
                    authenticationStart.checkAuthState(getActivity(), intent, -1);
                } else {
                    new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                        @Override
                        public void onHandleClick() {
                            startActivity(new Intent(getActivity(), WelcomeActivity.class));
                        }
                    }).show();
                }
                break;
            case R.id.re_messagecenter:
                if(SpDataUtils.getIsLogin(getActivity())){
                    intent = new Intent(getActivity(), MessageActivity.class);
                    // Code 110 makes onActivityResult refresh the header whether the screen
                    // returns OK or cancelled.
                    startActivityForResult(intent, 110);
                }else{
                    new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                        @Override
                        public void onHandleClick() {
                            startActivity(new Intent(getActivity(), WelcomeActivity.class));
                        }
                    }).show();
                }
                break;
            case R.id.re_mywallet:
                if(SpDataUtils.getIsLogin(getActivity())){
                    intent = new Intent(getActivity(), MyWalletActivity.class);
                    new AuthenticationStart().isStart("");
                    new AuthenticationStart().checkAuthState(getActivity(), intent, -1);
                }else{
                    new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                        @Override
                        public void onHandleClick() {
                            startActivity(new Intent(getActivity(), WelcomeActivity.class));
                        }
                    }).show();
                }

                break;
            case R.id.re_invitation:
                if(SpDataUtils.getIsLogin(getActivity())){
                    Intent intent=new Intent(getActivity(), InvitationActivity.class);
                    new AuthenticationStart().isStart("");
                    new AuthenticationStart().checkAuthState(getActivity(), intent, -1);
                }else{
                    new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                        @Override
                        public void onHandleClick() {
                            startActivity(new Intent(getActivity(), WelcomeActivity.class));
                        }
                    }).show();
                }
                break;
            case R.id.re_mypayfreight:
                // No login check here; AuthenticationStart's own check shows its login dialog
                // instead, and its payfreight mode also needs Constants.payfreight to be "1".
                AuthenticationStart authenticationStart = new AuthenticationStart();
                authenticationStart.isStart("payfreight");
                intent = new Intent(getActivity(), PayMentWalletActivity.class);
                authenticationStart.checkAuthState(getActivity(), intent, -1);
                break;
            case R.id.re_payment:
                if(SpDataUtils.getIsLogin(getActivity())){
                    intent = new Intent(getActivity(), JudgeActivity.class);
                    new AuthenticationStart().isStart("");
                    new AuthenticationStart().checkAuthState(getActivity(), intent, -1);
                }else{
                    new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                        @Override
                        public void onHandleClick() {
                            startActivity(new Intent(getActivity(), WelcomeActivity.class));
                        }
                    }).show();
                }
                break;
            case R.id.re_somethingwrong:
                if(SpDataUtils.getIsLogin(getActivity())){
                    intent = new Intent(getActivity(), UsualProblemActivity.class);
                    startActivityForResult(intent, 110);
                }else{
                    new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                        @Override
                        public void onHandleClick() {
                            startActivity(new Intent(getActivity(), WelcomeActivity.class));
                        }
                    }).show();
                }
                break;
            case R.id.re_setting:
                if(SpDataUtils.getIsLogin(getActivity())){
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivityForResult(intent, 110);
                }else{
                    new IfLoginDialog(getActivity(), new IfLoginDialog.OnHandleClickListener() {
                        @Override
                        public void onHandleClick() {
                            startActivity(new Intent(getActivity(), WelcomeActivity.class));
                        }
                    }).show();
                }
                break;
            case R.id.re_cantact:
                // Opens the phone dialer for the support number through PhoneUtils.
                PhoneUtils.call(getActivity(), "4000000000");
                break;

        }
    }

    /**
     * Null until setOnGetUserInfoSuccessListener is called; both callers check it before use.
     */
    OnGetUserInfoSuccessListener onGetUserInfoSuccessListener;

    public interface OnGetUserInfoSuccessListener {
        void onGetUserInfoSuccess(String headphoto);
        /**
         * Receives the raw message count from getMessagelookup, not the value shown on the badge.
         */
        void onMessageNumber(int numberIsOrNot);
    }

    public void setOnGetUserInfoSuccessListener(OnGetUserInfoSuccessListener onGetUserInfoSuccessListener) {
        this.onGetUserInfoSuccessListener = onGetUserInfoSuccessListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login finishes the host activity; a cancelled login does nothing. Both
        // outcomes of code 110 refresh the header, and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TO_LOGIN:
                    getActivity().finish();
                    break;
                case 110:
                    getdata();
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 110:
                    getdata();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume while logged in, so the header and badge update when the user
        // returns to this tab.
        if (SpDataUtils.getIsLogin(getActivity())) {
            getdata();
        }
    }
}
