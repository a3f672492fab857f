/*
 * View callbacks the pay-password presenter calls after a successful server reply, on top of the
 * base view contract.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.paypsd;

import com.belvavan.shipper.shipper.base.MainViewAble;

public interface PayPassWordActivityAble extends MainViewAble {
    void setSetPayPwdAcc();//设置支付密码成功

    void setChangePayPwdAcc();//修改支付密码成功
}
