package com.belvavan.shipper.view.loginregister;

/**
 * 注册第一步Activity
 */
public interface RegisterFirstActivityAble {
    /**
     * 显示加载圈
     */
    public void showLoadingCircle();

    /**
     * 隐藏加载圈
     */
    public void hintLoadingCircle();

    /**
     *获取名称，手机号码等
     * @return
     */
    public String getName();

    /**
     * 获取验证码
     * @return
     */
    public String getNote();


    /**
     * 获取短信类型
     * @return
     */
    public String getSms_type();

    /**
     * 发送短信
     */
    public void sendNote();

    /**
     *开始跳转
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

    /**
     * Unlike the forget-password screens, this interface does not extend MainActivityAble, and its
     * hide method is named hintLoadingCircle, not hideLoadingCircle.
     */
    public void subNote();

}
