/*
 * Sends a logo to the yellow-pages uploadLogo endpoint through HttpUtils.sendFilePost. The file at
 * logoPath goes under "logo", together with the record id and the person id, and the server reply
 * reaches the passed callback.
 */
package com.belvavan.shipper.view.mine.yellowpages.logo;

import android.content.Context;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class YellowLogoModel implements YellowLogoModelAble {
    @Override
    public void upLoadLogo(Context context, String personId, String id, String logoPath, Callback.CommonCallback commonCallback) {
        String url = ApiUrl.BASE_API_V1_REST + "/public/v1/yellowpages/uploadLogo";
        Map<String,Object>map = new HashMap<>();
        File file = new File(logoPath);
        map.put("logo",file);
        map.put("id",id);
        map.put("personid",personId);
        HttpUtils.sendFilePost(url,map,commonCallback);
    }
}
