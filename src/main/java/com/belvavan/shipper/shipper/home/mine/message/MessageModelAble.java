/*
 * Contract for fetching one page of a user's messages into a callback.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface MessageModelAble extends MainModelAble{

    void getMessage(String userId,int pageNo,Callback callback);
}
