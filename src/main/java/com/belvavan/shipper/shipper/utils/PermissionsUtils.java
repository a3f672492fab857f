package com.belvavan.shipper.shipper.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.belvavan.shipper.shipper.view.MyDialog;

/**
 * Runtime permission helper for one activity: check, request, read the grant results, and handle
 * a denial (ask again after an explanation, or tell the user to allow it in the system settings).
 */
public class PermissionsUtils {

    private Activity activity;

    public PermissionsUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * true when the permission is already granted.
     */
    public boolean checkPermissions(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    public void requestPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * true only when there is at least one result and every one is granted.
     */
    public boolean checkGrantResults(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * After a denial: while the system may still ask, explain and offer to ask again with the same
     * request code; once the user chose not to be asked again, point to the system settings.
     */
    public void permissionsCheck(final String permission, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new MyDialog(activity)
                    .setTitle("提示")
                    .setInfo("该功能需要此权限，是否重新授权？")
                    .setAButton(false)
                    .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                        @Override
                        public void onSureClick() {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                    .show();
        } else {
            Toast.makeText(activity, "权限已被拒绝，请在系统设置中开启", Toast.LENGTH_SHORT).show();
        }
    }
}
