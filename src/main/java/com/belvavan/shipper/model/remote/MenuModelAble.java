/*
 * Declares one request taking a Context, a user id and Handler.
 */
package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

public interface MenuModelAble {


    void getCoast(final Context context, String userId, Handler handler);

}
