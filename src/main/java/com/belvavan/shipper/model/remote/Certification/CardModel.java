/*
 * Uploads the front and back identity-card images for a person as one multipart POST, handing the
 * caller's callback straight to HttpUtils so every result and error goes to that callback.
 */
package com.belvavan.shipper.model.remote.Certification;

import android.content.Context;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CardModel implements CardModelAble {

    @Override
    public void uploadIdentityCard(Context context, String personid, String personType, String cardFront, String cardBack, Callback.CommonCallback commonCallback) {
        String url = ApiUrl.BASE_API_V1_MESSAGE + "/uploadIdentityCard";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("personid", personid);
        map.put("personType", personType);
        // new File throws NullPointerException on a null path, so a missing image path fails here,
        // before any request starts.
        map.put("cardFront", new File(cardFront));
        map.put("cardBack", new File(cardBack));
        HttpUtils.sendFilePost(url, map, commonCallback);

    }
}
