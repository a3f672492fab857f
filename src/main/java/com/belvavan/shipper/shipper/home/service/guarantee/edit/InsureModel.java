/*
 * Submits a new insurance policy to the server. It builds the endpoint from the app API base URL
 * and posts every form value as a named JSON parameter. The outcome is handed to the callback the
 * caller supplies, and nothing is kept in the model between calls.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.edit;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

/**
 * 提交保单信息
 */
public class InsureModel extends MainModel implements InsureModelAble{
    /**
     * Every argument is forwarded unchanged under a key spelled like its parameter name, with no
     * checks or conversion here. Values such as insuranceAmount, rate and insurancePremium arrive
     * as strings and are sent as strings. A caller that swaps two of the many same-typed arguments
     * gets no error, only wrong data on the server.
     */
    @Override
    public void getInfo(String externalCode, String productCode, String policyHolder,
                        String insured, String goodsType, String goodsName, String packing,
                        String packagingMethod, String transportType, String loadType, String departure,
                        String destination, String transitPlace, String departureDate, String waybillNumber,
                        String conveyance,String insuranceAmount, String rate, String minimumAmount,
                        String insurancePremium, String memberId,String phoneNum,String orderid,String taxpayerRegNum,
                        String holderCertNo,String insureCertNo,String trailerNo,String departurecode,String destinationcode,
                        Callback callback) {
        // The fixed path is joined to the configured base, so changing the base address moves this
        // call as well.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP,
                "/common/insurance/addPolicy");
        // Each parameter becomes one JSON field, in the order listed. The request is built only
        // after url is set, and execute hands the result or failure to callback.
        HttpUtils.postJson()
                .addParams("departurecode",departurecode)
                .addParams("destinationcode",destinationcode)
                .addParams("trailerNo",trailerNo)
                .addParams("insureCertNo",insureCertNo)
                .addParams("holderCertNo",holderCertNo)
                .addParams("taxpayerRegNum",taxpayerRegNum)
                .addParams("externalCode", externalCode)
                .addParams("productCode", productCode)
                .addParams("policyHolder", policyHolder)
                .addParams("insured", insured)
                .addParams("goodsType", goodsType)
                .addParams("goodsName",goodsName)
                .addParams("packing",packing)
                .addParams("packagingMethod",packagingMethod)
                .addParams("transportType", transportType)
                .addParams("loadType", loadType)
                .addParams("departure", departure)
                .addParams("destination", destination)
                .addParams("transitPlace", transitPlace)
                .addParams("departureDate", departureDate)
                .addParams("waybillNumber", waybillNumber)
                .addParams("conveyance", conveyance)
                .addParams("insuranceAmount",insuranceAmount)
                .addParams("rate", rate)
                .addParams("insurancePremium", insurancePremium)
                .addParams("memberId", memberId)
                .addParams("phoneNum", phoneNum)
                .addParams("minimumAmount", minimumAmount)
                .addParams("orderid", orderid)
                .url(url)
                .build().execute(callback);
    }

}
