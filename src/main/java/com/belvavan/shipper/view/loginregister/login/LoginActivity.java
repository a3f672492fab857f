/*
 * Drives the login screen. It fills the phone field from the locally stored telnum and lets the
 * user log in, register, recover a password or call support; it also holds a hidden tap gesture
 * that switches the API address. LoginPresenter receives the name and an MD5 hash of the password.
 * It answers through the LoginActivityAble methods here, which open the main menu, the
 * certification screen or the auth-done screen, clear the password, or show the support dialog.
 * The telnum is written on successful login and read back in init and after a returned result, so
 * the last number used reappears.
 */
package com.belvavan.shipper.view.loginregister.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.LoginInfo;
import com.belvavan.shipper.presenter.loginregister.login.LoginPresenter;
import com.belvavan.shipper.utils.EncryptionUtils;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.utils.function.LoginEditTextWatcher;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.view.loginregister.LoginActivityAble;
import com.belvavan.shipper.view.loginregister.certification.CertificationActivity;
import com.belvavan.shipper.shipper.home.mine.auth.done.AuthDoneActivity;
import com.belvavan.shipper.view.loginregister.forgetpwd.ForgetFirstActivity;
import com.belvavan.shipper.view.loginregister.register.RegisterFirstActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_login)
public class LoginActivity extends MainActivity implements LoginActivityAble {
	@ViewInject(R.id.txt_login_new)
	private TextView txt_login_new;
	@ViewInject(R.id.txt_login_forget)
	private TextView txt_login_forget;
	@ViewInject(R.id.btn_login_login)
	private Button btn_login_login;
	@ViewInject(R.id.edt_login_pwd)
	private EditText edt_login_pwd;
	@ViewInject(R.id.edt_login_name)
	private EditText edt_login_name;
	private LoginPresenter loginPresenter;
	private Context context;
	/**
	 * One Intent is shared by the register and forgot-password links; setClass retargets it before
	 * each launch.
	 */
	private Intent intent;
	private LoginInfo loginInfo;
	String szImei;
	private String token;
	/**
	 * Number of icon taps counted in the current five-second window.
	 */
	int times = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		x.view().inject(this);
		init();

	}

	private void init() {
		loginPresenter = new LoginPresenter(this, context);
		intent = new Intent();
		LoginEditTextWatcher workEditText = new LoginEditTextWatcher(
				btn_login_login);
		// Prefills only when a number was stored, so the field stays empty on first run.
		if (!TextUtils.isEmpty(SpUtils.getTelNum(context, "telnum"))) {
			edt_login_name.setText(SpUtils.getTelNum(context, "telnum"));
		}
		workEditText.loginEdit(edt_login_name, edt_login_pwd);
	}

	@Event({ R.id.txt_login_new, R.id.txt_login_forget, R.id.btn_login_login ,R.id.login_ac_iv_icon})
	private void getEvent(View v) {
		switch (v.getId()) {
			case R.id.txt_login_new:
				intent.setClass(context, RegisterFirstActivity.class);
				// Launched for a result so that onActivityResult can refill the fields after
				// registering.
				startActivityForResult(intent, 1000);
				break;
			case R.id.txt_login_forget:
				intent.setClass(context, ForgetFirstActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_login_login:
				// The raw, untrimmed password is hashed. The presenter gets only the hash, the
				// untrimmed name, the token and the stored regId.
				String str_pwd = edt_login_pwd.getText().toString();
				String md5 = EncryptionUtils.MD5(str_pwd);
				loginPresenter.getId(context, edt_login_name.getText().toString(), md5,
						token, SpUtils.getRegId(context, "regId"));
				break;
			case R.id.login_ac_iv_icon:
				// 5秒内连续点击图标10次切换接口地址
				if (times == 0) {
					times ++;
					// The first tap sets the count to 1 and schedules a reset to 0 after 5000 ms,
					// which opens a new window.
					Timer tIp = new Timer();
					tIp.schedule(new TimerTask() {

						@Override
						public void run() {
							times = 0;
						}
					}, 5000);
				}else {
					times ++;
					// Fires only on exactly the tenth tap, for example a first tap at 0 s followed
					// by nine more before 5 s. Taps past ten do nothing until the reset.
					if (times == 10) {
						ApiUrl.setApiUrl();
						Toast.makeText(this, ApiUrl.BASE_API_URL, Toast.LENGTH_LONG).show();
					}
				}
			// The icon case has no break and falls into default, which only breaks.
			default:
				break;
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public String getPwd() {
		// Trimmed, unlike the text that the login button hashes.
		return edt_login_pwd.getText().toString().trim();
	}

	@Override
	public String getName() {
		return edt_login_name.getText().toString().trim();
	}

	@Override
	public void showLoadingCircle() {
		// Guarded so that a missing dialog is skipped instead of failing.
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	@Override
	public void hideLoadingCircle() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void showToast(String login) {
		ControlsToast.show(LoginActivity.this, login);

	}


	@Override
	public void startActivity(int Type) {
		// Saves the trimmed name so init prefills it next time; finish removes login from the back
		// stack.
		SpUtils.putTelNum(context,"telnum",getName());
		Intent intent = new Intent(LoginActivity.this, MenuActivity.class);
		intent.putExtra("boolean", "1");
		startActivity(intent);
		this.finish();
	}

	@Override
	public void bool(Boolean bool) {
	}

	@Override
	public void clearPassword() {
		edt_login_pwd.setText("");
	}

	@Override
	public void startRenzheng(LoginInfo loginInfo){
		// Hashes the current password field again, so the certification screen gets the same MD5
		// as the login request unless the field has changed since.
		String password = edt_login_pwd.getText().toString();
		String md5 = EncryptionUtils.MD5(password);
		Intent intent = new Intent(this, CertificationActivity.class);
		intent.putExtra("name", edt_login_name.getText().toString().trim());
		intent.putExtra("pwd", md5);
		// Putting a LoginInfo into an Intent requires it to be Serializable or Parcelable.
		intent.putExtra("loginInfo", loginInfo);
		startActivity(intent);
	}

	@Override
	public void startIntent() {
		Intent intent = new Intent(this, AuthDoneActivity.class);
		startActivity(intent);
	}

	@Override
	public void lianxikefu(){
		AlertDialog ad = new AlertDialog.Builder(context).create();
		ad.setTitle("您的账号登录异常，请联系客服");
		ad.setIcon(R.drawable.default_ptr_flip);
		ad.setMessage("客服电话:400-000-0000\n客服工作时间08:30-17:30");
		ad.setButton("拨打", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:400-000-0000"));
				// With CALL_PHONE granted, the call starts at once; otherwise ACTION_DIAL opens
				// the dialer with the number filled in, which needs no permission.
				if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					startActivity(intent);
				} else {
					startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
				}
			}
		});
		// The handler is empty; pressing the button still dismisses the dialog.
		ad.setButton2("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {

			}
		});
		ad.show();
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Any request that returns RESULT_OK, not only the registration request 1000, refills the
		// name from storage and clears the password.
		if (resultCode ==RESULT_OK){
			if (! TextUtils.isEmpty(SpUtils.getTelNum(context,"telnum"))){
				edt_login_name.setText(SpUtils.getTelNum(context,"telnum"));
				edt_login_pwd.setText("");
			}
		}
	}
}
