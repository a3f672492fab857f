/*
 * Lets the user pick a start date and a stop date and type a keyword to filter policies, then
 * returns them to the calling activity. One calendar dialog serves both date fields, and
 * isStartPicking records which field opened it so getCalendar knows where the picked date goes. A
 * picked date is accepted only if it keeps the start no later than the stop; otherwise a message
 * is shown and the earlier value stays. The button finishes with RESULT_CODE and the extras
 * starttime, stoptime and keyword, where a date never picked is sent as null.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenPolicyActivity extends MainActivity implements CalendarDialogListener{

    @BindView(R.id.tv_policy_starttime)
    TextView tvPolicyStarttime;
    @BindView(R.id.tv_policy_stop)
    TextView tvPolicyStop;
    @BindView(R.id.et_policy_info)
    EditText etPolicyInfo;
    @BindView(R.id.btn_policy)
    Button btnPolicy;
    private CalendarBuxianDialog calendarBuxianDialog;
    /**
     * True when the start field opened the dialog, false for the stop field; getCalendar reads it
     * to route the picked date.
     */
    private boolean isStartPicking;
    /**
     * Accepted dates as yyyy-MM-dd strings, null until picked; only these, not the labels, are
     * sent back.
     */
    private String starttime;
    private String stoptime;
    /**
     * Result code set when finishing; the caller matches on it to read the extras.
     */
    public  static final int RESULT_CODE=120;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no requests and only returns its choices.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_policy);
        // Binding follows setContentView so the annotated fields resolve against this layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.title_screen_policy);
        titleView.setTitle("保单筛选");
        calendarBuxianDialog = new CalendarBuxianDialog(ScreenPolicyActivity.this, 1);
        calendarBuxianDialog.setCalendarDialogListener(this);
        // After either date label changes, the button text is set only once a start date has been
        // stored.
        tvPolicyStarttime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(starttime)){
                    btnPolicy.setText("确  定");
                }

            }
        });
        tvPolicyStop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(starttime)){
                    btnPolicy.setText("确  定");
                }
            }
        });
        etPolicyInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keyword edits rewrite the button text only when it already shows non-blank text.
                if (!TextUtils.isEmpty(btnPolicy.getText().toString().trim())){
                    btnPolicy.setText("确  定");
                }
            }
        });
    }

    @OnClick({2131755467, 2131755468, 2131755469, 2131755470})
    public void onViewClicked(View view) {
        // Both date fields open the same dialog; the flag set right after tells getCalendar which
        // date is being picked.
        switch (view.getId()) {
            case R.id.tv_policy_starttime:
                calendarBuxianDialog.show();
                isStartPicking = true;
                break;
            case R.id.tv_policy_stop:
                calendarBuxianDialog.show();
                isStartPicking = false;
                break;
            case R.id.btn_policy:
                // Trimmed keyword and both stored dates go back to the caller, then the screen
                // closes.
                Intent intent = new Intent();
                intent.putExtra("starttime", starttime);
                intent.putExtra("stoptime", stoptime);
                intent.putExtra("keyword", etPolicyInfo.getText().toString().trim());
                setResult(RESULT_CODE, intent);
                finish();
                break;
        }

    }

    @Override
    public void getCalendar(String date) {
        // A picked date is checked against the other stored date only when both are non-empty;
        // otherwise it is stored without a check.
        if (isStartPicking) {
            if (!TextUtils.isEmpty(stoptime) && !TextUtils.isEmpty(date)) {
                try {
                    DateCompares(date, stoptime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                starttime = date;
                if (!TextUtils.isEmpty(starttime)) {
                    tvPolicyStarttime.setText(starttime);
                }

            }
        } else {
            if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(date)) {
                try {
                    DateCompare(starttime, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a start date, or for 不限 (an empty date), there is nothing to compare
                // against, so the stop date is taken as picked.
                stoptime = date;
                if (!TextUtils.isEmpty(stoptime)) {
                    tvPolicyStop.setText(stoptime);
                }

            }

        }
    }
    public void DateCompare(String startTime, String endTime) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = simpleDateFormat.parse(startTime);
        Date d2 = simpleDateFormat.parse(endTime);
// 毫秒ms  
        long diff = d2.getTime() - d1.getTime();

        // Both dates parse to midnight, so a whole-day gap divides evenly: the same day gives 0
        // and is accepted, while a stop date one day before the start gives -86400000 ms, that is
        // -1, and is rejected.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        if (diffDays >= 0) {
            stoptime = endTime;
            if (!TextUtils.isEmpty(stoptime)) {
                tvPolicyStop.setText(stoptime);
            }

        } else {
            // On rejection stoptime and its label keep their previous values.
            showMsg("结束日期不能小于起始日期,请重新选择!");
        }


    }

    /**
     * Mirror of DateCompare for a newly picked start date checked against the stored stop date;
     * here the first argument is the one accepted.
     */
    public void DateCompares(String startTime, String endTime) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = simpleDateFormat.parse(startTime);
        Date d2 = simpleDateFormat.parse(endTime);
// 毫秒ms  
        long diff = d2.getTime() - d1.getTime();

        long diffDays = diff / (24 * 60 * 60 * 1000);
        if (diffDays >= 0) {
            starttime = startTime;
            if (!TextUtils.isEmpty(starttime)) {
                tvPolicyStarttime.setText(starttime);
            }

        } else {
            // On rejection starttime and its label keep their previous values.
            showMsg("起始日期不能大于结束日期,请重新选择!");
        }

    }





}
