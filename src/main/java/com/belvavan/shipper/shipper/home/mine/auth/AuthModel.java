/*
 * Builds the certification HTTP requests against the app API and hands each response to a Callback
 * from the caller, keeping no state of its own. auth sends one POST with the form values and any
 * chosen images as files. The other three methods send GETs that load earlier data, query a user's
 * status and check a company name.
 */
package com.belvavan.shipper.shipper.home.mine.auth;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 认证
 */

public class AuthModel implements AuthModelAble {
    @Override
    public void auth(String longitude,
                     String latitude,
                     String positiontype,
                     String prov,
                     String city,
                     String country,
                     String shipperid,
                     String companyName,
                     String address,
                     String name,
                     String phone,
                     String identityNum,
                     String cardFrontPath,
                     String cardBackPath,
                     String licensePath, Callback callback) {

        // Only non-empty paths are added, so a call without new photos sends the fields alone. For
        // example, a front and a licence path with an empty back path give two entries,
        // cardFront.jpg and license.jpg. new File only wraps the path and does not check that it
        // exists.
        Map<String, File> map = new HashMap<>();
        if (!TextUtils.isEmpty(cardFrontPath)) {
            File cardFront = new File(cardFrontPath);
            map.put("cardFront.jpg", cardFront);
        }
        if (!TextUtils.isEmpty(cardBackPath)) {
            File cardBack = new File(cardBackPath);
            map.put("cardBack.jpg", cardBack);
        }
        if (!TextUtils.isEmpty(licensePath)) {
            File file = new File(licensePath);
            map.put("license.jpg", file);
        }

        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/hzuser/authentication");
        // The text values and the file map go in one request, with the files under the photo
        // field; the result arrives in callback.
        HttpUtils.postJson()
                .url(url)
                .addParams("longitude", longitude)
                .addParams("latitude", latitude)
                .addParams("positiontype", positiontype)
                .addParams("prov", prov)
                .addParams("city", city)
                .addParams("country", country)
                .addParams("shipperid", shipperid)
                .addParams("companyName", companyName)
                .addParams("address", address)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("identityNum", identityNum)
                .files("photo", map)
                .build()
                .execute(callback);

    }

    @Override
    public void getAuthInfo(String personid, Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/hzuser/getAuthcationData");
        HttpUtils.getJson()
                .url(url)
                .addParams("personid", personid)
                .build()
                .execute(callback);

    }

    @Override
    public void checkAuthState(String userid, String type, Callback callback) {
        // Queries the user status path with userid and type as query parameters, both sent exactly
        // as given.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/queryUserStatus");
        HttpUtils.getJson()
                .url(url)
                .addParams("userid", userid)
                .addParams("type", type)
                .build()
                .execute(callback);

    }


    @Override
    public void validationCompany(String companyName, Callback callback) {
        // Sends only the company name; unlike the other paths in this class, this one ends in .do,
        // so it has to be kept exactly as written.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/queryCompanyNameIfExists.do");
        HttpUtils.getJson().url(url).addParams("companyName", companyName).build().execute(callback);
    }
}
