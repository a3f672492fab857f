/*
 * Declares the calls a certification screen offers: String getters that hand over the entered
 * fields, plus hooks that let another object push data back, show a toast, show or hide a loading
 * circle, open a dialog or move to the ID card screen.
 */
package com.belvavan.shipper.view.loginregister;

import com.belvavan.shipper.entity.AuthInfoEntity;

public interface CertificationActivityAble {
    /**
     * Each String getter takes no arguments, so an implementation reads the value from its own
     * state when it is called.
     */
    public String getName();

    /**
     * 发布实体类参数
     * @param obj
     */
    public void sendEntity(Object obj);

    public String getNumber();

    public String getCard();

    public String getLicense();

    public String getLinkman();

    public String getAddress();

    /**
     * 跳转到添加身份证界面
     */
    public void startIntent();

    /**
     * 补充信息界面
     * @param str
     */
    public void setAuthInfo(AuthInfoEntity str);

    /**
     * 显示Toast
     * @param msg
     */
    public void showToast(String msg);

    /**
     * 显示加载圈
     */
    public void showLoadingCircle();

    /**
     * 隐藏加载圈
     */
    public void hideLoadingCircle();

    /**
     * 弹出对话框
     */
    public void showDialog();
    public String getPerson();
}
