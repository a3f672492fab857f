/*
 * Gates navigation on login and on a real-name verification status string held in the shared
 * static Constants.authState. checkAuthState first checks login through SpDataUtils, then switches
 * on the status: "0" leads to AuthActivity, "1" launches the caller's intent or shows a notice,
 * "2" shows a pending dialog and "3" a rejected dialog. How "0" and "1" behave depends on the mode
 * string set by isStart, which must be called on the same instance first; the default empty mode
 * means a plain launch. getAuthState and ischeckAuthState only request the status and store it,
 * the first in Constants and the second in preferences.
 */
package com.belvavan.shipper.shipper.home.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvavan.shipper.WelcomeActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.AuthStateEntity;
import com.belvavan.shipper.shipper.home.mine.auth.AuthActivity;
import com.belvavan.shipper.shipper.home.mine.auth.AuthModel;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.CertificationDialog;
import com.belvavan.shipper.shipper.view.CertificationDialogListener;
import com.belvavan.shipper.shipper.view.MyDialog;

public class AuthenticationStart {
    /**
     * Not assigned here; each dialog is kept in a local variable so no activity outlives its screen.
     */
    static CertificationDialog certificationDialog;

    /**
     * Assigned by checkAuthState and ischeckAuthState; showDialog reads it, so showDialog only
     * works after one of them has run on this instance.
     */
    private Activity activity;
    /**
     * Mode read by the three-argument checkAuthState: "MineFragment", "payfreight", or the default
     * empty string. It is compared with equals, so a null passed to isStart makes status "0" or
     * "1" throw.
     */
    private String isActivity="";

