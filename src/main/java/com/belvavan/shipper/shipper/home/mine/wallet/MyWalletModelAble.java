/*
 * Contract for fetching a user's wallet, with the response delivered through the callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface MyWalletModelAble extends MainModelAble {
    void getWalletMoney(String personalid, Callback callback);

}
