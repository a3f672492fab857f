/*
 * Lists the calls the edit screen makes on its presenter: loading the saved entry and tags,
 * applying picker results and submitting the form.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.content.Context;
import android.content.Intent;

import com.belvavan.shipper.shipper.entity.YellowPages;

public interface YellowPageEditPresenterAble {
    void addYellowPage(Context context);//添加，编辑黄页
    void getTags(Context context);//获取标签
    void setStartAddress(String address,String areaCode);//设置起始地址
    void setEndAddress(Intent data);//设置终止地址
    void setAreaCode(Intent data);//设置终止地址的code
    /**
     * getType and getSpecial read the screen's tag choices into form data; setType and setSpecial
     * check tags on screen from id arrays.
     */
    void getType();
    void setType(String[] type);
    void getSpecial();
    void setSpecial(String[] special);
    void setLogo(Intent data);
    void setContactAddress(Intent data);
    void setPicture(Intent data);
    void setTop(Intent data);
    void getYellowPageDetails(Context context);

    void setInfo(Context context, YellowPages.ResultBean.DataBean resultBean);
}
