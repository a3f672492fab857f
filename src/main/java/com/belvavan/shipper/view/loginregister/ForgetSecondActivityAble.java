package com.belvavan.shipper.view.loginregister;

/**
 * Second step of the password reset. Unlike the first step, this interface does not extend
 * MainActivityAble.
 */
public interface ForgetSecondActivityAble {
    /**
     * 获取输入的新密码
     * @return
     */
    public String getPwd();

    /**
     * 获取再次输入的新密码
     * @return
     */
    public String getPwdAgain();

    /**
     * 跳转到登录界面
     */
    public void startIntent();

    /**
     * 弹出Toast提示错误信息
     * @param msg
     */
    public void showToast(String msg);

    /**
     * 发布修改密码的实体类
     * @param obj
     */
    public void sendEntity(Object obj);
}
