package com.belvavan.shipper.shipper.home.invitation;

import com.zhy.http.okhttp.callback.Callback;

/**
 * Fetches invitation data for a user id and reports it through the given callback.
 */
public interface InvitationModelAble {
     void getH5Info(String userid, Callback callback);
}
