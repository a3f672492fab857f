/*
 * View contract that YellowPageEditPresenter uses to drive the edit form. YellowPageEditActivity
 * implements it with trimmed-text getters and display-text setters. It also exposes the type
 * checkboxes, a tag-grid adapter setter and two ways to close: with RESULT_OK, or plainly.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.widget.CheckBox;

import com.belvavan.shipper.shipper.adapter.YellowTagsAdapter;
import com.belvavan.shipper.shipper.base.MainViewAble;

public interface YellowPageEditActivityAble extends MainViewAble {
    String getCompany();

    void setCompany(String company);

    String getTel1();

    void setTel1(String tel1);

    String getTel2();

    void setTel2(String tel2);

    CheckBox[] getTypesCB();

    String getBusiness();

    void setBusiness(String business);

    void setStartAddress(String start);

    void setEndAddress(String end);

    void setLogo(String logo);

    void setContactAddress(String contactAddress);

    void setPicture(String picture);

    void setTop(String top);

    void setResult();

    void setTags(YellowTagsAdapter adapter);

    void finishActivity();

}
