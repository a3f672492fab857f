/*
 * Date picker that returns a day to its caller with result code 4. The calendar's initial date,
 * formatted as "yyyy-MM-dd", is the baseline "today". Tapping a day stores year, month and day in
 * fields. On confirm, if no day was tapped, today is returned; otherwise the built date is
 * returned only if it is not before today, and an earlier date shows a toast and keeps the screen
 * open. The "unlimited" button returns an empty date and is hidden when the intent's "state" extra
 * is "1".
 */
package com.belvavan.shipper.view.selecttruck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.utils.function.ControlsToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_calendar)
public class CalendarActivity extends Activity {
    @ViewInject(R.id.calendar)
    private CalendarView calendar;
    @ViewInject(R.id.btn_calendar_unlimited)
    private Button btn_calendar_unlimited;
    @ViewInject(R.id.btn_calendar_affirm)
    private Button btn_calendar_affirm;
    private Context context;
    private String time;
    private String data;
    /**
     * year stays 0 until the date listener fires; getEvent uses 0 to mean no day was tapped.
     */
    public int year;
    public int month;
    public int day;
    private Boolean b;
    private static final int RESULT_CODE = 4;
    long timeStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        context = this;
        // getDate gives the calendar's selected date in milliseconds; formatting it to a day
        // string makes it the lower bound for DateCompare.
        Long nowTime = calendar.getDate();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        time = f.format(nowTime);
        data = time;
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            /**
             * YEAR, MONTH, DAY_OF_MONTH
             *
             */
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int date) {
                CalendarActivity.this.year = year;
                // CalendarView months are 0-based, so 1 is added to make the built
                // "year-month-day" string parse correctly with the MM field.
                CalendarActivity.this.month = (month + 1);
                CalendarActivity.this.day = date;
            }
        });
        init();
    }

    private void init() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("state"))){
          // A "state" of "1" removes the option to return no date.
          if (getIntent().getStringExtra("state").equals("1")){
              btn_calendar_unlimited.setVisibility(View.GONE);
          }
        }
    }


    @Event({R.id.btn_calendar_unlimited, R.id.btn_calendar_affirm})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_calendar_unlimited:
                Intent intent = new Intent();
                intent.putExtra("data", "");
                // Only this path adds the "unlimited" extra, with "data" set to an empty string.
                intent.putExtra("unlimited", "装车时间");
                setResult(RESULT_CODE, intent);
                finish();
                break;
            case R.id.btn_calendar_affirm:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd ");//设置日期格式
                Intent intent1 = new Intent();
                // When no day was tapped, today's string is returned without any comparison.
                if (year == 0) {
                    data = time;
                    Intent intent2 = new Intent();
                    intent2.putExtra("data", data);
                    setResult(RESULT_CODE, intent2);
                    finish();
                } else {
                    // The built string is not zero-padded (for example "…-3-7"); lenient
                    // SimpleDateFormat parsing still reads single-digit fields.
                    data = year + "-" + month + "-" + day;
                    try {
                        // A parse failure is only printed, so the activity stays open with no
                        // result set.
                        DateCompare(time, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    /**
     * 时间的比较
     */
    public void DateCompare(String DATE1, String DATE2) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = sdf.parse(DATE1);
        Date dt2 = sdf.parse(DATE2);
        // Both dates parse to midnight, so dividing by one day's milliseconds gives whole days:
        // the same day gives 0 and is accepted, the previous day gives -1 and is rejected.
        long quot = (dt2.getTime() - dt1.getTime()) / (1000 * 60 * 60 * 24);
        if (quot >= 0) {
            Intent intent2 = new Intent();
            // Returns the unpadded data string as built, not a reformatted date.
            intent2.putExtra("data", data);
            setResult(RESULT_CODE, intent2);
            finish();
        } else {
            ControlsToast.show(context, "请选择有效日期");
        }
    }
}
