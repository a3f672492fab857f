/*
 * Upload contract between the logo presenter and its model; the callback receives the server's
 * reply or the failure.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.logo;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface YellowLogoModelAble extends MainModelAble {
    void upLoadLogo(Context context, String personId, String id, String logoPath, Callback callback);
}
