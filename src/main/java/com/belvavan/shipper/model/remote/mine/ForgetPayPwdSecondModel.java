/*
 * Sets the new payment password by passing all four arguments to a fresh SettingPayPassWordModel's
 * postPayPwd, so that method decides the request and the Handler messages.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;

import com.belvavan.shipper.model.remote.ForgetPayPwdSecondModelAble;

/**
 * @类描述: 忘记支付密码第二步：短信验证后设置新的支付密码，与设置支付密码的请求相同
 */

public class ForgetPayPwdSecondModel implements ForgetPayPwdSecondModelAble {

	@Override
	public void putChangePayPWD(Context context, String personalid, String pwd, Handler handler) {
		new SettingPayPassWordModel().postPayPwd(context, personalid, pwd, handler);
	}
}
