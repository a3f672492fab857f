/*
 * Callbacks a presenter uses through a payment flow: separate hooks for pay success or error,
 * top-up success, a wallet order result and a union order string, plus toast, loading and a
 * pay-password request.
 */
package com.belvavan.shipper.view.mine;

public interface MyOrderPayActivityAble {

    void showToast(String result);

    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();


    void paySuccess();

    void payError();

    void getPayPwd();

    void zhifuchenggong();

    void mimacuowucishu();

    void setTopUp();

    void setUnionOrder(String unionOrder);

    void topUpSuccess();

    void setWalletOrderSuccess(String s);

    void sendError();

}
