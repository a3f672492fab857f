/*
 * Model contract for changing the login password; the order is user id, new password, old
 * password, which differs from the presenter's four-argument order.
 */
package com.belvavan.shipper.shipper.home.mine.setting.changepsd;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface RemberPsdModelAble  extends MainModelAble{

    void modifyLoginpwd(String userid, String password, String oldpassword, Callback callback);
}
