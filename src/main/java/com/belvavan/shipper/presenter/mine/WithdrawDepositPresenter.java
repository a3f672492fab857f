/*
 * Handles the withdraw screen: loading the user's bank card, then a two-step withdrawal.
 * getBankModel shows the loading circle and passes bankHandler to the model; on a "0" status the
 * BankResult goes to the view. setwithdraw shows the circle and calls the model's setTopUp; a "0"
 * status calls the view's sendMyServer and leaves the circle showing. setDaiFu sends a random
 * 32-character order number and a 14-digit timestamp. Its reply either reports success through
 * sendSuccess or shows the message, and then hides the circle. Each handler is bound to the Looper
 * of the thread that creates the presenter.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.BankResult;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.entity.TopUp;
import com.belvavan.shipper.model.remote.BankModelAble;
import com.belvavan.shipper.model.remote.WithdrawDepositModelAble;
import com.belvavan.shipper.model.remote.mine.BankModel;
import com.belvavan.shipper.model.remote.mine.WithdrawDepositModel;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.view.mine.WithdrawDepositActivityAble;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现的presenter
 */

public class WithdrawDepositPresenter {
    private WithdrawDepositActivityAble withdrawDepositActivityAble;
    private WithdrawDepositModelAble withdrawDepositModelAble;
    private BankModelAble bankModelAble;
    public WithdrawDepositPresenter(WithdrawDepositActivityAble withdrawDepositActivityAble){
        this.withdrawDepositActivityAble = withdrawDepositActivityAble;
        withdrawDepositModelAble=new WithdrawDepositModel();
        bankModelAble=new BankModel();
    }
    public void getBankModel(Context context, String personalid) {
        withdrawDepositActivityAble.showLoadingCircle();
        bankModelAble.getBank(context,personalid,bankHandler);
    }
    private Handler bankHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    BankResult bankResult=((BankResult) msg.obj);
                    // Hidden before the status is checked, so both outcomes of code 101 end with
                    // the circle gone.
                    withdrawDepositActivityAble.hideLoadingCircle();
                    if(bankResult.getStatus().equals("0")){
                        withdrawDepositActivityAble.sendBankEntity(bankResult);
                    }else{
                        withdrawDepositActivityAble.showToast(bankResult.getMessage());

                    }
                    break;
                case 102:
                    withdrawDepositActivityAble.hideLoadingCircle();
                    // On code 102 a fixed bank-card failure message is shown, not a server
                    // message.
                    withdrawDepositActivityAble.showToast("获取银行卡信息失败");
                    break;
            }
        }
    };
    /**
     * Unlike getBankModel and setwithdraw, this does not show the loading circle itself;
     * daiFuHandler hides it on both reply codes.
     */
    public void setDaiFu(Context context, String personalid,String money){
        String orderNumber = NumberUtils.getRandomString(32);
        String txnTime = getStrTime(System.currentTimeMillis());
        withdrawDepositModelAble.setDaiFu(context,personalid,money,orderNumber,txnTime,daiFuHandler);
    }
    private Handler daiFuHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    if(sendNoResult.getStatus().equals("0")){
                        // The toast comes before sendSuccess, so it is queued before the view
                        // reacts.
                        withdrawDepositActivityAble.showToast("提现成功");
                        withdrawDepositActivityAble.sendSuccess();
                    }else {
                        withdrawDepositActivityAble.showToast(sendNoResult.getMessage());
                    }
                    withdrawDepositActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    withdrawDepositActivityAble.showToast("网络不给力，请检查网络设置");
                    withdrawDepositActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    /**
     * Same 14-digit format as in TopUpPresenter, in the default time zone.
     */
    public String getStrTime(long cc_time){
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        re_StrTime = sdf.format(new Date(cc_time));
        return re_StrTime;
    }

    /**
     * The circle shown here is hidden by retHandler only on failure. On success it stays up, and
     * daiFuHandler is the handler in this class that hides it after setDaiFu's reply.
     */
    public void setwithdraw(Context context, String personalid,String money) {
        withdrawDepositActivityAble.showLoadingCircle();
        withdrawDepositModelAble.setTopUp(context,personalid,money,retHandler);
    }

    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    TopUp topUp = (TopUp) msg.obj;
                    if(topUp.getStatus().equals("0")){
                        // The loading circle is left visible on this branch. Only the else branch
                        // and code 102 hide it.
                        withdrawDepositActivityAble.sendMyServer();
                    }else {
                        withdrawDepositActivityAble.showToast(topUp.getMessage());
                        withdrawDepositActivityAble.hideLoadingCircle();
                    }
                    break;
                case 102:
                    withdrawDepositActivityAble.showToast("网络不给力，请检查网络设置");
                    withdrawDepositActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
