/*
 * Callbacks a presenter calls while checking a pay password: show and hide pairs for the
 * new-password hint and the account check, sendJudge for the button state, plus a toast, loading
 * and navigation.
 */
package com.belvavan.shipper.view.mine;

public interface RememberPayPwdActivityAble {
    /**
     * 显示Toast
     */
    void showToast(String result);

    /***
     *密码为6-15位数字显示
     */
    void showNewJudge();

    /**
     * 密码不是6-15位显示
     */
    void hideNewJudge();

    /**
     * 账号登录验证
     */
    void showOldJudge();

    /**
     * 账号登录验证失败
     */
    void hideOldJudge();

    /**
     * 设置按钮状态
     */
    void sendJudge();

    /**
     * 开始意图
     */
    void startIntent();

    /**
     * 显示进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏进度条
     */
    void hideLoadingCircle();

}
