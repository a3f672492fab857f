/*
 * Loads a wallet's bank cards into the attached view and checks a pay password before an unbind.
 * getBank asks BankModel for the list and, while the view is attached, either fills the list
 * through one reused BanklistAdapter or tells the view there are no cards. Tapping an item comes
 * back through onMessageListItemClick. getPayPwds shows a loading state, sends the password, and
 * calls donext only when the server answers with status "0".
 */
package com.belvavan.shipper.shipper.home.mine.wallet.bank;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.BanklistAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class BankPresenter extends MainPresenter<BankActivityAble> implements BanklistAdapter.BankOnItemClickListener {
    /**
     * One model per presenter; every request here goes through it.
     */
    BankModelAble bankModelAble=new BankModel();
    /**
     * Created on the first non-empty result and reused after that, so later loads only update its
     * data; it stays null while results are empty.
     */
    BanklistAdapter adapter;
    public void getBank(Context context, String walletid){
        bankModelAble.getBank(walletid, new MyCallback<BankResult>() {
            @Override
            public void onSuccessed(BankResult result, int id) {
                // Skips all view work if the view has detached before the response arrives.
                if (isViewAttached()) {
                    // Null and empty lists both count as no cards; for example, a result of size 0
                    // goes to hideBankCard.
                    if (result.getResult() != null && result.getResult().size() != 0) {
                        getMvpView().getBankListXRV().setYes();
                        getMvpView().showBank();
                        if (adapter == null) {
                            adapter = new BanklistAdapter(result.getResult());
                            adapter.setOnBankListItemClickListener(BankPresenter.this);
                            getMvpView().getBankListXRV().setAdapter(adapter);

                        } else {
                            adapter.update(result.getResult());
                        }
                    } else {
                        getMvpView().hideBankCard();
                    }

                }
            }

            // A failed list request leaves the view as it was.
            @Override
            public void onFailed(String msg, int id) {

            }
        });

    }
    /**
     * The presenter is registered as the adapter's click listener, so a tapped card goes straight
     * to showBankCard.
     */
    @Override
    public void onMessageListItemClick(BankResult.ResultBean dataBean ) {
      getMvpView().showBankCard(dataBean);
    }

    /**
     * 验证密码
     */
    public void getPayPwds(String personnalId,String payPwd){
        // Loading is shown before the request; both the success path and the failure path hide it
        // again while the view is attached.
        getMvpView().showLoading();
        bankModelAble.getPayPwd(personnalId, payPwd, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {

            }

            @Override
            public void onSuccess(BaseEntity result, int id) {
                if (isViewAttached()) {
                    // Statuses "25" and "14" only show the server message, while "0" also calls
                    // donext. Any other status shows nothing but still ends the loading state.
                    if (result.getStatus().equals("25")) {
                        getMvpView().showMsg(result.getMessage());


                    } else if (result.getStatus().equals("0")) {
                        //密码正确
                        getMvpView().showMsg(result.getMessage());
                        getMvpView().donext();
                    } else if (result.getStatus().equals("14")) {
                        getMvpView().showMsg(result.getMessage());

                    }
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }
}
