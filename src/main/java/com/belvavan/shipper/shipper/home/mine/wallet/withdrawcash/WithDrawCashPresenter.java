/*
 * Runs the withdrawal screen's logic by checking input, calling WithDrawCashModel and pushing
 * results back to the view. Every callback checks isViewAttached before it touches the view, so a
 * response that arrives after the view is gone is dropped. Password verification shows a loading
 * indicator and, when the status is "0", passes both amounts to the view's donext. The rate query
 * returns its result together with the amount that was asked about.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.WithDrawEntity;
import com.belvavan.shipper.shipper.entity.WithDrawRate;
import com.belvavan.shipper.shipper.network.MyCallback;

public class WithDrawCashPresenter extends MainPresenter<WithDrawCashActivityAble> {

    private WithDrawCashModelAble withDrawCashModelAble;

    public WithDrawCashPresenter() {
        this.withDrawCashModelAble = new WithDrawCashModel();
    }

    /**
     * The amount is checked before the card number, so if both are empty only the amount message
     * shows. No request is sent in either case; personalid and withdrawmoney are not checked.
     */
    public void withdrawcash(String personalid, String bankCardNum, String money, String withdrawmoney)
    {if(TextUtils.isEmpty(money)){
        getMvpView().showMsg("请输入提现金额");
    }else if (TextUtils.isEmpty(bankCardNum)){
        getMvpView().showMsg("请输入提现卡号");
    }else {
        withDrawCashModelAble.withdrawcash(personalid, bankCardNum, money, withdrawmoney, new MyCallback<WithDrawEntity>() {
            @Override
            public void onSuccessed(WithDrawEntity result, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(result.getMessage());
                    // On success the server's message is shown and the view's goback is called.
                    getMvpView().goback();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }
    }

    public void getBankList(String userId){
        withDrawCashModelAble.getBankList(userId, new MyCallback<BankResult>() {
            @Override
            public void onSuccessed(BankResult result, int id) {
                if (isViewAttached()){
                    // The whole BankResult goes to setFirstBank, and the view decides which card
                    // to show.
                    getMvpView().setFirstBank(result);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }

    public void getPayPwds(String personnalId, String payPwd,String  final_money,String money){
        // This call has no isViewAttached check, unlike the callbacks, so it expects a view to be
        // attached when invoked.
        getMvpView().showLoading();
        withDrawCashModelAble.getPayPwd(personnalId, payPwd, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {

            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()){
                    // On failure the loading indicator is hidden but no message is shown.
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseEntity result, int id) {
                if (isViewAttached()){
                    getMvpView().hideLoading();
                    // Only status "0" moves on to donext; any other status just shows the server's
                    // message, and the withdrawal goes no further.
                    if (result.getStatus().equals("0")){
                        getMvpView().showMsg(result.getMessage());
                        getMvpView().donext(final_money,money);
                    }else {
                        getMvpView().showMsg(result.getMessage());
                    }
                }
            }
        });

    }

    /**
     * money is final so the callback can hand it to the view along with the rate.
     */
    public void getwithdrawrate(String personalid, final String money,String  usertype, String cardnum){
        withDrawCashModelAble.getwithdrawrate(personalid, money, usertype, cardnum, new MyCallback<WithDrawRate>() {
            @Override
            public void onSuccessed(WithDrawRate result, int id) {
                if (isViewAttached()){
                    getMvpView().afterGetWithDrawRate(result,money);
                }
            }

            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }

}
