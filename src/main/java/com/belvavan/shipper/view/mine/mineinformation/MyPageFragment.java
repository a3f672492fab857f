/*
 * Shows the signed-in shipper's profile page. In onCreate a MyPagePresenter is created with this
 * fragment as its view and asked at once for the name and phone of the stored "personalid".
 * setName, setPhone, sendEntity and the loading and message-dot methods are the view methods it
 * can drive. The navigation rows route through one shared Intent field to other screens, some
 * behind CheckAuthStateUtils, and any result that comes back triggers a reload. Logout is
 * confirmed in an AppleDialog and sent to the presenter. logOutSuccess then clears stored login
 * values and opens LoginActivity.
 */
package com.belvavan.shipper.view.mine.mineinformation;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.presenter.mine.MyPagePresenter;
import com.belvavan.shipper.utils.CheckAuthStateUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.CallBackCoastAble;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.view.CertificationDialog;
import com.belvavan.shipper.shipper.view.CertificationDialogListener;
import com.belvavan.shipper.view.loginregister.login.LoginActivity;
import com.belvavan.shipper.view.mine.MyPageFragmentAble;
import com.belvavan.shipper.view.mine.myorder.MyOrderActivity;
import com.belvavan.shipper.view.mine.mywallet.MyWalletActivity;
import com.belvavan.shipper.view.mine.tochange.ChangePhoneFirstActivity;
import com.belvavan.shipper.view.mine.tochange.SettingPassWordActivity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivity;
import com.belvavan.shipper.shipper.home.mine.setting.SettingActivity;
import com.belvavan.shipper.shipper.utils.LogInOutUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_mypage)
public class MyPageFragment extends Fragment implements MyPageFragmentAble {
    //mypage页面
    @ViewInject(R.id.linear_mypage_title)
    private LinearLayout linear_mypage_title;//主框架
    @ViewInject(R.id.img_head_portrait)
    private ImageView img_head_portrait;//头像
    @ViewInject(R.id.linear_my_information)
    private LinearLayout linear_my_information;//个人信息框架
    @ViewInject(R.id.txt_head_name)
    private TextView txt_head_name;//名字
    @ViewInject(R.id.txt_head_phone)
    private TextView txt_head_phone;//手机号
    @ViewInject(R.id.rel_customer_service)
    private RelativeLayout rel_customer_service;//客服电话
    @ViewInject(R.id.linear_mine_myorder)
    private LinearLayout linear_mine_myorder;//我的订单
    @ViewInject(R.id.linear_mine_certification)
    private LinearLayout linear_mine_certification;//货主认证
    @ViewInject(R.id.linear_mine_news)
    private LinearLayout linear_mine_news;//消息中心
    @ViewInject(R.id.linear_mine_wallet)
    private LinearLayout linear_mine_wallet;//我的钱包
    @ViewInject(R.id.linear_mine_changephone)
    private LinearLayout linear_mine_changephone;//更换手机
    @ViewInject(R.id.linear_mine_changepassword)
    private LinearLayout linear_mine_changepassword;//设置密码
    @ViewInject(R.id.linear_mine_setting)
    private LinearLayout linear_setting;//设置
    @ViewInject(R.id.linear_mine_exit)
    private LinearLayout linear_mine_exit;//退出
    @ViewInject(R.id.img_item_new_point)
    private ImageView img_item_new_point;//更新
    @ViewInject(R.id.img_point_message)
    private ImageView img_point_message;//消息小红点
    @ViewInject(R.id.linear_mine_yellowpage)
    private LinearLayout yellowPageLL;//车主名录
    @ViewInject(R.id.linear_mine_advancepayment)
    private LinearLayout linear_mine_advancepayment;//垫付
    //MyPagePresenter
    private MyPagePresenter myPagePresenter;
    /**
     * One Intent is shared by every navigation branch and by logOutSuccess. Each use calls
     * setClass first, so only the target class changes between uses, and nothing else is added to
     * it here.
     */
    private Intent intent;
    /**
     * Holds the last entity passed to sendEntity; it is null until one arrives.
     */
    private MyPageInfo myPageInfo;
    private Context context;
    /**
     * Created once in init and reused afterwards, so the null checks in the show and hide methods
     * only matter before onCreate.
     */
    private ProgressDialog progressDialog = null;
    private CertificationDialog certificationDialog;
    private CallBackCoastAble callBackCoastAble;
    /**
     * 无参的构造方法
     */
    public MyPageFragment() {
    }

