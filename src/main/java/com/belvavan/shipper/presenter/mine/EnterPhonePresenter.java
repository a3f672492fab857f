/*
 * Declares a presenter class in this package that has no fields or methods.
 */
package com.belvavan.shipper.presenter.mine;

public class EnterPhonePresenter {
}
