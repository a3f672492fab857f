/*
 * Drives the wallet screen through four models, each reporting back by its own route. The
 * pay-password check goes to payPassHandler, the bank-card query to bankHandler, the profile fetch
 * of MyPageModel to retHandler, and the identity-card query to an inline xUtils callback. The
 * handlers turn a 101 message with its parsed entity, or a 102 network failure, into view calls
 * and hide the loading circle. queryIdentityCard gates navigation: the caller's Intent is started
 * only when the reply status is not "0".
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.BankResult;
import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.BankModelAble;
import com.belvavan.shipper.model.remote.MyPageModelAble;
import com.belvavan.shipper.model.remote.PayPassWordModelAble;
import com.belvavan.shipper.model.remote.idcard.CheckIdCardStateModel;
import com.belvavan.shipper.model.remote.idcard.CheckIdCardStateModelAble;
import com.belvavan.shipper.model.remote.mine.BankModel;
import com.belvavan.shipper.model.remote.mine.MyPageModel;
import com.belvavan.shipper.model.remote.mine.PayPassWordModel;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.MyWalletActivityAble;

import org.xutils.common.Callback;

public class MyWalletPresenter {
    private MyWalletActivityAble myWalletActivityAble;
    private MyPageModelAble myPageModelAble;
    private PayPassWordModelAble payPassWordModelAble;
    private BankModelAble bankModelAble;
    private CheckIdCardStateModelAble checkIdCardStateModelAble;
    private Handler payPassHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // Status "2" enables and "3" disables the related control; any other status
                    // leaves it unchanged but still hides the circle.
                    switch (sendNoResult.getStatus()) {
                        case "2":
                            myWalletActivityAble.setEnabledTrue();
                            break;
                        case "3":
                            myWalletActivityAble.setEnabledFalse();
                            break;
                    }
                    myWalletActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myWalletActivityAble.showToast("网络不给力，请检查网络设置");
                    myWalletActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    private Handler bankHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    BankResult bankResult = (BankResult) msg.obj;
                    myWalletActivityAble.hideLoadingCircle();
                    // Both a "0" status and a non-empty bank name are required for sendBankTrue; a
                    // "0" reply with an empty name still goes to sendBankFalse and shows the
                    // server's message.
                    if (bankResult.getStatus().equals("0") && !TextUtils.isEmpty(bankResult.getResult().getBankName())) {
                        myWalletActivityAble.sendBankTrue();
                    } else {
                        myWalletActivityAble.sendBankFalse();
                        myWalletActivityAble.showToast(bankResult.getMessage());
                    }
                    break;
                case 102:
                    myWalletActivityAble.hideLoadingCircle();
                    // A network failure also reports sendBankFalse, so the view gets a bank result
                    // on every reply.
                    myWalletActivityAble.sendBankFalse();
                    myWalletActivityAble.showToast("网络不给力，请检查网络设置");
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
                    MyPageInfo myPageInfo = (MyPageInfo) msg.obj;
                    // Unlike MyPagePresenter, no profile fields are set here; the entity goes
                    // straight to sendEntity.
                    if (myPageInfo.getStatus().equals("0")) {
                        myWalletActivityAble.sendEntity(myPageInfo);
                    } else {
                        myWalletActivityAble.showToast(myPageInfo.getMessage());
                    }
                    myWalletActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myWalletActivityAble.hideLoadingCircle();
                    myWalletActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };

    public MyWalletPresenter(MyWalletActivityAble myWalletActivityAble) {
        this.myWalletActivityAble = myWalletActivityAble;
        myPageModelAble = new MyPageModel();
        payPassWordModelAble = new PayPassWordModel();
        bankModelAble = new BankModel();
        checkIdCardStateModelAble=new CheckIdCardStateModel();
    }

    public void getPayPass(Context context, String personalid) {
        myWalletActivityAble.showLoadingCircle();
        payPassWordModelAble.judgePayPWD(context, personalid, payPassHandler);
    }

    /**
     * Does not show the loading circle itself, although bankHandler hides it on either reply.
     */
    public void getBank(Context context, String personalid) {
        bankModelAble.getBank(context, personalid, bankHandler);
    }

    /**
     * Reuses the profile request of MyPageModel; the reply reaches the view through retHandler's
     * sendEntity.
     */
    public void getMoney(Context context, String personalid) {
        myWalletActivityAble.showLoadingCircle();
        myPageModelAble.getNameOrPhone(personalid, context, retHandler);
    }

    /**
     * 获取是否已经填写了身份证信息
     *
     * @param context
     */
    public void queryIdentityCard(final Context context, final Intent intent) {
        // The shipper id is read from SpUtils rather than taken from a parameter, and the fixed
        // type "shipper" is sent with it.
        String shipperId = SpUtils.getShipperId(context);
        checkIdCardStateModelAble.queryIdentityCard(context, shipperId, "shipper", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response text is parsed with Gson into SendNoResult; only its status decides
                // between the dialog and starting the caller's intent.
                SendNoResult sendNoResult=new Gson().fromJson(s,SendNoResult.class);
                if(sendNoResult.getStatus().equals("0")){//没填写身份证
                    myWalletActivityAble.showNoIdCardDialog();
                }else{
                    context.startActivity(intent);
                }
            }

            // Cancel and finish are ignored. A failed request does not open the intent but tells
            // the user.
            @Override
            public void onError(Throwable throwable, boolean b) {
                myWalletActivityAble.showToast("网络不给力，请检查网络设置");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
