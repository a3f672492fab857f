/*
 * Contract for sending an insurance query whose reply comes back through the given Handler.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.content.Context;
import android.os.Handler;

public interface GuaranteeModelAble {
    //发送保险保障请求
    void sendGuaranteeWeb(Context context,String type,String code,Handler handler);
}
