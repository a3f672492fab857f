package com.belvavan.shipper.view.loginregister;

import com.belvavan.shipper.MainActivityAble;

/**
 * Extends MainActivityAble, so implementers take on its methods as well. countDownStart and
 * countDownStop mark the start and end of the wait after a code request.
 */
public interface ForgetFirstActivityAble extends MainActivityAble {
    /**
     * 获取名称，手机号码等
     * @return
     */
    public String  getName();

    /**
     *获取验证码
     * @return
     */
    public String getNote();

    /**
     * 获取短信类型
     * @return
     */
    public String getSms_type();

    /**
     * 跳转到下一个界面
     */
    public void startIntent();

    /**
     * 弹出Toast
     * @param msg
     */
    public void showToast(String msg);

    /**
     * 点击获取验证码后倒计时
     * @param msg
     */
    public void countDownStart(String msg);

    /**
     * 倒计时结束
     */
    public void countDownStop();
}
