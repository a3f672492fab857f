/*
 * Network side of the yellow-page edit screen. addYellowPage puts the entry fields and any
 * existing local picture files into one map and posts it with HttpUtils.sendFilePost to the add
 * endpoint. getTags issues a GET to the tags endpoint. Both report back through the caller's
 * xUtils CommonCallback.
 */
package com.belvavan.shipper.view.mine.yellowpages.edit;

import android.content.Context;

import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.utils.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class YellowPageEditModel implements YellowPageEditModelAble{
    @Override
    public void addYellowPage(Context context, String personalType, String personid, String firm, String isTop, String money, String goodsType, String days, String origin, String importantDestination, String unimportantDestination, String businessPhone, String business, String id, String feature, String contacts, String deleteImg, String[] picturePathes, Callback.CommonCallback callback) {
        String url = ApiUrl.BASE_API_V1_REST + "/public/v1/yellowpages/addYellowpages";
        Map<String, Object> map = new HashMap<>();
        map.put("personalType", personalType);
        map.put("personid", personid);
        map.put("firm", firm);
        map.put("isTop", isTop);
        map.put("money", money);
        map.put("goodsType", goodsType);
        map.put("days", days);
        map.put("origin", origin);
        map.put("importantDestination", importantDestination);
        map.put("unimportantDestination", unimportantDestination);
        map.put("businessPhone", businessPhone);
        map.put("business", business);
        map.put("id", id);
        map.put("feature", feature);
        map.put("contacts", contacts);
        map.put("deleteImg", deleteImg);
        // Keys use the array index, not a count of files added, and paths whose file does not
        // exist are skipped. For example, paths [a, b, c] with b missing give only picture0 and
        // picture2. A null array adds no pictures.
        if (picturePathes != null) {
            for (int i = 0; i < picturePathes.length; i++) {
                String key = "picture" + String.valueOf(i);
                File f = new File(picturePathes[i]);
                if (f.exists()) map.put(key, f);
            }
        }
        HttpUtils.sendFilePost(url, map, callback);

    }

    @Override
    public void getTags(Context context, Callback.CommonCallback callback) {
        String tagsUrl = ApiUrl.BASE_API_V1_REST + "/public/v1/yellowpages/tags";
        // No query parameters are sent with the tag request.
        HttpUtils.sendGet(tagsUrl, null, callback);
    }
}
