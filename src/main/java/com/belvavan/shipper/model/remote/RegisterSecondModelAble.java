package com.belvavan.shipper.model.remote;

import android.content.Context;
import android.os.Handler;

/**
 * The order is phone, pwd, name, carFind. All are Strings, so a swap still compiles.
 */
public interface RegisterSecondModelAble {


    /**
     * 完成注册填写的接口
     * @param pwd
     * @param name
     * @param handler
     */

    void register(Context context, String phone, String pwd, String name, String carFind, Handler handler);

}
