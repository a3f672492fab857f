/*
 * Callbacks a presenter uses to fill a profile page: it sets the name and phone, toggles a hint
 * point and reports logout success or failure. It passes an untyped Object through sendEntity and
 * shows a dialog with a CertificationDialogListener. headPro hands the presenter the view's
 * ImageView, so the presenter can set the image itself instead of passing data back.
 */
package com.belvavan.shipper.view.mine;

import android.widget.ImageView;

import com.belvavan.shipper.shipper.view.CertificationDialogListener;

public interface MyPageFragmentAble {
    /**
     * 显示Toast
     */
    void showToast(String result);

    /**
     * 设置用户名
     *
     * @param name
     */
    void setName(String name);

    /**
     * 设置电话
     *
     * @param phone
     */
    void setPhone(String phone);

    /**
     * 显示进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏进度条
     */
    void hideLoadingCircle();

    /**
     * 显示提示点
     */

    void showPoint();

    /**
     * 关闭提示点
     */
    void hidePoint();

    void logOutFail();

    void logOutSuccess();

    void sendEntity(Object object);

    /**
     * 显示对话框
     */
    void showDialog(String title, String msg, boolean isBack, CertificationDialogListener listener);

    ImageView headPro();
}
