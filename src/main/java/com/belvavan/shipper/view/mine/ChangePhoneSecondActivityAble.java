/*
 * Extends MainActivityAble with what a presenter needs for a code-verification step.
 * countDownStart and countDownStop bracket the resend countdown, and the view supplies the phone
 * and code text through phoneText and NoteText. showNoteJudge and hideNoteJudge toggle the code
 * hint, and subNote, sendServer and startIntent trigger submission and navigation.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.MainActivityAble;

public interface ChangePhoneSecondActivityAble extends MainActivityAble {


    /**
     * 获取验证码倒计时开始
     */
    void countDownStart(String result);

    /**
     * 获取验证码倒计时结束
     */
    void countDownStop();

    /**
     * 显示进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏进度条
     */
    void hideLoadingCircle();

    /**
     * 发送验证码
     */
    void sendServer();

    /**
     * 跳转下页面
     */
    void startIntent();

    /**
     * 判断验证码是否正确
     */
    void showNoteJudge();


    /**
     * 判断验证码是否正确
     */
    void hideNoteJudge();

    /**
     * 判断提交时候不为空，注册发网络请求
     */
    void subNote();

    /**
     * 显示Toast
     */
    @Override
    void showToast(String result);

    /***
     * 获取电话号码
     */
    String phoneText();

    /**
     * 获取验证码
     */
    String NoteText();
}
