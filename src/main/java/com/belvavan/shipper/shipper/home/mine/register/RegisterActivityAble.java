/*
 * Defines the view contract shared by both registration screens; each screen returns null or does
 * nothing for the members it has no widgets for.
 */
package com.belvavan.shipper.shipper.home.mine.register;

import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.view.ClearEditText;

public interface RegisterActivityAble extends MainViewAble{
    ClearEditText getPhoneCET();
    EditText getPswdET();
    EditText getCodeET();
    Button getDoneBTN();
    void firstNext();
    void checkReferee();

    void secondDone();

    void startCountDown();

}
