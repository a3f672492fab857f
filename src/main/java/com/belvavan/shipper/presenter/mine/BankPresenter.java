/*
 * Drives a bank-card screen through two separate requests that share one view. getBank loads the
 * card through the bank model into retHandler. judgePayPass asks the pay-password model for a
 * status, which comes back through judgeHandler. Each request shows the loading circle when it
 * starts, and its handler hides the circle in both handled branches. Nothing orders the two
 * requests, so their replies can arrive in either order.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.BankResult;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.BankModelAble;
import com.belvavan.shipper.model.remote.PayPassWordModelAble;
import com.belvavan.shipper.model.remote.mine.BankModel;
import com.belvavan.shipper.model.remote.mine.PayPassWordModel;
import com.belvavan.shipper.view.mine.BankActivityAble;

public class BankPresenter {
    private BankActivityAble bankActivityAble;
    private PayPassWordModelAble payPassWordModelAble;
    private BankModelAble bankModelAble;

    public BankPresenter(BankActivityAble activityAble) {
        bankActivityAble = activityAble;
        payPassWordModelAble = new PayPassWordModel();
        bankModelAble = new BankModel();
    }

    public void getBank(Context context, String personalid) {
        bankActivityAble.showLoadingCircle();
        bankModelAble.getBank(context, personalid, retHandler);

    }

    public void judgePayPass(Context context, String personalid) {
        bankActivityAble.showLoadingCircle();
        payPassWordModelAble.judgePayPWD(context, personalid, judgeHandler);
    }

    private Handler judgeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // The status string picks the action: "2" calls sendBank and "3" toasts the
                    // returned message. "0" and any other value do nothing beyond hiding the
                    // circle below.
                    switch (sendNoResult.getStatus().toString()) {
                        case "0":
                            break;
                        case "2":
                            bankActivityAble.sendBank();
                            break;
                        case "3":
                            bankActivityAble.showToast(sendNoResult.getMessage());
                            break;
                        default:
                            break;
                    }
                    bankActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    bankActivityAble.hideLoadingCircle();
                    bankActivityAble.showToast("网络不给力，请检查网络设置");

                    break;
            }
        }
    };
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    BankResult bankResult = (BankResult) msg.obj;
                    // A status of "0" shows the card. Any other status toasts a fixed failure text
                    // and calls showWuKa, but leaves whatever card is already shown.
                    if (bankResult.getStatus().equals("0")) {
                        bankActivityAble.showBankCard(bankResult);
                    } else {
                        bankActivityAble.showToast("获取银行卡失败");
                        bankActivityAble.showWuKa();
                    }

                    bankActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    // This branch calls both showWuKa and hideBankCard, so a card shown earlier is
                    // hidden too. The non-"0" status path above calls only showWuKa.
                    bankActivityAble.showWuKa();
                    bankActivityAble.hideBankCard();
                    bankActivityAble.showToast("网络请求错误");
                    bankActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
