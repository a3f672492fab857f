/*
 * Callbacks a presenter uses on this step: it delivers an AvatarData through sendAvatar, reports
 * through a toast and loading show or hide, and calls startIntent to move on.
 */
package com.belvavan.shipper.view.mine;

import com.belvavan.shipper.entity.AvatarData;

public interface EnterBankActivityAble {

    /**
     * 显示Toast
     */
    void showToast(String result);

    /**
     * 用户信息
     *
     * @param avatarData
     */
    void sendAvatar(AvatarData avatarData);

    /**
     * 开始意图
     */
    void startIntent();

    /**
     * 显示进度条
     */
    void showLoadingCircle();

    /**
     * 隐藏进度条
     */
    void hideLoadingCircle();
}
