/*
 * Callbacks a presenter uses to pick between the change and set actions for a pay password, plus a
 * toast and loading show or hide.
 */
package com.belvavan.shipper.view.mine;

public interface PayPassWordActivityAble {

    /**
     * 显示Toast
     */
    void showToast(String result);

    /**
     * 点击更改
     */
    void setChangePayPwdAcc();

    /**
     * 点击设置
     */
    void setSetPayPwdAcc();

    /**
     * 显示进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏进度条
     */
    void hideLoadingCircle();
}
