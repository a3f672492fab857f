/*
 * Offers a choice between two password-reset paths under a title bar whose back arrow closes the
 * screen. The annotated click handler starts either ForgetFirstActivity, with an out extra, or
 * ChangePassWordActivity. In both cases this activity stays on the back stack.
 */
package com.belvavan.shipper.view.mine.tochange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.loginregister.forgetpwd.ForgetFirstActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout, the view fields and the click binding all take effect through x.view().inject in
 * onCreate, which must run before init.
 */
@ContentView(R.layout.activity_settingpassword)
public class SettingPassWordActivity extends MainActivity {
    @ViewInject(R.id.txt_settingpassword_forget)
    private LinearLayout txt_settingpassword_forget;
    @ViewInject(R.id.txt_settingpassword_remember)
    private LinearLayout txt_settingpassword_remember;
    @ViewInject(R.id.title_settingpassword_bar)
    private ActionBar title_settingpassword_bar;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        x.view().inject(this);
        init();
    }
    private void init() {
        title_settingpassword_bar.setTxt_title("重置登录密码");
        title_settingpassword_bar.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Only delegates to the superclass. The new intent is not stored with setIntent, so getIntent
     * keeps returning the one that started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Event({R.id.txt_settingpassword_forget,R.id.txt_settingpassword_remember})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.txt_settingpassword_forget:
                Intent forgetIntent = new Intent();
                forgetIntent.setClass(this,ForgetFirstActivity.class);
                // The flag is sent as the string "true", not as a boolean, so the receiving
                // activity has to read it with getStringExtra.
                forgetIntent.putExtra("out","true");
                startActivity(forgetIntent);
                break;
            case R.id.txt_settingpassword_remember:
                Intent rememberIntent = new Intent();
                rememberIntent.setClass(this,ChangePassWordActivity.class);
                startActivity(rememberIntent);
                break;
        }
    }
}
