/*
 * The model contract: it fetches version data for a person type and delivers the reply through a
 * callback.
 */
package com.belvavan.shipper.shipper.home.mine.setting.aboutus;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface AboutUsModelAble extends MainModelAble {

    void getVersionNum(String personType, Callback callback);
}
