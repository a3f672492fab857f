/*
 * Lets the user pick a date and optionally a time on six number wheels, kept between a minimum
 * instant (now, or the "minDate" extra) and a maximum (now plus one hundred years, or the
 * "maxDate" extra), and returns the choice as a formatted string. findView binds the wheels and
 * shows or hides each column from boolean extras. init reads those wheels, so it needs findView to
 * have run first. Each wheel change narrows the wheels below it, from year to month to day to hour
 * to minute, then copies all wheels into mCalendar, which is formatted when the user confirms.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.BaseAppCompatActivity;
import com.belvavan.shipper.shipper.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePicker extends BaseAppCompatActivity implements View.OnClickListener {

    //可选年份跨度
    private final int YEAR_TIME_INTERVAL = 100;


    //月
    private final int MONTHS_MAX = 12;
    private final int MONTHS_MIN = 1;
    //日
    private final int DASY_MIN = 1;
    private final int DAYS_MAX = 31;
    private final int DAYS_LEAP_YEAR = 29;
    private final int DAYS_NOT_LEAP_YEAR = 28;
    //时
    private final int HOURS_MIN = 0;
    private final int HOURS_MAX = 23;
    //分
    private final int MINUTES_MIN = 0;
    private final int MINUTES_MAX = 59;
    //秒
    private final int SECONDS_MIN = 0;
    private final int SECONDS_MAX = 59;


    NumberPicker yearPK;
    NumberPicker monthPK;
    NumberPicker dayPK;
    NumberPicker hourPK;
    NumberPicker minutePK;
    NumberPicker secondPK;

    LinearLayout yearLL;
    LinearLayout monthLL;
    LinearLayout dayLL;
    LinearLayout hourLL;
    LinearLayout minuteLL;
    LinearLayout secondLL;

    Button yesBTN;
    Button noBTN;


    /**
     * Holds the current selection. It is refreshed from all six wheels after each change and read
     * by every formatting method.
     */
    private Calendar mCalendar;

    private long minDate = System.currentTimeMillis();
    private long maxDate;

    /**
     * Parts of minDate and maxDate, cached by initTime so they can be compared with wheel values;
     * months here are one-based.
     */
    private int minYear;
    private int maxYear;
    private int minMonth;
    private int maxMonth;
    private int minDay;
    private int maxDay;
    private int minHour;
    private int minMinute;

    /**
     * True while the chosen year, month and day equal minDate's; only then do minDate's hour and
     * minute bound the time wheels.
     */
    private boolean isMinDate = true;

    String formatType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_time_picker);
    }

    @Override
    protected void setStatusBarStyle() {

    }

    @Override
    protected void findView() {
        yearPK = (NumberPicker) findViewById(R.id.date_time_picker_year);
        monthPK = (NumberPicker) findViewById(R.id.date_time_picker_month);
        dayPK = (NumberPicker) findViewById(R.id.date_time_picker_day);
        hourPK = (NumberPicker) findViewById(R.id.date_time_picker_hour);
        minutePK = (NumberPicker) findViewById(R.id.date_time_picker_minute);
        secondPK = (NumberPicker) findViewById(R.id.date_time_picker_second);
        yearLL = (LinearLayout) findViewById(R.id.date_time_picker_ll_year);
        monthLL = (LinearLayout) findViewById(R.id.date_time_picker_ll_month);
        dayLL = (LinearLayout) findViewById(R.id.date_time_picker_ll_day);
        hourLL = (LinearLayout) findViewById(R.id.date_time_picker_ll_hour);
        minuteLL = (LinearLayout) findViewById(R.id.date_time_picker_ll_minute);
        secondLL = (LinearLayout) findViewById(R.id.date_time_picker_ll_second);
        yesBTN = (Button) findViewById(R.id.date_time_picker_btn_yes);
        noBTN = (Button) findViewById(R.id.date_time_picker_btn_no);
        yesBTN.setOnClickListener(this);
        noBTN.setOnClickListener(this);
        // Blocking descendant focus keeps each wheel's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        yearPK.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        monthPK.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        dayPK.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        hourPK.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        minutePK.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        secondPK.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Missing extras show year, month and day and hide hour, minute and second.
        setViewType(getIntent().getBooleanExtra("year", true),
                getIntent().getBooleanExtra("month", true), getIntent().getBooleanExtra("day", true),
                getIntent().getBooleanExtra("hour", false), getIntent().getBooleanExtra("minute", false),
                getIntent().getBooleanExtra("second", false));

    }

    @Override
    protected void init() {
        mCalendar = Calendar.getInstance();
        // Year and month changes can alter the valid month and day ranges, so they run updateDay,
        // which cascades down to the time wheels.
        yearPK.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDay();
                updateCalendar();
            }
        });
        monthPK.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDay();
                updateCalendar();
            }
        });
        dayPK.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                judgeMinDate();
                updateCalendar();

            }
        });
        // Hour changes matter because minMinute applies only on minDate's own hour.
        hourPK.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateTime();
                updateCalendar();
            }
        });
        minutePK.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCalendar();
            }
        });
        secondPK.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCalendar();
                Toast.makeText(DateTimePicker.this, getDate(), Toast.LENGTH_SHORT).show();
            }
        });

        // This uses the default minDate, before initTime reads any "minDate" extra. So without a
        // "maxDate" extra the maximum is one hundred years after now, even when a later minimum is
        // supplied; year Y becomes Y + 100 with the rest unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + YEAR_TIME_INTERVAL);
        maxDate = calendar.getTimeInMillis();
        initTime();
    }

    private void initTime() {
        // Zero is the getLongExtra default, so a zero extra counts as absent and epoch zero cannot
        // be passed as a bound.
        if (getIntent().getLongExtra("minDate", 0) != 0) {
            setMinDate(getIntent().getLongExtra("minDate", 0));
        }
        if (getIntent().getLongExtra("maxDate", 0) != 0) {
            setMaxDate(getIntent().getLongExtra("maxDate", 0));
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDate);
        minYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added for the one-based month wheel;
        // updateCalendar subtracts it again.
        minMonth = calendar.get(Calendar.MONTH) + 1;
        minDay = calendar.get(Calendar.DATE);
        minHour = calendar.get(Calendar.HOUR_OF_DAY);
        minMinute = calendar.get(Calendar.MINUTE);

        yearPK.setMinValue(minYear);
        monthPK.setMinValue(minMonth);
        dayPK.setMinValue(minDay);
        hourPK.setMinValue(minHour);
        minutePK.setMinValue(minMinute);
        secondPK.setMinValue(MINUTES_MIN);

        calendar.setTimeInMillis(maxDate);
        maxYear = calendar.get(Calendar.YEAR);
        maxMonth = calendar.get(Calendar.MONTH) + 1;
        maxDay = calendar.get(Calendar.DATE);

        yearPK.setMaxValue(calendar.get(Calendar.YEAR));
        monthPK.setMaxValue(MONTHS_MAX);
        dayPK.setMaxValue(TimeUtils.getDayCountOfMonth(minYear, minMonth));
        hourPK.setMaxValue(HOURS_MAX);
        minutePK.setMaxValue(MINUTES_MAX);
        secondPK.setMaxValue(SECONDS_MAX);
        // Setting a value in code does not fire the change listener, so the range update and the
        // calendar copy are run explicitly.
        yearPK.setValue(minYear);
        updateDay();
        updateCalendar();
    }


    /**
     * Month bounds are set first because changing a wheel's range clamps its value, so the month
     * read for the day checks is already in range. Example: with minDate on day 15 of month 3,
     * choosing minYear and month 3 allows days 15 to the end of the month, while month 4 allows
     * days from 1 upward. judgeMinDate then re-bounds the time wheels.
     */
    protected void updateDay() {

        if (yearPK.getValue() == minYear) {
            monthPK.setMinValue(minMonth);
            monthPK.setMaxValue(minYear == maxYear ? maxMonth : MONTHS_MAX);
        } else if (yearPK.getValue() == maxYear) {
            monthPK.setMinValue(MONTHS_MIN);
            monthPK.setMaxValue(maxMonth);
        } else {
            monthPK.setMinValue(MONTHS_MIN);
            monthPK.setMaxValue(MONTHS_MAX);
        }

        if (yearPK.getValue() == minYear && monthPK.getValue() == minMonth) {
            dayPK.setMinValue(minDay);
            // If the whole range lies in one month, the day stops at maxDay instead of at the
            // month's length.
            dayPK.setMaxValue(yearPK.getValue() == maxYear && monthPK.getValue() == maxMonth
                    ? maxDay : TimeUtils.getDayCountOfMonth(yearPK.getValue(), monthPK.getValue()));
        } else if (yearPK.getValue() == maxYear && monthPK.getValue() == maxMonth) {
            dayPK.setMinValue(DASY_MIN);
            dayPK.setMaxValue(maxDay);
        } else {
            dayPK.setMinValue(DASY_MIN);
            dayPK.setMaxValue(TimeUtils.getDayCountOfMonth(yearPK.getValue(), monthPK.getValue()));
        }

        judgeMinDate();

    }

    private void judgeMinDate() {
        if (yearPK.getValue() == minYear && monthPK.getValue() == minMonth && dayPK.getValue() == minDay) {
            isMinDate = true;
        } else {
            isMinDate = false;
        }
        updateTime();
    }

    /**
     * Only the lower bounds depend on minDate; otherwise hours keep the full 0 to 23 range and
     * minutes 0 to 59. The hour minimum is set before the hour is read, so the minute check sees
     * the clamped hour. With minDate at 9:30 on the minimum day, hour 9 allows minutes from 30 and
     * hour 10 allows minutes from 0.
     */
    private void updateTime() {


        if (isMinDate) {
            hourPK.setMinValue(minHour);
        } else {
            hourPK.setMinValue(HOURS_MIN);
        }
        if (isMinDate && hourPK.getValue() == minHour) {
            minutePK.setMinValue(minMinute);
        } else {
            minutePK.setMinValue(MINUTES_MIN);
        }
    }


    /**
     * Hidden columns are copied too, so their wheels' current values still reach the result when
     * the format includes those fields.
     */
    private void updateCalendar() {
        mCalendar.set(Calendar.YEAR, yearPK.getValue());
        mCalendar.set(Calendar.MONTH, monthPK.getValue() - 1);
        mCalendar.set(Calendar.DATE, dayPK.getValue());
        mCalendar.set(Calendar.HOUR_OF_DAY, hourPK.getValue());
        mCalendar.set(Calendar.MINUTE, minutePK.getValue());
        mCalendar.set(Calendar.SECOND, secondPK.getValue());
    }

    protected void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    protected void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    protected void setViewType(boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        setViewVisibilety(yearLL, year);
        setViewVisibilety(monthLL, month);
        setViewVisibilety(dayLL, day);
        setViewVisibilety(hourLL, hour);
        setViewVisibilety(minuteLL, minute);
        setViewVisibilety(secondLL, second);
    }

    private void setViewVisibilety(View view, boolean visibility) {
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the date part only. This is the result when no format extra is given, and the text
     * shown after each seconds change.
     */
    private String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(mCalendar.getTime());
    }

    private String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(mCalendar.getTime());
    }

    private String getMinute() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm");
        return sdf.format(mCalendar.getTime());
    }


    /**
     * The caller's pattern goes straight to SimpleDateFormat, so an invalid pattern throws
     * IllegalArgumentException here.
     */
    private String getTime(String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(mCalendar.getTime());
    }

    /**
     * The format comes from the "formatType" extra held in a local variable, not from the field of
     * that name; null or empty falls back to yyyy-MM-dd. The result is returned under the "result"
     * key with RESULT_OK.
     */
    private void setResult() {
        String result = "";
        String formatType = getIntent().getStringExtra("formatType");
        if (TextUtils.isEmpty(formatType)) {
            result = getDate();
        } else {
            result = getTime(formatType);
        }
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Cancelling finishes without setting a result, so the caller receives RESULT_CANCELED and no
     * extra.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date_time_picker_btn_yes) {
            setResult();
        } else if (v.getId() == R.id.date_time_picker_btn_no) {
            finish();
        }
    }
}
