/*
 * Verifies the payment password by handing all four arguments to a fresh RememberPayPwdModel's
 * judgePayPWD, which makes the request and posts the messages.
 */
package com.belvavan.shipper.model.remote.mine;

import android.content.Context;
import android.os.Handler;

import com.belvavan.shipper.model.remote.EnterPwdModelAble;

/**
 * @类描述: 添加银行卡前验证支付密码，与修改支付密码时验证原密码相同
 */

public class EnterPwdModel implements EnterPwdModelAble {

	@Override
	public void judgePWD(Context context, String personalid, String pwd, Handler handler) {
		new RememberPayPwdModel().judgePayPWD(context, personalid, pwd, handler);
	}
}
