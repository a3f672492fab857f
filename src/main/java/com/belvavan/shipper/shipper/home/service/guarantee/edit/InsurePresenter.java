/*
 * Connects the insurance form screen to the model that submits the policy. getInfos shows a
 * loading state, then passes all form values to the model. When the reply has status "0", the
 * policy entity goes to the screen; otherwise the server's message is shown. The loading state is
 * hidden on success, on an error status and on a failed request.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.belvavan.shipper.shipper.entity.PolicyEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class InsurePresenter {
    private InsureActivityAble insureActivityAble;
    private InsureModelAble insureModelAble;

    public InsurePresenter(InsureActivityAble insureActivityAble) {
        this.insureActivityAble = insureActivityAble;
        // The model is created here rather than passed in. Every presenter therefore uses a fresh
        // InsureModel that talks to the real endpoint.
        this.insureModelAble = new InsureModel();
    }

    public void getInfos(String externalCode, String productCode, String policyHolder, String insured,
                         String goodsType, String goodsName, String packing, String packagingMethod,
                         String transportType, String loadType, String departure, String destination,
                         String transitPlace, String departureDate, String waybillNumber, String conveyance,
                         String insuranceAmount, String rate,String minimumAmount, String insurancePremium,
                         String memberId,String phoneNum,String orderid,String taxpayerRegNum,String holderCertNo,
                         String insureCertNo,String trailerNo,String departurecode,String destinationcode) {
        // Loading is shown before the request starts. Each callback path below calls hideLoading
        // to close it.
        insureActivityAble.showLoading();
        // Arguments keep the exact order of the model's parameter list, because a swap between
        // these same-typed strings would not be caught at compile time.
        insureModelAble.getInfo( externalCode,  productCode,  policyHolder,  insured,
                 goodsType,  goodsName,  packing,  packagingMethod,
                 transportType,  loadType,  departure,  destination,
                 transitPlace,  departureDate,  waybillNumber,  conveyance,
                 insuranceAmount,  rate,minimumAmount,   insurancePremium,
                 memberId,phoneNum,orderid,taxpayerRegNum, holderCertNo, insureCertNo, trailerNo,departurecode,destinationcode,
                new MyCallback<PolicyEntity>() {
                    @Override
                    public void onSuccessed(PolicyEntity result,int id) {
                        // Only the exact status string "0" counts as success. Any other value,
                        // such as "1", goes to the message branch.
                        if (result.getStatus().equals("0")){
                            insureActivityAble.setInfo(result);
                        }else {
                            insureActivityAble.showMsg(result.getMessage());
                        }
                        // Runs after setInfo or showMsg, so the screen has its result before the
                        // indicator disappears.
                        insureActivityAble.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg,int id) {
                        // A failed request only hides the loading state. msg is not shown to the
                        // user.
                        insureActivityAble.hideLoading();
                    }
                });
    }

}
