package com.belvavan.shipper.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.view.CertificationDialog;
import com.belvavan.shipper.shipper.view.CertificationDialogListener;
import com.belvavan.shipper.view.loginregister.certification.CertificationActivity;

/**
 * 跳转前检查货主认证状态（SpUtils.getState: "0" 未认证, "1" 认证通过, "2" 审核中, "3" 未通过）。
 * Only a verified shipper reaches the next screen; the others get a dialog, and "0"/"3" lead on
 * to CertificationActivity. An empty or unknown state does nothing.
 */
public class CheckAuthStateUtils {

    public static void checkAuthState(final Activity activity, Intent intent, int requestCode) {
        String state = SpUtils.getState(activity);
        if (TextUtils.isEmpty(state)) {
            return;
        }
        switch (state) {
            case "1":
                // A request code of -1 starts the screen without asking for a result.
                activity.startActivityForResult(intent, requestCode);
                break;
            case "2":
                new CertificationDialog(activity, null, "认证审核中", "您的信息正在审核...", true).show();
                break;
            case "3":
                showCertification(activity, "审核未通过", "您的认证失败了，请重新认证");
                break;
            case "0":
                showCertification(activity, "提示", "您还不是认证用户，不能使用此功能");
                break;
        }
    }

    private static void showCertification(final Activity activity, String title, String info) {
        new CertificationDialog(activity, new CertificationDialogListener() {
            @Override
            public void GoCertification() {
                activity.startActivity(new Intent(activity, CertificationActivity.class));
            }
        }, title, info, false).show();
    }
}
