/*
 * Loads data for the insurance form and hands it to the view. getCarousel shows loading, has
 * BiaodiModel make the request with the given code and id, then parses the JSON reply into
 * BiaodiEntity. Status "0" passes the entity to SetBiaodi; any other status shows the server's
 * message as a toast. A network error shows a fixed toast. Loading is hidden in every outcome and
 * again in onFinished.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.BiaodiEntity;

import org.xutils.common.Callback;

public class BiaodiPresenter{

    private InsureActivityAble insureActivityAble;
    private BiaodiModelAble biaodiModelAble;
    public BiaodiPresenter(InsureActivityAble insureActivityAble){
        this.insureActivityAble = insureActivityAble;
        // The model is fixed here, so the request always goes through BiaodiModel.
        biaodiModelAble = new BiaodiModel();
    }

    public  void getCarousel(String code ,String id){
        insureActivityAble.showLoading();
        biaodiModelAble.getCode(code,id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BiaodiEntity carousel= new Gson().fromJson(result, BiaodiEntity.class);
                insureActivityAble.hideLoading();
                // Only the exact string "0" counts as success; any other status, such as "1",
                // shows its message instead of filling the view.
                if (carousel.getStatus().equals("0")){
                    insureActivityAble.SetBiaodi(carousel);
                }else {
                    insureActivityAble.showToast(carousel.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                insureActivityAble.showToast("网络不给力，请检查网络设置");
                insureActivityAble.hideLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                insureActivityAble.hideLoading();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after every outcome, so loading is hidden a second time
                // here.
                insureActivityAble.hideLoading();

            }
        });
    }
}
