/*
 * Request contract for bank card data: list a wallet's cards, verify a pay password, and add a
 * card, each answering through an OkHttp callback.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface BankModelAble extends MainModelAble {
     void getBank(final  String walletid, Callback callback);
    void getPayPwd(final String personalid, String payPwd, Callback callback);
    void addBank(String walletid, String cardnum, String bankname, String area, String phone, Callback callback);
}
