/*
 * Callbacks for a code-entry step: the view supplies code and phone text, runs a countdown through
 * countDownStart and countDownStop, and exposes dialog, loading and navigation hooks.
 */
package com.belvavan.shipper.view.mine;

public interface EnterNoteActivityAble {


    void showToast(String result);


    void countDownStart(String result);

    void countDownStop();

    void startIntent();

    void showLoadingCircle();

    void hideLoadingCircle();

    void startDialog();

    void sendBankInfor();

    /***
     *验证码
     */
    String noteText();

    /**
     * 手机号码
     */
    String phoneText();
}
