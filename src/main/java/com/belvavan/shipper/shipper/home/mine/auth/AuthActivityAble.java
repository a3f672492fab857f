/*
 * The view side of the certification screen: it gives the presenter the submit button and company
 * field, plus hooks to show loaded data, start the upload and open the done screen.
 */
package com.belvavan.shipper.shipper.home.mine.auth;

import android.widget.Button;
import android.widget.EditText;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.bean.AuthBean;

/**
 * 认证
 */

public interface AuthActivityAble extends MainViewAble {
    //认证按钮
    public Button getSubBTN();

    public EditText getCompanyET();

    //去往认证成功页面
    public void toDoneActivity();


    public void setInfo(AuthBean bean);

    void anth();
}
