/*
 * Model contract for the login-password check; the result is delivered only through the callback.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changephone;

import com.zhy.http.okhttp.callback.Callback;

public interface ChangePhoneModelAble {

    void validateloginpwd(String userid, String loginPwd, Callback callback);
}
