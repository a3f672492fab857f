/*
 * Shows a CalendarView in a dialog and hands a date string to a CalendarDialogListener when one of
 * two buttons is pressed. The pending date starts as the calendar's current date in yyyy-MM-dd
 * form. It is reset on every show and is replaced whenever the user picks a day. One button sends
 * that date and the other sends an empty string; both then dismiss the dialog. The state passed to
 * the constructor decides in init whether the empty-string button is shown.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.Toast;

import com.belvavan.shipper.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarBuxianDialog extends Dialog implements View.OnClickListener {
    private String time;
    private String date;
    private CalendarView calendar_date;
    private Button btn_calendar_nor;
    private Button btn_calendar_qd;
    private CalendarDialogListener calendarDialogListener;
    private Context context;
    /**
     * Only the value 2 has an effect: in init it hides the button that sends an empty string.
     */
    private int state;

    public CalendarBuxianDialog(Context context, int state) {
        super(context, R.style.CalendarDialog);
        this.context = context;
        this.state=state;
    }

    /**
     * This form leaves state at 0, so both buttons stay visible, and the given theme replaces the
     * default dialog style.
     */
    public CalendarBuxianDialog(Context context, int theme, int resLayout) {
        super(context, theme);
        this.context = context;

    }

    public void setCalendarDialogListener(CalendarDialogListener calendarDialogListener) {
        this.calendarDialogListener = calendarDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_calendar_item);

        init();

        setCalendarDate();
    }

    private void init() {
        calendar_date = (CalendarView) findViewById(R.id.calendar_date);
        btn_calendar_nor = (Button) findViewById(R.id.btn_calendar_nor);
        btn_calendar_qd = (Button) findViewById(R.id.btn_calendar_qd);
        btn_calendar_nor.setOnClickListener(this);
        btn_calendar_qd.setOnClickListener(this);
        switch (state){
            case 2:
                btn_calendar_nor.setVisibility(View.GONE);
                break;
        }
    }

    private void setCalendarDate() {
        long nowtime = calendar_date.getDate();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        time = f.format(Long.valueOf(nowtime));
        date = time;
        calendar_date.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView reports a zero-based month, hence the +1. Month and day are not
                // zero-padded here, so a pick of the fifth of March gives year-3-5 rather than
                // year-03-05.
                date =  year + "-" + (month + 1) + "-" + (dayOfMonth + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calendar_nor:
                date = "";
                // The listener is called without a null check, so setCalendarDialogListener must
                // run before either button can be clicked.
                calendarDialogListener.getCalendar(date);
                dismiss();
                break;
            case R.id.btn_calendar_qd:
                calendarDialogListener.getCalendar(date);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // super.show() must come first because the first show creates the dialog and runs
        // onCreate, which looks up calendar_date; reading it earlier would hit null.
        super.show();

        long nowtime = calendar_date.getDate();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        time = f.format(Long.valueOf(nowtime));
        date = time;
    }

    public void DateCompare(String s1, String s2) throws Exception {//输入的date须为yyyy-MM-dd格式的时间日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = sdf.parse(s1);
        Date d2 = sdf.parse(s2);
        // Integer division drops partial days. If s2 is two days before s1 the value is -2 and the
        // toast shows, while equal or later dates show nothing. Unparsable input throws
        // ParseException from parse.
        long biaozhi = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
//      标志表示s1时间到d2时间的天数
        if (biaozhi < 0) {
            Toast.makeText(context, "请选择有效日期", Toast.LENGTH_SHORT).show();
        }
    }
}
