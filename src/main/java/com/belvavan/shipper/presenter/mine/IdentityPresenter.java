/*
 * Gates opening a screen on an ID-card status check for the logged-in account. queryIdentityCard
 * sends the stored "personalid" with the role "shipper". When the reply comes back, it either asks
 * the view for its no-ID-card dialog or starts the Intent the caller passed in.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.idcard.CheckIdCardStateModel;
import com.belvavan.shipper.model.remote.idcard.CheckIdCardStateModelAble;
import com.belvavan.shipper.utils.SpUtils;

import org.xutils.common.Callback;

public class IdentityPresenter {
    private CheckIdCardStateModelAble checkIdCardStateModelAble;
    private IdentityPresenterAble identityPresenterAble;
    public IdentityPresenter(IdentityPresenterAble identityPresenterAble){
        this.identityPresenterAble = identityPresenterAble;
        checkIdCardStateModelAble = new CheckIdCardStateModel();
    }

    /**
     * 请求判断身份证状态
     */
    public void queryIdentityCard(final Context context, final Intent intent){
        String uid = SpUtils.getID(context,"personalid");
        checkIdCardStateModelAble.queryIdentityCard(context, uid, "shipper",new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SendNoResult result = new Gson().fromJson(s,SendNoResult.class);
                // Status "0" leads to the dialog, so the caller's Intent is started only after a
                // non-zero status.
                if(result.getStatus().equals("0")){
                    identityPresenterAble.showNoIdCardDialog();
                }else{
                    context.startActivity(intent);
                }
            }

            // On error or cancel nothing is shown and the Intent is not started.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
