package com.belvavan.shipper.view.loginregister;

/**
 * 注册密码页面
 */
public interface RegisterSecondActivityAble {
    /**
     * 获取设置密码
     * @return
     */
    public String getPwd();

    /**
     * 获取再次输入密码
     * @return
     */
    public String getPwdAgain();
    /**
     * 获取推荐人
     * @return
     */
    public String getRecommend();

    /**
     * 弹出Toast显示错误信息
     * @param msg
     */
    public void showToast(String msg);

    /**
     * 显示加载圈
     */
    public void showLoadingCircle();

    /**
     * 隐藏加载圈
     */
    public void hideLoadingCircle();

    /**
     * 跳转到添加公司界面
     */
    public void startIntent();

    /**
     * 返回到登录界面
     */
    public void startLoginActivity();
}
