package com.belvavan.shipper.model.remote.Certification;

import android.content.Context;

import org.xutils.common.Callback;

/**
 * Both card arguments are local file paths, because the implementation wraps them in File objects.
 */
public interface CardModelAble {

    /**
     * @param personid     用户ｉｄ
     * @param personType   司机：1　货主：2
     * @param cardFront    身份证正面照
     * @param cardBack     身份证背面
     */
    void uploadIdentityCard(Context context, String personid, String personType, String cardFront, String cardBack, Callback.CommonCallback commonCallback);

}
