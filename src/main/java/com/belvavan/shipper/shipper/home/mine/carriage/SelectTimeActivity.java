/*
 * Lets the user choose a start and an end day for the freight-detail list and returns them to the
 * calling screen. Each of the two pickers stores its choice in starttime or stoptime as a
 * yyyy-MM-dd string. The choice is shown in its TextView only if it does not cross the date
 * already shown on the other side; a rejected pick is rolled back from the TextView. The confirm
 * button needs both TextViews filled and a span of at most 60 days. It then returns the two fields
 * as extras with RESULT_OK; a longer span shows a warning dialog instead.
 */
package com.belvavan.shipper.shipper.home.mine.carriage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.view.MyDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 运费明细的时间选择
 */

public class SelectTimeActivity extends MainActivity {

    @BindView(R.id.title_screen_select)
    TitleView titleScreenSelect;
    @BindView(R.id.tv_select_starttime)
    TextView tvSelectStarttime;
    @BindView(R.id.tv_select_stop)
    TextView tvSelectStop;
    @BindView(R.id.btn_select)
    Button btnSelect;

    /**
     * Last start date picked, as yyyy-MM-dd. A rejected pick resets it to the displayed start
     * text, and it is the value returned as the starttime extra.
     */
    private String starttime;
    /**
     * Last end date picked, as yyyy-MM-dd. A rejected pick resets it to the displayed end text,
     * and it is the value returned as the stoptime extra.
     */
    private String stoptime;
    private Date kaishidate;

