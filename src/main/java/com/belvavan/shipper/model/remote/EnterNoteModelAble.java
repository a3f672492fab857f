package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * Takes seven Strings in a fixed order. Swapping any two still compiles, so callers must follow
 * the declared order exactly.
 */
public interface EnterNoteModelAble {

    /**
     * 绑定银行卡
     * @param context
     * @param userId  用户Id
     * @param name    姓名
     * @param IdCard  身份证号码
     * @param cardNum 银行卡号
     * @param bank    银行卡类型
     * @param detail  银行分行
     * @param phone   电话
     * @param handler
     */
    void setBankCard(final Context context,
                     String userId,
                     String name,
                     String IdCard,
                     String cardNum,
                     String bank,
                     String detail,
                     String phone, Handler handler);
}
