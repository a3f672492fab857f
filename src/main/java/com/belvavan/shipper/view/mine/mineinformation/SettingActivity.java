/*
 * Settings screen showing the app's cache size, with an About-us entry and a clear-cache action.
 * Clearing calls DataCleanManager.clearAllCache right away and shows a blocking progress dialog. A
 * runnable posted to the Handler then hides the dialog, re-reads the size, toasts success and sets
 * settingCall to false. That flag changes the back arrow: before any clearing it just finishes,
 * and after clearing it returns to MenuActivity with the "settingP" extra.
 */
package com.belvavan.shipper.view.mine.mineinformation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.utils.DataCleanManager;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.controls.ActionBar;
import com.belvavan.shipper.view.controls.ChrysanthemumLoadingDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends MainActivity {
    private Context context;
    //Title
    @ViewInject(R.id.title_setting)
    private ActionBar title_setting;
    @ViewInject(R.id.txt_cache_size)
    private TextView txt_cache_size;
    // 关于我们
    @ViewInject(R.id.linear_setting_aboutus)
    private LinearLayout linear_setting_aboutus;
    // 清除缓存
    @ViewInject(R.id.linear_setting_clearcache)
    private LinearLayout linear_setting_clearcache;

    private Handler handler = new Handler();
    private ProgressDialog progressDialog = null;
    private ChrysanthemumLoadingDialog chrysanthemumLoadingDialog = null;
    /**
     * True until a cache clear has finished; the back arrow checks it to choose between finishing
     * and returning to MenuActivity.
     */
    private boolean settingCall = true;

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
            progressDialog.setMessage("清空缓存中.....");
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so only the runnable dismisses it.
            progressDialog.setCancelable(false);
        }
        chrysanthemumLoadingDialog = new ChrysanthemumLoadingDialog(context);
        //标题栏
        title_setting.setTxt_title("设置");
        title_setting.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingCall) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SettingActivity.this, MenuActivity.class);
                    intent.putExtra("settingP", "true");
                    // If MenuActivity is already in the stack, CLEAR_TOP finishes everything above
                    // it, including this screen. SINGLE_TOP then delivers the intent to the
                    // existing instance instead of creating a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

            }
        });
        //计算缓存大小
        try {
            // If reading the size throws, the label keeps its layout text and only a stack trace
            // is printed.
            txt_cache_size.setText(DataCleanManager.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Event(value = {R.id.linear_setting_aboutus, R.id.linear_setting_clearcache})
    private void onClick(View v) {
        switch (v.getId()) {
            // 关于我们
            case R.id.linear_setting_aboutus:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            // 清除缓存
            case R.id.linear_setting_clearcache:
                // The runnable is posted to the main thread, so it cannot run until this handler
                // returns; clearAllCache and the dialog show finish first. It then fires at least
                // 1000 ms after this post.
                handler.postDelayed(runnable, 1000);// 打开定时器，执行操作
                DataCleanManager.clearAllCache(context);//清缓存
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
        }
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() { // 要做的事情
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                txt_cache_size.setText(DataCleanManager.getTotalCacheSize(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
            settingCall = false;
            Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
            // Tapping clear twice posts two runs; whichever runs first removes the other if it is
            // still pending.
            handler.removeCallbacks(this);
        }
    };
}