    private String initEndDateTime = "2017年1月1日";//初始默认结束时间
    private Calendar endDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        // Binding must come after setContentView, because the @BindView ids are looked up in the
        // layout just inflated; binding earlier would not find the views.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleScreenSelect.setTitle("选择时间");
        endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1, 23, 59);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        long currentTime = System.currentTimeMillis();
        Date curDate = new Date(currentTime);
        // Replaces the field's initial text with today's date, in a year/month/day pattern with
        // Chinese unit characters.
        initEndDateTime = formatter.format(curDate);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created: this screen checks its dates locally and makes no requests, so
        // doPresenter below is empty as well.
        return null;

    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.tv_select_starttime, R.id.tv_select_stop, R.id.btn_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_starttime:
                // The picker shows only the year, month and day wheels, because only the first
                // three type flags are true. The wheels wrap around, and a tap outside does not
                // dismiss the picker. The upper range bound of the current time keeps future days
                // from being picked.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Uses the same pattern the compare methods parse, so the string converts
                        // back to the same day.
                        starttime = ConverToString(date);
                        // With no end date shown there is nothing to cross, so the start is
                        // displayed directly; otherwise DateCompares decides whether to show it.
                        if (TextUtils.isEmpty(tvSelectStop.getText().toString().trim())) {
                            tvSelectStarttime.setText(starttime);
                        } else {
                            // A ParseException from the comparison is only logged and leaves the
                            // displayed start unchanged.
                            try {
                                DateCompares(starttime, stoptime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                })
                        .setContentSize(18)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setRangDate(null, Calendar.getInstance())
                        .build();
                pvTime.setDate(null, true);
                pvTime.show();
                break;
            case R.id.tv_select_stop:
                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        stoptime = ConverToString(date);
                        // Mirrors the start picker: with no start shown, the end is displayed as
                        // picked; otherwise DateCompare checks that it is not before the start.
                        if (TextUtils.isEmpty(tvSelectStarttime.getText().toString().trim())) {
                            tvSelectStop.setText(stoptime);
                        } else {
                            try {
                                DateCompare(starttime, stoptime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                })
                        .setContentSize(18)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setRangDate(null, Calendar.getInstance())
                        .build();
                pvTime1.setDate(null, true);
                pvTime1.show();
                break;
            case R.id.btn_select:
                // Both checks read the TextViews, not the fields, so only dates that passed
                // validation and were displayed count as chosen.
                if (TextUtils.isEmpty(tvSelectStarttime.getText().toString().trim())) {
                    showMsg("请选择起始日期");
                    return;
                }
                if (TextUtils.isEmpty(tvSelectStop.getText().toString().trim())) {
                    showMsg("请选择结束日期");
                    return;
                }
                try {
                    // Compares the displayed texts, while the extras come from the fields; the
                    // rollback steps in DateCompare and DateCompares set the fields back to the
                    // displayed text on each rejected pick.
                    DateCompareu(tvSelectStarttime.getText().toString().trim(), tvSelectStop.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * 比较时间大小
     *
     * @param start 起始日期
     * @param end   结束日期
     * @throws Exception
     */
    public void DateCompare(String start, String end) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = sdf.parse(start); // 较早的时间
        Date d2 = sdf.parse(end); // 较晚的时间
        long diff = d2.getTime() - d1.getTime();
        // Both strings parse to local midnight, so dividing the millisecond difference by
        // 86,400,000 gives whole days. For example, an end five days before the start gives -5 and
        // is rejected, and the same day gives 0 and is accepted.
        long days = (diff / (1000 * 60 * 60 * 24));
        if (days >= 0) {
            if (!TextUtils.isEmpty(stoptime)) {
                tvSelectStop.setText(stoptime);
            }

        } else {
            showMsg("结束日期不能小于起始日期,请重新选择!");
            // Sets stoptime back to the end date still on screen, so the rejected pick is not
            // returned later. If no end is shown yet, stoptime becomes an empty string.
            stoptime = tvSelectStop.getText().toString().trim();
        }


    }

    /**
     * 比较时间大小
     *
     * @param start 起始日期
     * @param end   结束日期
     * @throws Exception
     */
    public void DateCompares(String start, String end) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = sdf.parse(start); // 较早的时间
        Date d2 = sdf.parse(end); // 较晚的时间
        long diff = d2.getTime() - d1.getTime();
        long days = (diff / (1000 * 60 * 60 * 24));
        // Same day arithmetic as DateCompare, but an accepted result displays the newly picked
        // start instead of the end.
        if (days >= 0) {
            if (!TextUtils.isEmpty(starttime)) {
                tvSelectStarttime.setText(starttime);
            }

        } else {
            showMsg("起始日期不能大于结束日期,请重新选择!");
            // Sets starttime back to the displayed start, so the rejected pick does not reach the
            // result extras.
            starttime = tvSelectStarttime.getText().toString().trim();
        }


    }

    /**
     * 比较时间大小
     *
     * @param start 起始日期
     * @param end   结束日期
     * @throws Exception
     */
    public void DateCompareu(String start, String end) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = sdf.parse(start); // 较早的时间
        Date d2 = sdf.parse(end); // 较晚的时间
        long diff = d2.getTime() - d1.getTime();
        long days = (diff / (1000 * 60 * 60 * 24));
        // A span of up to 60 whole days passes. For example, dates 60 days apart return a result,
        // while 61 days apart show the dialog and keep this screen open.
        if (days <= 60) {
            if (!TextUtils.isEmpty(starttime)) {
                // The result carries the two yyyy-MM-dd strings under the keys starttime and
                // stoptime, set with RESULT_OK before finish, for the activity that started this
                // one.
                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("starttime", starttime);
                intent.putExtra("stoptime", stoptime);
                //设置返回数据
                setResult(RESULT_OK, intent);
                //关闭Activity
                finish();
            }
        } else {

            new MyDialog(this).setTitle("提示").setInfo("选择的时间范围超过了2个月,请缩小范围后重试").setAButton(true).show();

        }


    }

    /*
 * 将时间转换为 yyyy-MM-dd 格式的字符串
 */
    public static String ConverToString(Date date) {
        // Creates a new formatter on each call, using the default locale and time zone, the same
        // as the parsers in the compare methods.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        return df.format(date);
    }
}
