/*
 * Declares the four server calls of the withdrawal flow that WithDrawCashModel implements. Each
 * call takes its values as strings plus a Callback that receives the response.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface WithDrawCashModelAble extends MainModelAble {

    void withdrawcash(String personalid, String bankCardNum, String money,String withdrawmoney, Callback callback);

    void getBankList(String personalid,Callback callback);

    /**
     * The second argument is the payment password being verified.
     */
    void getPayPwd(String personalid, String par,Callback callback);

    void getwithdrawrate(String personalid,String money,String usertype, String cardnum,Callback callback);

}
