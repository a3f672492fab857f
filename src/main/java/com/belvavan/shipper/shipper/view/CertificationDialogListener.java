/*
 * Callback a certification dialog runs when its confirm button is tapped.
 */
package com.belvavan.shipper.shipper.view;

public interface CertificationDialogListener {
    /**去认证
     *
     */
    void GoCertification();
}
