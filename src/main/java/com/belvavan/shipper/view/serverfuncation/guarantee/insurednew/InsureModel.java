/*
 * Submits a new insurance policy by packing the twenty-two string arguments into a form map and
 * posting them to the addPolicy endpoint. No validation or parsing happens here. InsurePresenter
 * supplies the callback and reads the reply.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class InsureModel implements InsureModelAble {
    @Override
    public void getInfo(String externalCode, String productCode, String policyHolder, String insured,
                        String goodsType, String goodsName, String packing, String packagingMethod,
                        String transportType, String loadType, String departure, String destination,
                        String transitPlace, String departureDate, String waybillNumber, String conveyance,
                        String insuranceAmount, String rate, String minimumAmount, String insurancePremium,
                        String memberId, String phoneNum,Callback.CommonCallback callback) {
        String url= ApiUrl.BASE_API_URL_PUBLIC_V1 + "/insurance/addPolicy";
        // Keys are the request parameter names, so renaming one changes what the server receives.
        // A null argument is still stored under its key as a null value; how HttpUtils encodes it
        // is left to HttpUtils.
        Map<String,String> map=new HashMap<>();
        map.put("externalCode",externalCode);
        map.put("productCode",productCode);
        map.put("policyHolder",policyHolder);
        map.put("insured",insured);
        map.put("goodsType",goodsType);
        map.put("goodsName",goodsName);
        map.put("packing",packing);
        map.put("packagingMethod",packagingMethod);
        map.put("transportType",transportType);
        map.put("loadType",loadType);
        map.put("departure",departure);
        map.put("destination",destination);
        map.put("transitPlace",transitPlace);
        map.put("departureDate",departureDate);
        map.put("waybillNumber",waybillNumber);
        map.put("conveyance",conveyance);
        map.put("insuranceAmount",insuranceAmount);
        map.put("rate",rate);
        map.put("insurancePremium",insurancePremium);
        map.put("memberId",memberId);
        map.put("phoneNum",phoneNum);
        // minimumAmount is put last even though it comes before insurancePremium in the parameter
        // list; with a HashMap the insertion order has no effect on the request.
        map.put("minimumAmount",minimumAmount);
        // The result is not returned from this method; the response string reaches the caller only
        // through the supplied callback.
        HttpUtils.sendPost(url,map,callback);
    }
}
