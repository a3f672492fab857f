/*
 * Declares two operations; only setMessage also takes a user id, page number and Handler.
 */
package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

public interface MessageCenterDetailModelAble {


    void setMessageState(Context context, String messageId);

    void setMessage(Context context, String messageId, String userId, String pageNum, Handler handler);
}
