/*
 * Acts as the view side of a pay-password check. isSetting stores the context and dialog, creates
 * a progress dialog and starts the request through a new WalletPayUtilsPresenter. The presenter
 * then calls back into the loading, message and isStart methods here.
 */
package com.belvavan.shipper.shipper.pay.walletpay;

import android.content.Context;
import android.widget.Toast;

import com.belvavan.shipper.base.view.ProgressDialog;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class WalletPayUtils implements WalletPayUtilsAble {
    private Context context;
    private OfferMoneyDialog offerMoneyDialog;
    WalletPayUtilsPresenter walletPayUtilsPresenter;
    protected ProgressDialog progressDialog;
    private String payPwd="";
    private boolean  isstart=false;
    /**
     * Call this before the other methods, since context and progressDialog are only assigned here.
     */
    public void isSetting(Context context, OfferMoneyDialog offerMoneyDialog)
    {
        this.context=context;
        this.offerMoneyDialog=offerMoneyDialog;
        progressDialog=new ProgressDialog(context);
        doPresenter();
    }
    public void doPresenter(){
        walletPayUtilsPresenter=new WalletPayUtilsPresenter(this);
        walletPayUtilsPresenter.getPayPwds(SpDataUtils.getUserId(context),payPwd);
    }

    /**
     * Records the presenter's verdict; it stays false until a reply sets it.
     */
    @Override
    public void isStart(boolean isstart) {
        this.isstart=isstart;
    }

    @Override
    public void showLoading(String msg) {
        progressDialog.show(msg);
    }

    @Override
    public void showLoading() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing())
            progressDialog.hide();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
}
