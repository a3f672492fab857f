/*
 * Callbacks that CashierActivity implements to receive each payment step's result and move it on:
 * the wallet password prompt and dialog, wallet submit, gateway data for each channel, the top
 * count, and finishing signals.
 */
package com.belvavan.shipper.shipper.pay;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.AllinpayEntity;
import com.belvavan.shipper.shipper.entity.Beauty;
import com.belvavan.shipper.shipper.entity.YellowTopCount;

public interface CashierActivityAble extends MainViewAble {
    void walletpay();
    void idSetPassward();
    void isStart(boolean take);
    void WXparm(Beauty.ResultBean beaty, String newout_trad_no);
    void AliPayData(String orderInfo, String newout_trade_no, String newtotal_fee);
    void alireturnMessage();

    void setTn(String tn);

    void queryOrderState();

    void allinPay(AllinpayEntity orderAllinpay);

    void setTop(YellowTopCount yellowTopCount);
    void ReturnActivity();

}
