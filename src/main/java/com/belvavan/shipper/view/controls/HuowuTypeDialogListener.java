package com.belvavan.shipper.view.controls;

/**
 * 货物类型: one callback per type, called before the dialog dismisses.
 */
public interface HuowuTypeDialogListener {
    /** 重货 */
    void tv_huowutype();

    /** 纯重货 */
    void tv_huowutypee();

    /** 轻货 */
    void tv_huowutypeee();

    /** 重抛货 */
    void tv_huowutypeeee();
}
