/*
 * A settings screen that sends taps to the password, phone-number, feedback and about pages,
 * clears the app cache behind a timed progress dialog, and logs out after a confirmation dialog.
 * Logout runs from showLogoutDialog to logout, which posts through SettingModel, and then to
 * logouted, which wipes local data on success and restarts HomeActivity in a fresh task. The
 * handler, runnable and progress dialog fields are shared by init, the cache-clear click and the
 * delayed refresh.
 */
package com.belvavan.shipper.shipper.home.mine.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.home.HomeActivity;
import com.belvavan.shipper.shipper.home.mine.setting.aboutus.AboutUsActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changephone.IdentifyPsdActivity;
import com.belvavan.shipper.shipper.home.mine.setting.changepsd.ChangePsdActivity;
import com.belvavan.shipper.shipper.home.mine.setting.feedback.FeedBackActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.DataCleanManager;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.jpush.JPushUtils;
import com.belvavan.shipper.shipper.view.LoginOutDialog;

public class SettingActivity extends MainActivity {




    @BindView(R.id.tv_cache)
    TextView tv_cache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.setting_title);
        titleView.setTitle("设置");
        try {
            // getTotalCacheSize is wrapped because it can throw; if it fails, the label keeps
            // whatever text it had.
            tv_cache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is built once and reused. The user cannot dismiss it, so only the delayed
        // runnable closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("清空缓存中.....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.changepsd, R.id.changephone, R.id.feedback, R.id.aboutus, R.id.cleancache, R.id.loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changepsd:    //修改密码
                startActivity(new Intent(this, ChangePsdActivity.class));
                break;
            case R.id.changephone:  //修改手机号
                Intent intent = new Intent(this, IdentifyPsdActivity.class);
                startActivityForResult(intent, 107);
                break;
            case R.id.feedback: //意见反馈
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.aboutus:  //关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.cleancache:   //清除缓存
                // The refresh is posted first, then the cache is cleared synchronously on this
                // thread, then the dialog is shown. About one second after the post, the runnable
                // hides the dialog and reports the new size.
                handler.postDelayed(runnable, 1000);
                DataCleanManager.clearAllCache(this);
                if (progressDialog != null) {
                    progressDialog.show();
                }

                break;
            case R.id.loginout: //退出登陆
               showLogoutDialog();    //退出登录
                break;
        }
    }

    private void logout() {
        // The user id comes from SpDataUtils and the second argument is the fixed person type "1".
        // The server's reply goes to logouted.
        new SettingModel().logout(SpDataUtils.getUserId(this), "1", new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                logouted(result);
            }
            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }
    private void showLogoutDialog(){
       new LoginOutDialog(this, new LoginOutDialog.OnHandleClickListener() {
           @Override
           public void onHandleClick() {
            logout();
           }
       }).show();
    }

    private void logouted(BaseEntity result) {
        // Only status "0" counts as success; any other status leaves all stored data and the
        // current screen as they are.
        if (result.getStatus().equals("0")) {
            // The saved user name and the new-hand-guide flag are read before clearDate and
            // written back after it, so they survive logout while everything else in SpDataUtils
            // is wiped.
            String phone = SpDataUtils.getUserName(this);
            Constants.headphoto = "";
            boolean newHandGuide = SpDataUtils.getNewHandGuide(this);
            SpDataUtils.clearDate(this);
            SpDataUtils.putUerName(this, phone);
            SpDataUtils.putNewHandGuide(this, newHandGuide);
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
            JPushUtils.clearAlias(this);
            Constants.ACTIVITYS = 1;
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return to
            // logged-in screens once HomeActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
    private Handler handler = new Handler();
    /**
     * Starts as null; init creates it, and both the click handler and the runnable check for null
     * before using it.
     */
    private ProgressDialog progressDialog = null;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                tv_cache.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
            // removeCallbacks drops any other pending posts of this runnable, so two quick taps
            // give only one refresh and one toast once the first post fires.
            handler.removeCallbacks(this);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
