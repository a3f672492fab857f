/*
 * Sends yellow-page requests to the server using the shared HttpUtils request builders. Results
 * come back only through the Callback passed in, so neither method returns data. addYellowPage
 * posts form fields to the add endpoint and, when picture paths are given, adds each path's scaled
 * image as a file part. getTags sends a plain GET for the tag list.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.content.Context;
import android.net.Uri;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.PhotoUtil;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class YellowPageEditModel implements YellowPageEditModelAble {
    @Override
    public void addYellowPage(Context c, String personalType, String personid, String firm, String isTop, String money, String goodsType, String days, String origin, String importantDestination, String unimportantDestination, String businessPhone, String business, String id, String feature, String contacts, String deleteImg, String[] picturePathes, Callback ownerDetailModelCallBack) {
        // Both endpoints are built on ApiUrl.BASE_API_APP, so changing the base address moves both
        // of them.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/addYellowpages");
        if(picturePathes!=null) {
            for (int i = 0; i < picturePathes.length; i++) {
                String key = "picture" + String.valueOf(i);
                File file = new File(picturePathes[i]);
                if (file.exists()) {
                    HttpUtils.postJson().addFile(key, key, file);
                }

            }
        }
        // Keys are the original path strings and values are the files PhotoUtil.scal returns for
        // them. Two equal paths collapse into one entry, so the upload then carries one file for
        // both.
        Map<String,File> filemaps = new HashMap<>();

        if(picturePathes!=null) {
            for (String path : picturePathes) {
                filemaps.put(path, PhotoUtil.scal(Uri.parse(path)));
            }
        }
        // A null or empty array takes the else branch and sends only form fields. With two
        // distinct paths, the map holds two entries that are sent under the "files" part name.
        if(picturePathes!=null&&picturePathes.length>0) {
            HttpUtils.postJson()
                    .addParams("personalType",personalType)
                    .addParams("personalType", personalType)
                    .addParams("personid", personid)
                    .addParams("firm", firm)
                    .addParams("goodsType", goodsType)
                    .addParams("origin", origin)
                    .addParams("importantDestination", importantDestination)
                    .addParams("unimportantDestination", unimportantDestination)
                    .addParams("businessPhone", businessPhone)
                    .addParams("business", business)
                    .addParams("id", id)
                    .addParams("feature", feature)
                    .addParams("contacts", contacts)
                    .addParams("deleteImg", deleteImg)
            .files("files",filemaps)
            .url(url)
            .build().execute(ownerDetailModelCallBack);
        }else{
            // Same form fields as above but with no file part, so nothing from picturePathes
            // reaches this request.
            HttpUtils.postJson()
                    .addParams("personalType", personalType)
                    .addParams("personid", personid)
                    .addParams("firm", firm)
                    .addParams("goodsType", goodsType)
                    .addParams("origin", origin)
                    .addParams("importantDestination", importantDestination)
                    .addParams("unimportantDestination", unimportantDestination)
                    .addParams("businessPhone", businessPhone)
                    .addParams("business", business)
                    .addParams("id", id)
                    .addParams("feature", feature)
                    .addParams("contacts", contacts)
                    .addParams("deleteImg", deleteImg)
                    .url(url)
                    .build().execute(ownerDetailModelCallBack);
        }
    }

    /**
     * Fetches the tag list with a GET request, and the response is delivered only to the callback.
     */
    @Override
    public void getTags(Context c, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/yellowpages/yellowpages/tags");

        HttpUtils.getJson()
                .url(url)
                .build()
                .execute(callback);

    }
}
