/*
 * Fetches the wallet through MyWalletModel. On success it pushes the balance, wallet record and
 * name to the view and saves the pay-password flag in SpDataUtils.
 */
package com.belvavan.shipper.shipper.home.mine.wallet;

import android.content.Context;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.MyWallet;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class MyWalletPresenter extends MainPresenter<MyWalletActivityAble> {

    MyWalletModelAble myWalletModelAble=new MyWalletModel();

    /**
     * 获取钱包金额
     */

    public void getWalletMoney(final Context mContext,String personalid){

        myWalletModelAble.getWalletMoney(personalid, new MyCallback<MyWallet>() {
            @Override
            public void onSuccessed(MyWallet result, int id) {
                if(!isViewAttached())
                    return;

                    // The screen and the stored pay-password flag are updated only when a balance
                    // is present; a response without one leaves both unchanged.
                    if (result.getResult().getBalance() != null) {
                        getMvpView().showMoney(result.getResult().getBalance());
                        getMvpView().showWalletId(result);
                        getMvpView().showpersionname(result.getResult().getName());
                        SpDataUtils.putIsSetPayPwd(mContext,result.getResult().isFlag());

                    }
            }

            @Override
            public void onFailed(String msg, int id) {


            }
        });
    }





}
