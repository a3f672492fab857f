/*
 * Callbacks a presenter calls while a password is changed: paired show and hide hooks for the
 * new-password check, the old-password check and an input-length error, plus a toast, loading, a
 * change request trigger and navigation to the next screen.
 */
package com.belvavan.shipper.view.mine;

public interface ChangePassWordActivityAble {

    /**
     * 显示Toast
     */
    void showToast(String result);

    /***
     *密码6位数字显示
     */
    void showNewJudge();

    /**
     * 密码不是6位显示
     */
    void hideNewJudge();

    /**
     * 显示旧密码验证
     */
    void showOldJudge();

    /**
     * 旧密码验证不成功显示
     */
    void hideOldJudge();

    /**
     * 修改密码
     */

    void sendChangePWD();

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

    /**
     * 显示输入err
     */
    void showLengthNum();

    /**
     * 隐藏输入err
     */
    void hideLengthNum();
}
