/*
 * Uploads the front and back images of the shipper's identity card. uploadIdentityCard reads the
 * shipper id from SpUtils, shows loading, and calls CardModel with an xUtils CommonCallback. On
 * success, Gson parses the JSON reply into SendNoResult and its message is shown. A status of "0"
 * then closes the screen.
 */
package com.belvavan.shipper.presenter.loginregister.Certification;

import android.content.Context;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.Certification.CardModel;
import com.belvavan.shipper.model.remote.Certification.CardModelAble;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.loginregister.certification.CardActivityAble;

import org.xutils.common.Callback;

public class CardPresenter {

    CardActivityAble cardActivityAble;
    CardModelAble cardModelAble;
    public CardPresenter(CardActivityAble cardActivityAble){
        this.cardActivityAble = cardActivityAble;
        cardModelAble=new CardModel();
    }
    public void uploadIdentityCard(Context context,String front,String back){
        String shipperid= SpUtils.getShipperId(context);
        final String perandtrutype="shipper";
        cardActivityAble.showLoading();
        cardModelAble.uploadIdentityCard(context, shipperid, perandtrutype, front, back, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SendNoResult send=new Gson().fromJson(s,SendNoResult.class);
                cardActivityAble.showToast(send.getMessage());
                if (send.getStatus().equals("0")){
                    cardActivityAble.finishOwn();
                }
                cardActivityAble.hideLoading();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                cardActivityAble.showToast("网络不给力，请检查网络设置");
                cardActivityAble.hideLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {
                cardActivityAble.hideLoading();
            }

            // xUtils calls onFinished after success, error or cancel, so hideLoading can run twice
            // for one request.
            @Override
            public void onFinished() {
                cardActivityAble.hideLoading();
            }
        });
    }
}
