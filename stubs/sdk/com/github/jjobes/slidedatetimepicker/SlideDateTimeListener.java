/*
 * Stand-in for SlideDateTimePicker (com.github.jjobes.slidedatetimepicker, not served) in this
 * project: only the listener that the app declares; nothing in the app opens the picker itself.
 */
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
