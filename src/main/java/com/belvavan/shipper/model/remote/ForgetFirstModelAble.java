/*
 * Declares one method taking two strings and returning a boolean.
 */
package com.belvavan.shipper.model.remote;

public interface ForgetFirstModelAble {


    /**
     * 输入账号
     * @return
     */
    boolean setName(String message, String phone);
}
