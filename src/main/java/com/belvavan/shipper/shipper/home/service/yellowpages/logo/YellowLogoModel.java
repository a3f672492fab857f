/*
 * Sends the chosen logo file and the two ids to the yellow-pages upload endpoint as a request with
 * a file part, and passes the server's reply to the given callback.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.logo;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class YellowLogoModel extends MainModel implements YellowLogoModelAble {
    @Override
    public void upLoadLogo(Context context, String personId, String id, String logoPath, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/uploadLogo");
        Map<String, File> map = new HashMap<>();
        // With an empty path the file map stays empty, and the request still goes out carrying
        // just personid and id.
        if (!TextUtils.isEmpty(logoPath)) {
            File logo = new File(logoPath);
            // The map key is used as the uploaded file's name, so the part is always named
            // "logo.jpg" whatever the local file is called.
            map.put("logo.jpg", logo);
        }
        HttpUtils
                .postJson()
                .files("logo", map)
                .addParams("personid",personId)
                .addParams("id",id)
                .url(url)
                .build()
                .execute(callback);
    }
}
