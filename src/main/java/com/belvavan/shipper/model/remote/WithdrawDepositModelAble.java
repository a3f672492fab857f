package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

public interface WithdrawDepositModelAble {

    /**
     * Same signature as TopUpModelAble.setTopUp but declared separately, so the two interfaces are
     * unrelated types.
     */
    void setTopUp(final Context context, String userId, String total, Handler handler);

    /**
     * 提现
     * @param context
     * @param userId
     * @param total
     * @param cardNum
     * @param bank
     * @param handler
     */
    void setDaiFu(final Context context,
                  String userId,
                  String total,
                  String cardNum,
                  String bank,
                  Handler handler
    );

}
