package com.belvavan.shipper.shipper.home.mine.auth;

import com.zhy.http.okhttp.callback.Callback;

/**
 * 认证
 */

public interface AuthModelAble {
    /**
     * Submits the verification form with its photos (local paths; an empty path sends no photo).
     */
    void auth(String longitude, String latitude, String positiontype, String prov, String city, String country,
              String shipperid, String companyName, String address, String name, String phone, String identityNum,
              String cardFrontPath, String cardBackPath, String licensePath, Callback callback);

    /**
     * Loads the data the person submitted before.
     */
    void getAuthInfo(String personid, Callback callback);

    /**
     * Asks the server for the user's verification state.
     */
    void checkAuthState(String userid, String type, Callback callback);

    /**
     * Asks whether the company name is already registered.
     */
    void validationCompany(String companyName, Callback callback);
}
