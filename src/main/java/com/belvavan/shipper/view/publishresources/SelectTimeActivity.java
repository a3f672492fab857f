/*
 * Lets the user choose a loading time and submit it for a goods entry. Tapping the time text opens
 * a TimePickerView. The chosen minute is shown as "yyyy-MM-dd HH:mm" only if it is not earlier
 * than the current minute; otherwise a toast asks for a later time. The confirm button passes the
 * stored "personalid", the goodsId from the launching intent and the shown text to
 * SelectTimeActivityPresenter.getIds. This activity serves as the presenter's
 * SelectTimeActivityAble, which opens MenuActivity on success and shows toasts. A result returned
 * for request code 11 can also replace the shown text.
 */
package com.belvavan.shipper.view.publishresources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.belvavan.shipper.R;
import com.belvavan.shipper.presenter.PublishResources.SelectTimeActivityPresenter;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.utils.function.ControlsToast;
import com.belvavan.shipper.view.MenuActivity;
import com.belvavan.shipper.shipper.view.ActionBar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_select_time)
public class SelectTimeActivity extends FragmentActivity implements SelectTimeActivityAble {

    @ViewInject(R.id.title_select_time)
    private ActionBar title_select_time;
    @ViewInject(R.id.tv_select_time)
    private TextView tv_select_time;
    @ViewInject(R.id.btn_select_time_affirm)
    private Button btn_select_time_affirm;
    /**
     * Holds the last picked time as formatted text; DateCompare copies it into tv_select_time only
     * after the time passes the check.
     */
    private String datee;
    private Calendar dayc1;
    private SelectTimeActivityPresenter selectTimeActivityPresenter;
    private Calendar endDate;
    private Date kaishidate;
    private String initEndDateTime = "2017年1月1日 12:00";
    private SlideDateTimeListener listener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tv_select_time.setText(sdf.format(date));
        }

        @Override
        public void onDateTimeCancel() {
        }
    };
    private Context context;
    private String goodsId;
    private String time;
    /**
     * Checked in onActivityResult together with result code 4 and a "data" extra, which matches
     * what CalendarActivity returns on confirm.
     */
    private static final int REQUEST_CODE = 11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before init() touches title_select_time, tv_select_time and the
        // confirm button.
        x.view().inject(this);
        context = this;
        init();
    }

    private void init() {
        endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1, 23, 59);
        dayc1 = new GregorianCalendar();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm");
        // The current time is formatted to the minute and parsed back, so dayc1 holds now with
        // seconds dropped; for example, 10:23:45 becomes 10:23:00.
        long curTime = System.currentTimeMillis();
        Date curDate = new Date(curTime);
        initEndDateTime = formatter.format(curDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        try {
            kaishidate = sdf.parse(initEndDateTime);
            dayc1.setTime(kaishidate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectTimeActivityPresenter = new SelectTimeActivityPresenter(this);
        title_select_time.setTxt_back("选择装货时间");
        title_select_time.setLl_vertical(0);
        title_select_time.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // goodsId stays null when the "goodsId" extra is absent or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("goodsId"))){
            goodsId = getIntent().getStringExtra("goodsId");
        }
        btn_select_time_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text is shown, trimmed; nothing here checks that a time was
                // picked first.
                selectTimeActivityPresenter.getIds(context, SpUtils.getID(context, "personalid"), goodsId, tv_select_time.getText().toString().trim());
            }
        });
    }

    @Event(R.id.tv_select_time)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_time:
                //时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Stored before the check, because DateCompare reads datee to display the
                        // accepted time.
                        datee = ConverToString(date);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date curDate = new Date(System.currentTimeMillis());
                        // The current time is formatted with the same minute pattern as the picked
                        // date, so both strings parse with one format in DateCompare.
                        time = formatter.format(curDate);
                        try {
                            // A parse failure is only printed, and the shown time stays unchanged.
                            DateCompare(time, ConverToString(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                        .setContentSize(18)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .build();
                // The picker opens at the current moment rather than at any previously shown time.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }
    }

    /**
     * 时间的比较
     */
    public void DateCompare(String DATE1, String DATE2) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = sdf.parse(DATE1);
        Date dt2 = sdf.parse(DATE2);
        // Both strings have minute precision, so quot is the exact difference in minutes. Picking
        // the current minute gives 0 and is accepted; with now at 10:23, picking 10:22 gives -1
        // and shows the toast.
        long quot = (dt2.getTime() - dt1.getTime()) / (1000 * 60);
        if (quot >= 0) {
            tv_select_time.setText(datee);
        } else {
            ControlsToast.show(context, "请选择当前时间之后的时间");
        }
    }
    /**
     * 把日期转为字符串
     */
    public static String ConverToString(Date date) {
        // Uses the same pattern that DateCompare parses, so its output can be fed straight back
        // in.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 4) {
            // An empty or absent "data" extra leaves the shown time as it is.
            if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                String datas = data.getStringExtra("data");
                tv_select_time.setText(datas);
            }
        }
    }

    @Override
    public void startIntent() {
        // Opens MenuActivity with the string extra "boolean" set to "1"; this activity is not
        // finished here.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("boolean", "1");
        startActivity(intent);
    }

    @Override
    public void showLoadingCircle() {

    }

    @Override
    public void showToast(String s) {
        ControlsToast.show(this, s);
    }

    @Override
    public void hideLoadingCircle() {

    }
}
