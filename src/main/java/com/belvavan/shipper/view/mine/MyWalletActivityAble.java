/*
 * Callbacks for a wallet screen: an untyped Object through sendEntity, paired enable and disable
 * hooks, sendBankTrue and sendBankFalse, and a no-ID-card dialog.
 */
package com.belvavan.shipper.view.mine;

public interface MyWalletActivityAble {
    void showToast(String result);

    /**
     * 显示加载的进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏加载的进度条
     */
    void hideLoadingCircle();

    void sendEntity(Object object);

    void setEnabledTrue();

    void setEnabledFalse();

    void showNoIdCardDialog();

    void sendBankFalse();

    void sendBankTrue();

}
