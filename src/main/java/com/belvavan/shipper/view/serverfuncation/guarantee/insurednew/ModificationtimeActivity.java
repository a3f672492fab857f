/*
 * Lets the user pick a new departure time for an existing policy and submit it. The policy id
 * comes from the "baoxianid" intent extra. Tapping the time field opens a year-to-minute picker,
 * and a choice is displayed only if it is not earlier than the current minute. Confirming sends
 * the id and the displayed text through ModificationtimePresenter. On success the presenter calls
 * startActivity, which returns the time to the caller with result code 111 and closes the screen.
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.utils.function.ControlsToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_modificationtime)
public class ModificationtimeActivity extends MainActivity implements ModificationtimeActivityAble {

    @ViewInject(R.id.btn_policy_queding)
    private Button btn_policy_queding;
    private ModificationtimePresenter modificationtimePresenter;
    @ViewInject(R.id.tv_policy_time)
    private TextView tv_policy_time;
    private String time;
    private String baoxianid;
    private String datee;
    private Context context;
    /**
     * The caller has to match this code to read the "time" extra.
     */
    private static final int RESULT_CODE = 111;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        context = this;
        init();
        // Widens the window to the full display width; the multiplier of 1 keeps it exactly that
        // width.
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高  
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值  
        p.width = d.getWidth() * 1;    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }

    @Event(value = {R.id.tv_policy_time, R.id.btn_policy_queding})
    private void getEvent(View view) {
        switch (view.getId()) {
            //选择时间
            case R.id.tv_policy_time:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // datee keeps the picked value as formatted by
                        // InsureActivity.ConverToString. It is copied into the field only if
                        // DateCompare accepts it.
                        datee = InsureActivity.ConverToString(date);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date curDate = new Date(System.currentTimeMillis());
                        // DateCompare parses both strings with the yyyy-MM-dd HH:mm pattern, so
                        // the picker output has to match that pattern. If it does not, the parse
                        // throws, the exception is only printed, and the field stays unchanged.
                        time = formatter.format(curDate);
                        try {
                            DateCompare(time, InsureActivity.ConverToString(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).setContentSize(16)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .build();
                // The picker opens on the current moment.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            //提交修改后的起运时间
            case R.id.btn_policy_queding:
                // The text is submitted exactly as displayed. An empty field shows a toast asking
                // the user to pick a time, and no request is sent.
                if (!TextUtils.isEmpty(tv_policy_time.getText().toString())) {
                    modificationtimePresenter.getCarousel(baoxianid, tv_policy_time.getText().toString());

                } else {
                    showToast("请选择起运时间");
                }
                break;
            default:
        }
    }



    @Override
    public void startActivity() {
        Intent intent=new Intent();
        // The trimmed time is returned to the caller under the "time" extra.
        intent.putExtra("time",tv_policy_time.getText().toString().trim());
        setResult(RESULT_CODE,intent);
        finish();
    }

    public void init() {
        // If the extra is missing or empty, baoxianid stays null and any later request is sent
        // with a null id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("baoxianid"))) {
            baoxianid = getIntent().getStringExtra("baoxianid");
        }
        modificationtimePresenter = new ModificationtimePresenter(this);

    }

    public void DateCompare(String startDate, String endDate)
            throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Date d1 = sdf.parse(startDate);
        Date d2 = sdf.parse(endDate);

        long diff = d2.getTime() - d1.getTime();
        // Both dates are parsed at minute precision, so diff is a whole number of minutes. For
        // example, picking 10:05 when it is 10:04 gives 1 and is accepted, the same minute gives 0
        // and is accepted, and 10:03 gives -1 and shows a toast.
        long diffMinutes = diff / (60 * 1000) ;

        if (diffMinutes >= 0) {
            tv_policy_time.setText(datee);
        } else {

            ControlsToast.show(context, "请选择当前时间之后的时间");
        }
    }
}