    /**
     * context and callBackCoastAble are set only here. With the no-argument constructor they stay
     * null, yet navigation, toasts and the SpUtils writes read context.
     */
    @SuppressLint("ValidFragment")
    public MyPageFragment(Context context, CallBackCoastAble callBackCoastAble) {
        this.context = context;
        this.callBackCoastAble = callBackCoastAble;
    }

    //Fragment不被销毁时处理跳转到其他页面返回随之变动的信息
    public void setUpdate() {
        // Needs myPagePresenter, which init creates in onCreate, so calling this earlier throws a
        // NullPointerException.
        myPagePresenter.getNameOrPhone(SpUtils.getID(getActivity(), "personalid"), getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields and
        // the @Event handler; the view fields stay null until this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so init starts the profile request before the view
        // fields are injected.
        init();
    }

    //初始化
    private void init() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside touch can close it, so it stays until hideLoadingCircle
            // dismisses it.
            progressDialog.setCancelable(false);
        }
        intent = new Intent();
        myPagePresenter = new MyPagePresenter(this);
        // The personalid stored in SpUtils is the only key sent with the request.
        myPagePresenter.getNameOrPhone(SpUtils.getID(getActivity(), "personalid"), getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the injected root exists. The header root takes the
        // system-window insets as padding and clips its children to that padding.
        linear_mypage_title.setFitsSystemWindows(true);
        linear_mypage_title.setClipToPadding(true);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Event({R.id.linear_my_information, R.id.img_head_portrait, R.id.rel_customer_service, R.id.linear_mine_myorder, R.id.linear_mine_certification,
            R.id.linear_mine_yellowpage, R.id.linear_mine_news, R.id.linear_mine_advancepayment, R.id.linear_mine_wallet, R.id.linear_mine_changephone,
            R.id.linear_mine_changepassword, R.id.linear_mine_setting, R.id.linear_mine_exit})
    private void onClick(View v) {
        // Every navigation row passes request code 1, and onActivityResult ignores the code, so
        // returning from any of them reloads the profile.
        switch (v.getId()) {
            //个人信息
            case R.id.linear_my_information:
                intent.setClass(context, MyInformationActivity.class);
                // These rows hand the prepared intent and request code 1 to CheckAuthStateUtils
                // instead of starting it directly.
                CheckAuthStateUtils.checkAuthState(getActivity(), intent, 1);
                break;
            //头像
            case R.id.img_head_portrait:
                intent.setClass(context, MyInformationActivity.class);
                CheckAuthStateUtils.checkAuthState(getActivity(), intent, 1);
                break;
            //客服电话
            case R.id.rel_customer_service:
                // Goes through call(), which builds its own Intent and leaves the shared field
                // untouched.
                call("4000000000");
                break;
            //我的订单
            case R.id.linear_mine_myorder:
                intent.setClass(context, MyOrderActivity.class);
                // Started directly, without the auth check used for the profile, yellow pages,
                // message and wallet rows.
                startActivityForResult(intent, 1);
                break;
            //货主认证
            case R.id.linear_mine_certification:
                // No intent is prepared here; the click only asks the presenter. showDialog is the
                // view method for showing a CertificationDialog.
                myPagePresenter.checkAuthState();
                break;
            //车主名录
            case R.id.linear_mine_yellowpage:
                intent.setClass(context, YellowPagesActivity.class);
                CheckAuthStateUtils.checkAuthState(getActivity(), intent, 1);
                break;
            //消息中心
            case R.id.linear_mine_news:
                intent.setClass(context, MessageCenterActivity.class);
                CheckAuthStateUtils.checkAuthState(getActivity(), intent, 1);
                break;
            //垫付
            case R.id.linear_mine_advancepayment:
                // This row never navigates; it always shows this message.
                showToast("您还不是签约单位");
                break;
            //我的钱包
            case R.id.linear_mine_wallet:
                intent.setClass(context, MyWalletActivity.class);
                CheckAuthStateUtils.checkAuthState(getActivity(), intent, 1);
                break;
            //更换手机
            case R.id.linear_mine_changephone:
                intent.setClass(context, ChangePhoneFirstActivity.class);
                startActivityForResult(intent, 1);
                break;
            //设置密码
            case R.id.linear_mine_changepassword:
                intent.setClass(context, SettingPassWordActivity.class);
                startActivityForResult(intent, 1);
                break;
            //设置
            case R.id.linear_mine_setting:
                intent.setClass(context, SettingActivity.class);
                startActivityForResult(intent, 1);
                break;
            //退出
            case R.id.linear_mine_exit:
                setExitDialog();
                break;
        }
    }

    private void call(String phoneNum) {
        // ACTION_DIAL only fills in the dialer, so no call is placed and no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs for every result delivered here, whatever the request or result code. It
        // reloads the profile using getActivity() and notifies the host through sendCoast when a
        // callback was given to the constructor.
        myPagePresenter.getNameOrPhone(SpUtils.getID(getActivity(), "personalid"), getActivity());
        if (callBackCoastAble != null) {
            callBackCoastAble.sendCoast();
        }
    }

    @Override
    public void setPhone(String phone) {
        txt_head_phone.setText(phone);
    }

    @Override
    public void setName(String name) {
        txt_head_name.setText(name);
    }

    @Override
    public void sendEntity(Object entity) {
        // The cast throws ClassCastException for anything but a MyPageInfo. A null getResult()
        // throws before any value is saved.
        myPageInfo = (MyPageInfo) entity;
        // Saves the vip number, phone and name under fixed keys. "vipnum" is the key
        // SettingPortraitActivity reads when uploading an avatar.
        SpUtils.putVipNum(context, "vipnum", myPageInfo.getResult().getVipNum());
        SpUtils.putTelNum(context, "telnum", myPageInfo.getResult().getTeleNum());
        SpUtils.putName(context, "personalname", myPageInfo.getResult().getName());
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        // isShowing is checked so that a hide without a matching show does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public ImageView headPro() {
        // Hands the avatar view itself to the caller, so image loading can target it directly.
        return img_head_portrait;
    }

    @Override
    public void showPoint() {
        img_point_message.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePoint() {
        // GONE also removes the dot's layout space, unlike INVISIBLE.
        img_point_message.setVisibility(View.GONE);
    }

    @Override
    public void logOutSuccess() {
        // Login values are blanked with empty strings before LogInOutUtils clears the rest. The
        // login screen is started before the activity stored in MenuActivity.activity is finished.
        SpUtils.setToken(context, "token", "");
        SpUtils.setLinkmanphonee(context, "Linkmanphonee", "");
        SpUtils.setLinkmannamee(context, "Linkmannamee", "");
        LogInOutUtils.logoutClearData(context);
        intent.setClass(context, LoginActivity.class);
        startActivity(intent);
        MenuActivity.activity.finish();
    }

    @Override
    public void logOutFail() {

    }

    @Override
    public void showDialog(String title, String msg, boolean sign, CertificationDialogListener certificationDialogListener) {
        // Each call builds a new dialog and replaces the stored reference; the caller's listener
        // is handed to the dialog.
        certificationDialog = new CertificationDialog(getActivity(), certificationDialogListener, title, msg, sign);
        certificationDialog.show();
    }

    /**
     * 退出
     */
    private void setExitDialog() {
        // The left button confirms and the right one cancels. Confirming only sends the logout
        // request; logOutSuccess does the clearing and navigation.
        AppleDialog.Builder builder = new AppleDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定要退出么？");
        builder.setLeftButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads personalid when the button is tapped, not when the dialog was built.
                myPagePresenter.logOut(context, SpUtils.getID(context, "personalid"));
            }
        });
        builder.setRightButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause must pair under the same name. getTag() is the
        // tag given when the fragment was added, or null if none was given.
        MobclickAgent.onPageStart(getTag()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTag()); //统计页面
    }
}
