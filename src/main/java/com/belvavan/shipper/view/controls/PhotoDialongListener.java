package com.belvavan.shipper.view.controls;

/**
 * 头像来源: one callback per choice, called before the dialog dismisses.
 */
public interface PhotoDialongListener {
    /** 拍照 */
    void tv_photo_take();

    /** 从相册选择 */
    void tv_photo_album();
}
