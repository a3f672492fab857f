/*
 * Callbacks the presenter makes into either screen after code-send, code-check or password-reset
 * requests succeed.
 */
package com.belvavan.shipper.shipper.home.mine.login.getback;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface GetBackPswdActivityAble extends MainViewAble{
    public void next(String phone);
    public void done(String password);
    public void startCountDown();
}
