/*
 * Links a WalletPayUtilsAble view to a WalletPayUtilsModel. getPayPwds shows loading, sends the
 * request, and maps the reply's status to view calls. Status "25" reports false through isStart
 * and shows the message. "2" and "14" only show the message, and any other status reports true.
 */
package com.belvavan.shipper.shipper.pay.walletpay;

import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class WalletPayUtilsPresenter {
    private WalletPayUtilsAble walletPayUtilsAble;
    private WalletPayUtilsModelAble walletPayUtilsModelAble;
    public WalletPayUtilsPresenter(WalletPayUtilsAble walletPayUtilsAble) {
        this.walletPayUtilsAble=walletPayUtilsAble;
        walletPayUtilsModelAble=new WalletPayUtilsModel();
    }
    public void getPayPwds( String personnalId, String payPwd)
    {
        walletPayUtilsAble.showLoading();
        // Loading is hidden on failure and after every handled reply. onSuccessed does nothing, so
        // only onSuccess drives the view.
        walletPayUtilsModelAble.getPayPwd(personnalId, payPwd, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {

            }

            @Override
            public void onFailed(String msg, int id) {
                walletPayUtilsAble.hideLoading();
            }

            @Override
            public void onSuccess(BaseEntity result, int id) {
                // Status strings are compared exactly, so a reply with status "7" falls to the
                // last branch and calls isStart(true).
                if(result.getStatus().equals("25"))
                {
                    walletPayUtilsAble.isStart(false);
                    walletPayUtilsAble.showMsg(result.getMessage());
                }
                else if(result.getStatus().equals("2"))
                {
                   walletPayUtilsAble.showMsg(result.getMessage());
                }
                else if(result.getStatus().equals("14"))
                {
                    walletPayUtilsAble.showMsg(result.getMessage());
                }
                else
                {
                    walletPayUtilsAble.isStart(true);
                }
                walletPayUtilsAble.hideLoading();
            }
        });
    }

}
