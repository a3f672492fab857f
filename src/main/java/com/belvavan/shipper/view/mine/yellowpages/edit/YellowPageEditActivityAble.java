/*
 * View contract that the presenter drives on the yellow-page edit screen. Getters return the
 * trimmed form text or the type checkboxes, and setters display loaded or picked values. setTags,
 * setResult and finishActivity fill the tag grid or close the screen.
 */
package com.belvavan.shipper.view.mine.yellowpages.edit;

import android.widget.CheckBox;

import com.belvavan.shipper.MainActivityAble;
import com.belvavan.shipper.adapter.YellowTagsAdapter;

public interface YellowPageEditActivityAble extends MainActivityAble{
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
