/*
 * Sends the policy list query as an HTTP GET to the public API path /insurance/queryPolicy,
 * passing all six arguments as parameters and leaving the response to the caller's callback.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class MyPolicyModel implements MyPolicyModelAble {
    public MyPolicyModel() {
    }

    @Override
    public void getInfo(String memberId, String betweenDate, String endDate, String insured, String pageCount, String pageNo, Callback.CommonCallback callback) {
        String apiUrl = ApiUrl.BASE_API_URL_PUBLIC_V1+"/insurance/queryPolicy";
        // Each argument goes under a key of the same name, nulls included; HttpUtils.sendGet gets
        // the map as built, and nothing here parses the reply.
        Map<String, String> map = new HashMap<String, String>();
        map.put("memberId",memberId);
        map.put("betweenDate",betweenDate);
        map.put("endDate",endDate);
        map.put("insured",insured);
        map.put("pageCount",pageCount);
        map.put("pageNo",pageNo);
        HttpUtils.sendGet(apiUrl, map, callback);
    }
}
