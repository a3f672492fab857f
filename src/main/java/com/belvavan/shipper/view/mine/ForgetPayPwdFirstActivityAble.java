/*
 * Callbacks a presenter uses to verify a code: the view supplies code and phone text, runs a
 * countdown, toggles the code hint, and navigates onward.
 */
package com.belvavan.shipper.view.mine;

public interface ForgetPayPwdFirstActivityAble {


    void showToast(String result);

    void countDownStart(String result);

    void countDownStop();

    void startIntent();

    void showLoadingCircle();

    void hideLoadingCircle();

    void showNoteJudge();

    void hideNoteJudge();

    String noteText();

    String phoneText();
}
