/*
 * Confirms an insurance payment and drives the insurance view from the result. getCarousel shows
 * loading, has AffirmModle send the policy id, then parses the JSON reply into SendNoResult.
 * Status "0" shows a success message and calls StartActivity; any other status shows the server's
 * message. A network error shows a fixed message. hideLoading is called in every outcome and again
 * in onFinished, so the view must accept repeated hide calls.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivityAble;

import org.xutils.common.Callback;

public class AffirmPresenter{

    private InsureActivityAble InsureActivityAble;
    private AffirmModleAble ModleAble;
    public AffirmPresenter(InsureActivityAble InsureActivityAble){
        this.InsureActivityAble = InsureActivityAble;
        // The model is fixed here, so every instance sends through AffirmModle.
        ModleAble = new AffirmModle();
    }

    public  void getCarousel(String id){
        InsureActivityAble.showLoading();
        ModleAble.getId(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendNoResult sendNoResult= new Gson().fromJson(result, SendNoResult.class);
                InsureActivityAble.hideLoading();
                // Only the exact string "0" counts as success; for example a reply with status "1"
                // shows its message and never reaches StartActivity.
                if (sendNoResult.getStatus().equals("0")){
                    InsureActivityAble.showMsg("支付成功");
                    InsureActivityAble.StartActivity();
                }else {
                    InsureActivityAble.showMsg(sendNoResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                InsureActivityAble.showMsg("网络不给力，请检查网络设置");
                InsureActivityAble.hideLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                InsureActivityAble.hideLoading();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so loading is hidden a
                // second time here.
                InsureActivityAble.hideLoading();

            }
        });
    }
}
