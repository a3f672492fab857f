/*
 * Shows the second step of password recovery, where the user enters a new password twice for the
 * phone number handed over by ForgetFirstActivity. The submit button gives that number to
 * ForgetSecondPresenter. The presenter holds this activity as its ForgetSecondActivityAble view,
 * through which the password fields, the toast, the entity setter and the navigation are exposed.
 * The out flag from the first step picks where to go after success: the password settings screen
 * or the login screen.
 */
package com.belvavan.shipper.view.loginregister.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.ForgetInfo;
import com.belvavan.shipper.presenter.loginregister.forgetpwd.ForgetSecondPresenter;
import com.belvavan.shipper.utils.function.AllEditTextWatcher;
import com.belvavan.shipper.shipper.view.ActionBar;
import com.belvavan.shipper.view.loginregister.ForgetSecondActivityAble;
import com.belvavan.shipper.view.loginregister.login.LoginActivity;
import com.belvavan.shipper.view.mine.tochange.SettingPassWordActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 忘记密码第二项目界面
 */
@ContentView(R.layout.activity_forgetsecond)
public class ForgetSecondActivity extends MainActivity implements ForgetSecondActivityAble {
    @ViewInject(R.id.btn_modification)
    private Button btn_modification;//提交事件控件
    @ViewInject(R.id.title_register_pwd)
    private ActionBar title_register_pwd;//标题栏控件
    @ViewInject(R.id.edt_register_pwd)
    private EditText edt_register_pwd;//新密码输入框控件
    @ViewInject(R.id.edt_register_pwd_again)
    private EditText edt_register_pwd_again;//重复密码输入框控件
    @ViewInject(R.id.linear_forget_vis)
    private LinearLayout linear_forget_vis;//布局控件
    private Context context;//上下文参数
    private ForgetInfo forgetInfo;
    private ForgetSecondPresenter forgetSecondPresenter;
    private String name;//电话号码
    private Boolean out = false;
    /**
     * 初始化方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        this.context = this;
        init();
    }

    /**
     * 控件初始化
     */
    private void init() {
        title_register_pwd.setTxt_back("忘记密码");
        title_register_pwd.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetSecondActivity.this.finish();
            }
        });
        //管理输入框的监听效果改变提交按钮的显示效果
        AllEditTextWatcher workEditText = new AllEditTextWatcher(btn_modification);
        // The submit button's state follows both password fields together.
        workEditText.addAllEditText(edt_register_pwd, edt_register_pwd_again);
        forgetSecondPresenter = new ForgetSecondPresenter(context, this);
        //获取上一个界面传下来的电话号码
        name = getIntent().getStringExtra("name");
        // Expects the "out" extra, which ForgetFirstActivity always sets to "true" or "false";
        // only "true" turns out on.
        if (getIntent().getStringExtra("out").equals("true")) {
            out = true;
        }
    }

    /**
     * 给提交按钮添加监听事件
     *
     * @param view
     */
    @Event({R.id.btn_modification})
    private void getEvent(View view) {
        switch (view.getId()) {
            // Only the number is passed here; the passwords stay in their fields, exposed through
            // getPwd and getPwdAgain.
            case R.id.btn_modification:
                //忘记密码第二个界面提交请求
                forgetSecondPresenter.getNote(name);
                break;
            default:
                break;
        }
    }


    /**
     * 获取新密码
     */
    @Override
    public String getPwd() {
        // Returned untrimmed, unlike the phone fields, so spaces typed here stay part of the
        // password.
        return edt_register_pwd.getText().toString();
    }

    /**
     * 获取重复密码
     */
    @Override
    public String getPwdAgain() {
        return edt_register_pwd_again.getText().toString();
    }

    /**
     * 返回数据
     *
     * @param forget
     */
    @Override
    public void showToast(String forget) {
        Toast.makeText(ForgetSecondActivity.this, forget, Toast.LENGTH_SHORT).show();
    }


    /**
     * 跳转下一个界面
     */
    @Override
    public void startIntent() {
        //intent跳转页面

        if (out) {
            // Recovery that started in stored-number mode returns to the password settings screen;
            // every other case goes to login.
            Intent intent = new Intent(ForgetSecondActivity.this, SettingPassWordActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(ForgetSecondActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void sendEntity(Object obj) {
        // Casts without a check, so any object other than a ForgetInfo throws ClassCastException.
        forgetInfo = (ForgetInfo) obj;
    }

}
