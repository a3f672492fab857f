/*
 * Receives the dialog's chosen date text, or an empty string.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

public interface CalendarDialogListener {
    public void getCalendar(String date);
}
