package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Context comes first, although the javadoc lists userId first. The result arrives only through
 * the Handler.
 */
public interface BankModelAble {

    /**
     * 获取银行列表
     * @param userId
     * @param context
     * @param handler
     */
    void getBank(final Context context, String userId, Handler handler);
}
