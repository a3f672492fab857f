/*
 * Loads the user's bank cards into the list screen and relays the user's pick back to the view.
 * The adapter is created once, on the first getBankList call, and attached to the view's list, so
 * later calls only replace its rows. Every call sends a new bank list request. The presenter
 * registers itself as the adapter's item listener, so a picked card goes to the view's gotonext.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.banklist;

import com.belvavan.shipper.shipper.adapter.WithdrawBanklistAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.WithDrawCashModel;
import com.belvavan.shipper.shipper.home.mine.wallet.withdrawcash.WithDrawCashModelAble;
import com.belvavan.shipper.shipper.network.MyCallback;

import java.util.ArrayList;

public class BankListPresenter extends MainPresenter<BankListActivityAble> implements WithdrawBanklistAdapter.WithdrawBankOnItemCheckClickListener {

    private WithdrawBanklistAdapter adapter;


    public void getBankList(String userId,String typebank) {
            // Because the adapter is built only once, the typebank from the first call is kept and
            // any later typebank is ignored.
            if (adapter == null) {
                adapter = new WithdrawBanklistAdapter(new ArrayList(),typebank);
                adapter.setOnBankListItemClickListener(this);
                getMvpView().getbanklistXRV().setAdapter(adapter);
            }
            WithDrawCashModelAble withDrawCashModelAble = new WithDrawCashModel();

            withDrawCashModelAble.getBankList(userId, new MyCallback<BankResult>() {
                @Override
                public void onSuccessed(BankResult result, int id) {
                    if (isViewAttached()) {
                        // Success replaces all rows with result.getResult(); a failure only shows
                        // a message and leaves the earlier rows in place.
                        adapter.update(result.getResult());
                    }
                }

                @Override
                public void onFailed(String msg, int id) {
                    if (isViewAttached()) {
                        getMvpView().showMsg(msg);
                    }
                }
            });

    }


    @Override
    public void onBankListItemCheckClick(BankResult.ResultBean dataBean) {
        //去提现页面
        getMvpView().gotonext(dataBean);

    }
}
