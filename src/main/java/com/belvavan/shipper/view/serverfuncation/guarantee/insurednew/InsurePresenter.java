/*
 * Drives policy submission for the insurance screen. It shows the loading indicator, forwards
 * every form field to InsureModel, parses the JSON reply into a PolicyEntity, and then either
 * hands the entity to the view or toasts the server's message. Transport errors show a fixed
 * network toast. Success, error and cancel each hide the indicator, and onFinished hides it again,
 * so hideLoading can run twice for one request.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.PolicyEntity;

import org.xutils.common.Callback;

public class InsurePresenter {

    private InsureActivityAble insureActivityAble;
    private InsureModelAble    insureModelAble;

    public InsurePresenter(InsureActivityAble insureActivityAble) {
        this.insureActivityAble = insureActivityAble;
        // The model is built here rather than passed in, so every presenter owns its own
        // InsureModel.
        insureModelAble = new InsureModel();
    }


    public void getInfos(String externalCode,String productCode, String policyHolder, String insured, String goodsType,
                         String goodsName, String packing, String packagingMethod, String transportType,
                         String loadType, String departure, String destination, String transitPlace,
                         String departureDate, String waybillNumber, String conveyance,
                         String insuranceAmount, String rate, String minimumAmount, String insurancePremium,
                         String memberId, String phoneNum) {
        insureActivityAble.showLoading();
        insureModelAble.getInfo(externalCode,productCode, policyHolder, insured, goodsType, goodsName, packing,
                packagingMethod, transportType, loadType, departure, destination, transitPlace,
                departureDate, waybillNumber, conveyance, insuranceAmount, rate, minimumAmount,
                insurancePremium, memberId, phoneNum, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        PolicyEntity entity = new Gson().fromJson(o, PolicyEntity.class);
                        insureActivityAble.hideLoading();
                        // Status "0" means the policy was created and the entity goes to the view.
                        // Any other value, such as "1", shows the server's message instead.
                        if (entity.getStatus().equals("0")) {
                            insureActivityAble.setInfo(entity);
                        } else {
                            insureActivityAble.showToast(entity.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // Every transport failure gets the same network-trouble toast, whatever
                        // the throwable is.
                        insureActivityAble.showToast("网络不给力，请检查网络设置");
                        insureActivityAble.hideLoading();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {
                        insureActivityAble.hideLoading();
                    }

                    @Override
                    public void onFinished() {
                        // This runs after success, error or cancel, so the indicator ends up
                        // hidden even if an earlier branch did not reach its own hideLoading call.
                        insureActivityAble.hideLoading();
                    }
                });
    }
}
