/*
 * Reports a paid insurance policy by sending a PUT to the successfulPayment endpoint with the
 * policy id and memberType "1".
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class AffirmModle implements AffirmModleAble{

    @Override
    public void getId(String s,Callback.CommonCallback commonCallback) {
        String Url = ApiUrl.BASE_API_URL_PUBLIC_V1+"/insurance/successfulPayment";
        Map<String,String> map = new HashMap<>();
        map.put("policyId",s);
        map.put("memberType","1");
        // The caller's callback receives the raw response; parsing is left to the presenter.
        HttpUtils.sendPut(Url,map,commonCallback);
    }
}
