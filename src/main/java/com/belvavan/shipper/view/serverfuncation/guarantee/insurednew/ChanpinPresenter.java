/*
 * Loads product data for the insurance form. getCarousel shows loading, has ChanpinModel make the
 * request with the given code and id, then parses the JSON reply into ChanpinEntity. Status "0"
 * passes the entity to SetChanpin; any other status shows the server's message as a toast. A
 * network error shows a fixed toast. Loading is hidden in every outcome and again in onFinished,
 * so the view gets more than one hide call per request.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.ChanpinEntity;

import org.xutils.common.Callback;

public class ChanpinPresenter{

    private InsureActivityAble insureActivityAble;
    private ChanpinModelAble chanpinModelAble;
    public ChanpinPresenter(InsureActivityAble insureActivityAble){
        this.insureActivityAble = insureActivityAble;
        // The model is fixed here, so the request always goes through ChanpinModel.
        chanpinModelAble = new ChanpinModel();
    }

    public  void getCarousel(String code ,String id){
        insureActivityAble.showLoading();
        chanpinModelAble.getCode(code,id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ChanpinEntity chanpinEntity= new Gson().fromJson(result, ChanpinEntity.class);
                insureActivityAble.hideLoading();
                // Only the exact string "0" counts as success; any other status shows its message
                // instead of filling the view.
                if (chanpinEntity.getStatus().equals("0")){
                    insureActivityAble.SetChanpin(chanpinEntity);
                }else {
                    insureActivityAble.showToast(chanpinEntity.getMessage());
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
