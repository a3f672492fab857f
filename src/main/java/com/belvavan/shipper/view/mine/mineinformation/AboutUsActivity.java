/*
 * Shows the installed version name and asks AboutUsPresenter for the latest release when the
 * screen opens. setUpdate stores the reply and shows the server version when it compares higher
 * than the installed version code. xUtils routes clicks to onClick, which shows the QR code
 * dialog, offers an update that starts DownloadService with the package URL, or opens the dialer
 * on the service number. Two hidden gestures react to five quick taps: on the company name they
 * toggle the Bugtags invocation event between 0 and 2, and on the icon they call ApiUrl.setApiUrl
 * and show the base URL. Both gestures share the times counter, which a Timer sets back to 0 five
 * seconds after the first tap.
 */
package com.belvavan.shipper.view.mine.mineinformation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bugtags.library.Bugtags;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.UpdateEntity;
import com.belvavan.shipper.presenter.mine.AboutUsPresenter;
import com.belvavan.shipper.utils.NumberUtils;
import com.belvavan.shipper.utils.UpdateUtils;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.controls.AppleDialog;
import com.belvavan.shipper.view.controls.QrCodeDialog;
import com.belvavan.shipper.view.mine.AboutUsActivityAble;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 关于我们界面
 */
@ContentView(R.layout.activity_aboutus)
public class AboutUsActivity extends MainActivity implements AboutUsActivityAble {
    private Context context;
    @ViewInject(R.id.title_aboutus)
    private ActionBar title_aboutus;
    @ViewInject(R.id.linear_aboutus_thepublic)
    private LinearLayout linear_aboutus_thepublic;
    @ViewInject(R.id.linear_aboutus_update)
    private LinearLayout linear_aboutus_update;
    @ViewInject(R.id.txt_aboutus_version)
    private TextView txt_aboutus_version;
    @ViewInject(R.id.txt_aboutus_update)
    private TextView txt_aboutus_update;
    @ViewInject(R.id.txt_aboutus_noversion)
    private TextView txt_aboutus_noversion;
    @ViewInject(R.id.linear_aboutus_kfphone)
    private LinearLayout linear_aboutus_kfphone;
    @ViewInject(R.id.txt_aboutus_kfphone)
    private TextView txt_aboutus_kfphone;
    private QrCodeDialog qrCodeDialog;
    /**
     * Installed version code as a double, compared with webVersion.
     */
    double version;//记录当前版本号
    private String versionName;
    private AboutUsPresenter aboutUsPresenter;
    /**
     * Stays 0 until setUpdate runs, so before the reply arrives a non-negative version makes every
     * comparison false and the update click reports already up to date.
     */
    double webVersion;//记录网络版本号
    String url = "{\"message\":\"查询成功\",\"status\":\"0\",\"result\":{\"versionName\":\"1.0\"," +
            "\"message\":\"版本更新内容\"," +
            "\"appurl\":\"http://203.0.113.10/imtt.dd.qq.com/16891/" +
            "A91D6B35AF376B4FE7A23DB0DF7FBA2F.apk?mkey=58afa250f580ca89" +
            "&f=6e25&c=0&fsname=com.zkylt.shipper_1.0_1.apk&hsr=4d5s&p=.apk\"}}\n";
    /**
     * Null until setUpdate; the update dialog reads it only when version < webVersion, which can
     * be true only after setUpdate has stored both values.
     */
    private UpdateEntity updateEntity;
    private ProgressDialog progressDialog =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        x.view().inject(this);
        init();
    }

    private void init() {
        if (progressDialog==null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中....");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        version = UpdateUtils.getVersionCode(context);
        aboutUsPresenter = new AboutUsPresenter(this);
        title_aboutus.setTxt_title("关于我们");
        title_aboutus.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        versionName = UpdateUtils.getVersionName(context);
        txt_aboutus_version.setText("当前版本号: "+versionName);
        qrCodeDialog = new QrCodeDialog(context);
        // Starts the update query; the answer comes back through setUpdate.
        aboutUsPresenter.getUpdate(context);

    }

    /**
     * xUtils binds clicks on these five view ids to this method.
     */
    @Event({R.id.linear_aboutus_thepublic, R.id.linear_aboutus_update, R.id.linear_aboutus_kfphone,
            R.id.about_us_tv_company,R.id.about_us_iv_icon})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_aboutus_thepublic://点击二维码
                qrCodeDialog.show();
                break;
            case R.id.linear_aboutus_update://点击版本更新
                if (version < webVersion) {//有最新版本
                    final AppleDialog.Builder builder = new AppleDialog.Builder(context);
                    builder.setTitle("版本更新");
                    builder.setMessage(updateEntity.getResult().getMessage());
                    builder.setLeftButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes the package URL from the stored reply to DownloadService as
                            // the "url" extra.
                            startService(new Intent(context, DownloadService.class)
                                    .putExtra("url", updateEntity.getResult().getAppurl()));
                            dialog.dismiss();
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
                    showToast("已是最新");
                }
                break;
            case R.id.linear_aboutus_kfphone://为你报务
                // Opens the dialer with the service number.
                call("4000000000");
                break;
            case R.id.about_us_tv_company:
                // The first tap starts a 5-second timer that sets the counter back to 0, and later
                // taps only increment it. For example, five taps inside the window reach 5 and
                // toggle the mode; a sixth tap makes 6 and does nothing.
                if (times == 0) {
                    times++;
                    Timer tExit = new Timer();
                    tExit.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            times = 0;
                        }
                    }, 5000);
                } else {
                    times++;
                }
                if (times == 5) {
                    // Toggles between events 0 and 2; any other current value is left unchanged.
                    if (Bugtags.currentInvocationEvent() == 0) { //检测当前模式
                        Bugtags.setInvocationEvent(2);
                    } else if(Bugtags.currentInvocationEvent() == 2) {
                        Bugtags.setInvocationEvent(0);
                    }
                }
                break;
            case R.id.about_us_iv_icon:
                if (times == 0) {
                    times++;
                    Timer tIp = new Timer();
                    tIp.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            times = 0;
                        }
                    }, 5000);
                } else {
                    times++;
                }
                if (times == 5) {
                    // Switches the API base URL and shows the resulting value in a long toast.
                    ApiUrl.setApiUrl();
                    Toast.makeText(this,ApiUrl.BASE_API_URL,Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /**
     * Shared by both hidden tap gestures and written back to 0 from the Timer's own thread.
     */
    int times =0;
    private void call(String phone) {
        // A dial intent fills in the dialer and does not place the call; FLAG_ACTIVITY_NEW_TASK
        // starts it as a new task.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingCircle() {
        if (progressDialog!=null){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingCircle() {
        if (progressDialog!=null){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void setUpdate(UpdateEntity update) {
        // Parses the server versionName as a double. For example, if it yields 2.1 and the
        // installed code is 1, then 1 < 2.1 and the label shows "2.1".
        webVersion = NumberUtils.stringToDouble(update.getResult().getVersionName());
        updateEntity = update;
        // When not newer, the "no new version" text stays and the update label keeps its layout
        // visibility.
        if (version < webVersion) {//有最新版本
            txt_aboutus_noversion.setVisibility(View.GONE);
            txt_aboutus_update.setText(webVersion + "");
            txt_aboutus_update.setVisibility(View.VISIBLE);
        }
    }
}
