/*
 * Callbacks the withdrawal screen implements for its presenter: the first card list, closing with
 * a result, the final withdrawal step, and showing the fetched rate.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.entity.WithDrawRate;

public interface WithDrawCashActivityAble extends MainViewAble {
    void setFirstBank(BankResult result);

    void goback();

    void donext(String final_money,String money);

    void afterGetWithDrawRate(WithDrawRate result,String money);

}
