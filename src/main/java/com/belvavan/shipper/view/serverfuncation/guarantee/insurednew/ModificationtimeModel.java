/*
 * Sends a policy's new departure date to the updateInsurance endpoint as a PUT with two form
 * fields and passes the raw reply to the caller's callback.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class ModificationtimeModel implements ModificationtimeModelAble {

    @Override
    public void getTime(String insuranceId, String departureDate, Callback.CommonCallback callback) {
        String url = ApiUrl.BASE_API_URL_PUBLIC_V1 + "/insurance/updateInsurance";
        Map<String, String> map = new HashMap<>();
        map.put("insuranceId", insuranceId);
        map.put("departureDate", departureDate);
        // This uses PUT, while policy creation in InsureModel uses POST.
        HttpUtils.sendPut(url, map, callback);
    }
}
