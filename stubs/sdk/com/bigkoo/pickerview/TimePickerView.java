/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview) in this project: show()
 * opens a plain dialog with one NumberPicker per field that setType switches on
 * (year, month, day, hour, minute, second). "确定" hands the chosen date, kept inside the
 * range, to the OnTimeSelectListener; "取消" closes the dialog.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** Sets the date the picker opens on; null means now. */
    public void setDate(Calendar date, boolean unused) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    /** Sets the date the picker opens on (the 3.x one-argument form); null means now. */
    public void setDate(Calendar date) {
        setDate(date, false);
    }

    public void show() {
        Context context = builder.context;
        final Calendar start = builder.startDate;
        final Calendar end = builder.endDate;
        final Calendar shown = clamp((Calendar) date.clone(), start, end);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                NumberPicker picker = new NumberPicker(context);
                picker.setWrapSelectorWheel(builder.cyclic);
                pickers[i] = picker;
                content.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        final NumberPicker year = pickers[0];
        final NumberPicker month = pickers[1];
        final NumberPicker day = pickers[2];
        if (year != null) {
            year.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
            year.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        }
        // In this stub the month and day pickers are not narrowed in the range's first and last
        // year. A date picked outside the range is moved to the nearest end when it is confirmed,
        // whereas the library limits the wheels themselves.
        if (month != null) {
            month.setMinValue(1);
            month.setMaxValue(12);
        }
        if (day != null) {
            day.setMinValue(1);
            day.setMaxValue(shown.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        setRange(pickers[3], 0, 23);
        setRange(pickers[4], 0, 59);
        setRange(pickers[5], 0, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                int value = shown.get(FIELDS[i]);
                pickers[i].setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
            }
        }
        if (day != null) {
            NumberPicker.OnValueChangeListener daysOfMonth = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(year != null ? year.getValue() : shown.get(Calendar.YEAR),
                            month != null ? month.getValue() - 1 : shown.get(Calendar.MONTH), 1);
                    day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            if (year != null) {
                year.setOnValueChangedListener(daysOfMonth);
            }
            if (month != null) {
                month.setOnValueChangedListener(daysOfMonth);
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Calendar chosen = (Calendar) shown.clone();
                        chosen.set(Calendar.MILLISECOND, 0);
                        int dayOfMonth = day != null ? day.getValue() : shown.get(Calendar.DAY_OF_MONTH);
                        chosen.set(Calendar.DAY_OF_MONTH, 1);
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (pickers[i] != null && pickers[i] != day) {
                                int value = pickers[i].getValue();
                                chosen.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
                            }
                        }
                        chosen.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        clamp(chosen, start, end);
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(chosen.getTime(), content);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCancelable(builder.outSideCancelable);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        if (picker != null) {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
    }

    private static Calendar clamp(Calendar c, Calendar start, Calendar end) {
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        return c;
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Text sizes are left to the platform NumberPicker. */
        public Builder setContentSize(int size) {
            return this;
        }

        /**
         * In this stub the size is ignored and the dialog has no title, whereas the library sets
         * the title text size.
         */
        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** Earliest and latest date that can be chosen; null leaves that end open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
