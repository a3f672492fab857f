/*
 * An about screen that shows the installed version, asks the server for the latest one through
 * AboutUsPresenter in doPresenter, and offers an update dialog when the server's version is newer.
 * setUpDate stores the reply and the comparison result in fields that the click handler reads
 * later. Accepting the update starts ApkDownloadService with the download URL. Other taps dial the
 * number shown in tv_kefuphone or show a QR-code dialog, and two hidden counters open a
 * server-switch list or toggle Bugtags after ten taps each.
 */
package com.belvavan.shipper.shipper.home.mine.setting.aboutus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bugtags.library.Bugtags;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.UpdateEntity;
import com.belvavan.shipper.shipper.utils.UpdateUtils;
import com.belvavan.shipper.shipper.view.AppleDialog;
import com.belvavan.shipper.shipper.view.QrCodeDialog;

public class AboutUsActivity extends MainActivity<AboutUsPresenter> implements AboutUsActivityAble {


    @BindView(R.id.txt_aboutus_noversion)
    TextView txt_aboutus_noversion;
    @BindView(R.id.txt_aboutus_update)
    TextView txtAboutusUpdate;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.tv_kefuphone)
    TextView tv_kefuphone;
    private QrCodeDialog qrCodeDialog;
    private String version;
    private UpdateEntity updateEntity;
    private String webVersion;
    /**
     * Holds compareVersion(local, server), where -1 means the server version is newer. It stays 0
     * until setUpDate runs, so tapping update before the reply arrives shows the up-to-date toast.
     */
    private int i;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.aboutus_title);
        titleView.setTitle("关于我们");
        tv_version_code.setText("当前版本号: " + UpdateUtils.getVersionName(this));
        qrCodeDialog = new QrCodeDialog(this);
        version = UpdateUtils.getVerName(this);
    }

    @Override
    protected void doPresenter() {
        presenter.getVersionNum("1");
    }

    @Override
    public void setUpDate(UpdateEntity entity) {

        webVersion = entity.getResult().getData().getVersioncode();
        // Only a strictly newer server version (-1) hides the no-update text and shows the server
        // version; an equal or older one leaves the layout unchanged.
        i = compareVersion(version, webVersion);
        updateEntity = entity;
        if (i == -1) {
            txt_aboutus_noversion.setVisibility(View.GONE);
            txtAboutusUpdate.setText(webVersion);
            txtAboutusUpdate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_logo, R.id.re_update, R.id.re_phone, R.id.re_erweima, R.id.about_us_tv_company})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_logo:
                // Every tenth tap opens the server-switch list and resets the counter.
                ipFlag++;
                if (ipFlag == 10) {
                    showIpDialog();
                    ipFlag = 0;
                }
                break;
            case R.id.re_update:
                if (i == -1) {
                    AppleDialog.Builder builder = new AppleDialog.Builder(this);
                    builder.setTitle("版本更新");
                    builder.setMessage(updateEntity.getResult().getData().getMessage());
                    builder.setLeftButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any result other than 0 (PERMISSION_GRANTED) shows a toast and keeps
                            // the dialog open. Only when the permission is granted does the
                            // download service start and the dialog close.
                            if (ContextCompat.checkSelfPermission(AboutUsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                                Toast.makeText(AboutUsActivity.this, "请开启存储权限", Toast.LENGTH_LONG).show();
                            } else {
                                startService(new Intent(AboutUsActivity.this, ApkDownloadService.class).putExtra("url", updateEntity.getResult().getData().getAppurl()));
                                dialog.dismiss();
                            }

                        }
                    });
                    builder.setRightButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    Toast.makeText(AboutUsActivity.this, "已是最新", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.re_phone:
                //打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_kefuphone.getText()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.re_erweima:
                qrCodeDialog.show();
                break;
            case R.id.about_us_tv_company:
                bugTagsFlag++;
                if (bugTagsFlag == 10) {
                    onOffBugtags();
                    bugTagsFlag = 0;
                }
                break;
        }
    }

    private void showIpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("切换IP");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setItems(ips, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The tapped row index is passed to ApiUrl.setApiUrl, and the toast shows the
                // resulting BASE_API_HOST so the switch can be checked.
                ApiUrl.setApiUrl(i);
                Toast.makeText(AboutUsActivity.this, ApiUrl.BASE_API_HOST,Toast.LENGTH_LONG).show();
            }
        });
          builder.create();
        builder.show();
    }

    private final String[] ips = {"192.168.43.36", "192.168.43.5", "203.0.113.38:8080", "203.0.113.115"};

    int ipFlag = 0;

    int bugTagsFlag = 0;

    //Bugtag开关
    private void onOffBugtags() {
        // Toggles the invocation event between 0 and 2; any other current value is left as it is.
        if (Bugtags.currentInvocationEvent() == 0) {
            Bugtags.setInvocationEvent(2);
        } else if (Bugtags.currentInvocationEvent() == 2) {
            Bugtags.setInvocationEvent(0);
        }
    }

    /**
     * Compares dotted numeric versions part by part and returns 1, 0 or -1 when the first argument
     * is newer, equal or older. Parts are compared as integers, so "1.10" against "1.9" gives 10 -
     * 9 > 0 and returns 1. A non-numeric part makes Integer.parseInt throw NumberFormatException,
     * and a null argument throws too.
     */
    public static int compareVersion(String version1, String version2) {

        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        // The loop stops at the first part that differs, which leaves diff nonzero, or after the
        // shorter array with diff 0 and index at that array's length.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // When all shared parts are equal, any remaining nonzero part decides. Trailing zeros are
        // ignored, so "1.2.0" against "1.2" returns 0 and "1.2.1" against "1.2" returns 1.
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }
            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
}
