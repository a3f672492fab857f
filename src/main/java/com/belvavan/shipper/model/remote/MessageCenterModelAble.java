/*
 * Declares one call taking message id, user id, page number and Handler.
 */
package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

public interface MessageCenterModelAble {


 void getMessage(final Context context, String messageId, String userId, String pageNum, Handler handler);
}