    /**
     * 跳转前检查实名认证状态
     */
    public void checkAuthState(final Activity activity, final Intent intent, final int requestCode) {
        // 检测是否登录
        if (!SpDataUtils.getIsLogin(activity)) {
            // The intent and requestCode are dropped here; the user must tap again after logging
            // in.
            showLoginActivity(activity);
        } else {
            this.activity=activity;

            // A null or empty status, for example before any status request has returned, does
            // nothing at all; values other than "0" to "3" also fall through silently.
            if (!TextUtils.isEmpty(Constants.authState)) {
                switch (Constants.authState) {
                    case "0":
                        // In MineFragment mode an unverified user goes straight to AuthActivity;
                        // every other mode first shows the prompt dialog.
                        if(isActivity.equals("MineFragment")){
                            activity.startActivity(new Intent(activity,AuthActivity.class));
                        }else {
                            startCertificationActivity(activity);
                        }
                        break;
                    case "1":
                        if(isActivity.equals("MineFragment")){
                            // In MineFragment mode a verified user gets only this notice; the
                            // passed intent is not started.
                            showDialog("认证通过", "恭喜您！您的认证已经通过了",true,null);
                        }else if(isActivity.equals("")){
                            startNextActivity(activity, intent, requestCode);
                        }else if(isActivity.equals("payfreight")&&Constants.payfreight.equals("1")){
                            startNextActivity(activity, intent, requestCode);
                        }else{
                            Toast.makeText(activity,"对不起, 您没有垫付运费权限",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "2":
                        showDialog("认证审核中", "您的信息正在审核...",true,null);
                        break;
                    case "3":
                        // 认证失败, 重新认证
                        startFailed(activity);
                        break;
                }
            }
        }
    }
    /**
     * 检查实名认证状态, 未认证、审核中或未通过时给出提示
     *
     * @param activity
     */
    public void checkAuthState(final Activity activity) {
        // 检测是否登录
        if (!SpDataUtils.getIsLogin(activity)) {
            // Unlike the three-argument form, a missing login only toasts, and status "1" has no
            // case, so a verified user sees nothing.
            Toast.makeText(activity,"请先登录账号",Toast.LENGTH_SHORT).show();
        } else {
            this.activity=activity;
            if (!TextUtils.isEmpty(Constants.authState)) {
                switch (Constants.authState) {
                    case "0":
                        startCertificationActivity(activity);
                        break;
                    case "2":
                        showDialog("认证审核中", "您的信息正在审核...",true,null);
                        break;
                    case "3":
                        startFailed(activity);
                        break;
                }
            }
        }
    }

    /**
     * Writes the status without a null check and ignores failures, leaving the previous
     * Constants.authState in place.
     */
    public  static void getAuthState( final Context context){
        AuthModel model = new AuthModel();
        String userId = SpDataUtils.getUserId(context);
        model.checkAuthState(userId,"1", new MyCallback<AuthStateEntity>() {
            @Override
            public void onSuccessed(AuthStateEntity result, int id) {
                Constants.authState = result.getResult().getStatus();
            }

            @Override
            public void onFailed(String msg, int id) {
            }
        });
    }

    /**
     * 显示没有登录时的跳转登录提示
     */
    private void showLoginActivity(final Activity activity) {
        // Confirming opens WelcomeActivity with startActivity, so no login result comes back to
        // the caller.
        MyDialog myDialog = new MyDialog(activity).setTitle("提示")
                .setInfo("请登录后查看")
                .setAButton(false)
                .setSureText("登录")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        Intent loginIntent = new Intent(activity, WelcomeActivity.class);
                        activity.startActivity(loginIntent);
                    }
                });
        myDialog.show();
    }

    /**
     * Uses the activity field rather than a parameter, so it depends on checkAuthState having
     * assigned it.
     */
    private void showDialog(String title, String info, boolean noToDo,CertificationDialogListener certificationDialogListener) {
        CertificationDialog certificationDialog = new CertificationDialog(activity, certificationDialogListener,title, info,noToDo);
        certificationDialog.show();
    }

    /**
     * 未认证页面
     *
     * @param activity
     */
    private static void startCertificationActivity(final Activity activity) {
        CertificationDialog certificationDialog = new CertificationDialog(activity, new CertificationDialogListener() {
            @Override
            public void GoCertification() {
                Intent intent = new Intent(activity, AuthActivity.class);
                activity.startActivity(intent);
            }
        }, "提示","您还不是认证用户，不能使用此功能",false);
        certificationDialog.show();
    }

    /**
     * 登陆后，认证成功后，跳转下一个界面
     */
    private static void startNextActivity(final Activity activity, Intent intent, int requestCode) {
        if (intent == null) {
            Toast.makeText(activity, "认证已通过", Toast.LENGTH_SHORT).show();
        } else {
            if (requestCode != -1) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 审核未通过
     *
     * @param activity
     */
    private static void startExaminationActivity(final Activity activity) {
        // Uses the four-argument CertificationDialog form, which takes a title but no info text;
        // confirming opens AuthActivity.
        CertificationDialog certificationDialog = new CertificationDialog(activity, new CertificationDialogListener() {
            @Override
            public void GoCertification() {
                Intent intent = new Intent(activity, AuthActivity.class);
                activity.startActivity(intent);
            }
        }, "审核未通过", false);
        certificationDialog.show();
    }

    /**
     * 审核未通过
     *
     * @param activity
     */
    private static void startFailed(final Activity activity) {
        // Builds the same dialog as startExaminationActivity; this is the one reached for status
        // "3".
        CertificationDialog certificationDialog = new CertificationDialog(activity, new CertificationDialogListener() {
            @Override
            public void GoCertification() {
                Intent intent = new Intent(activity, AuthActivity.class);
                activity.startActivity(intent);
            }
        }, "审核未通过", false);
        certificationDialog.show();
    }
    /**
     * The return value is read right after the request is issued, so it reflects the new status
     * only if the callback has already written it.
     */
    public String ischeckAuthState(final Activity activity) {
        this.activity=activity;
        AuthModel model = new AuthModel();
        String userId = SpDataUtils.getUserId(activity);
        model.checkAuthState(userId,"1", new MyCallback<AuthStateEntity>() {
            @Override
            public void onSuccessed(AuthStateEntity result, int id) {
                SpDataUtils.putState(activity,result.getResult().getStatus());
            }

            @Override
            public void onFailed(String msg, int id) {
            }
        });

        return SpDataUtils.getState(activity);
    }

    /**
     * Must be called on the same instance that then runs checkAuthState; a fresh instance keeps
     * the empty default mode.
     */
    public void isStart(String isActivity){
        this.isActivity=isActivity;
    }
}
