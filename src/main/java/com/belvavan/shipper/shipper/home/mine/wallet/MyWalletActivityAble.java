/*
 * Callbacks through which MyWalletPresenter hands the loaded balance, wallet record and name to
 * the screen.
 */
package com.belvavan.shipper.shipper.home.mine.wallet;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.MyWallet;

public interface MyWalletActivityAble extends MainViewAble {
    void showMoney(String money);
    void showWalletId(MyWallet result);
    void showpersionname(String name);

}
