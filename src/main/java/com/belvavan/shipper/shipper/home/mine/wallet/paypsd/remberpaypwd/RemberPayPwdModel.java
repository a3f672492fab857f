/*
 * Sends the change-pay-password request: a JSON POST to the resetPayPasswd path under
 * ApiUrl.BASE_API_APP carrying the user id, new password, current password and type. The reply
 * goes to the caller's callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class RemberPayPwdModel implements RemberPayPwdModelAble {
    @Override
    public void restPayPwd(String userid, String newPwd, String oldPwd,String type, Callback callback) {
        HttpUtils.postJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/resetPayPasswd")
                .addParams("userid",userid)
                .addParams("newPwd",newPwd)
                .addParams("oldPwd",oldPwd)
                .addParams("type",type)
                .build().execute(callback);
    }
}
