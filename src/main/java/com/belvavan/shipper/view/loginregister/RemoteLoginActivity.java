/*
 * Shows a screen that can only be left by going to login. Touches outside the window and the back
 * key do not close it. A tap on the button or on the surrounding layout starts LoginActivity as
 * the root of a fresh task.
 */
package com.belvavan.shipper.view.loginregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.view.loginregister.login.LoginActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_remote_login)
public class RemoteLoginActivity extends MainActivity {


    @ViewInject(R.id.remote_btn)
    private Button remote_btn;
    @ViewInject(R.id.ll)
    private LinearLayout ll;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Keeps the window open on a touch outside it, so one of the two click handlers below is
        // the only way out.
        setFinishOnTouchOutside(false);
        remote_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK combined with CLEAR_TASK removes the existing task before LoginActivity
                // starts, so back from login cannot return here or to older screens.
                Intent intent = new Intent(RemoteLoginActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
        // The ll layout does the same as the button, so a tap anywhere on it also leads to login.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RemoteLoginActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for back without calling super skips the default back handling, so the
        // key does not finish this screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
