/*
 * Submits a new payment password for an account and reports the outcome to the view.
 * postChangePayPwd hands retHandler to the model, whose reply arrives as what 101 with a
 * SendNoResult in msg.obj, or as what 102 when the request fails.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.ForgetPayPwdSecondModelAble;
import com.belvavan.shipper.model.remote.mine.ForgetPayPwdSecondModel;
import com.belvavan.shipper.view.mine.ForgetPayPwdSecondActivityAble;

public class ForgetPayPwdSecondPresenter {
    ForgetPayPwdSecondActivityAble forgetPayPwdSecondActivityAble;
    ForgetPayPwdSecondModelAble forgetPayPwdSecondModelAble;
    public ForgetPayPwdSecondPresenter(ForgetPayPwdSecondActivityAble forgetPayPwdSecondActivityAble){
        this.forgetPayPwdSecondActivityAble = forgetPayPwdSecondActivityAble;
        forgetPayPwdSecondModelAble = new ForgetPayPwdSecondModel();
    }

    /**
     * The loading circle is not shown here, yet both handler branches hide it.
     */
    public void postChangePayPwd(Context context, String personalid, String newpwd){
        forgetPayPwdSecondModelAble.putChangePayPWD(context,personalid,newpwd,retHandler);
    }
    /**
     * Bound to the Looper of the thread that constructs the presenter; codes other than 101 and
     * 102 are ignored.
     */
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101://请求改变支付密码
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // Status "0" shows a success toast and calls startIntent; any other status
                    // only shows the server's message.
                    if (sendNoResult.getStatus().equals("0")){//提交成功
                        forgetPayPwdSecondActivityAble.showToast("更改支付密码成功");
                        forgetPayPwdSecondActivityAble.startIntent();
                    }else {
                        forgetPayPwdSecondActivityAble.showToast(sendNoResult.getMessage());
                    }
                    forgetPayPwdSecondActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    forgetPayPwdSecondActivityAble.showToast("网络不给力，请检查网络设置");
                    forgetPayPwdSecondActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
}
