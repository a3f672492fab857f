package com.belvavan.shipper.view.controls;

/**
 * Answers of OffLineDialog: the user chose to settle offline, or tapped the car owner's phone.
 */
public interface OffLineDialogListener {
    void Confir();

    void CallPhone(String num);
}
