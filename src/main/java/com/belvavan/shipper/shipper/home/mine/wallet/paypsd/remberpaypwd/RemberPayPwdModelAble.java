/*
 * Network contract for changing the pay password, extending the base model interface. The
 * presenter holds this type, and results arrive through the Callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd.remberpaypwd;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface RemberPayPwdModelAble extends MainModelAble {
    void restPayPwd(String userid, String newPwd, String oldPwd,String type, Callback callback);
}
