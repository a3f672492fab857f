/*
 * Lets the user pick a new departure date and time for an insurance record and submit it. Each
 * picker selection is checked against the current minute and shown in tvPolicyTime only if it is
 * not earlier. The confirm button sends baoxianid and that text through ModificationtimePresenter.
 * On success the presenter calls startActivity, which returns the time to the caller and closes
 * the screen.
 */
package com.belvavan.shipper.shipper.home.service.guarantee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ModificationtimeActivity extends MainActivity<ModificationtimePresenter> implements ModificationtimeActivityAble{


	/**
	 * Passed to setResult in startActivity, so the caller receives 111 as the result code rather
	 * than RESULT_OK.
	 */
	private static final int RESULT_CODE = 111;

	@BindView(R.id.tv_policy_time)
    TextView tvPolicyTime;
    @BindView(R.id.btn_policy_queding)
    Button btnPolicyQueding;

    /**
     * The current time formatted to the minute, refreshed on every picker selection and used as
     * the lower bound in DateCompare.
     */
    private String time;

	/**
	 * The latest picked date as a string; it is copied into tvPolicyTime only when DateCompare
	 * accepts it.
	 */
	private String datee;
	/**
	 * Read from the "baoxianid" intent extra in init and sent as the insurance id on confirm.
	 */
	private String baoxianid;
	private Context context;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modificationtime);
		ButterKnife.bind(this);
    }


    @Override
    protected ModificationtimePresenter createPresenter() {
        return new ModificationtimePresenter();
    }

	@Override
	protected void init() {
		baoxianid = getIntent().getStringExtra("baoxianid");
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕宽度

		getWindow().setAttributes(p);     //设置生效

	}

	@Override
	protected void doPresenter() {

	}


	@OnClick({R.id.tv_policy_time, R.id.btn_policy_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_policy_time:
                // A new picker is built on each tap and opened at the current time; the type flags
                // show year, month, day, hour and minute, but no seconds.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
						// datee is set before the check, so it holds the latest pick even when
						// that pick is rejected.
						datee = InsureActivity.ConverToString(date);
	                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	                    Date curDate = new Date(System.currentTimeMillis());//当前系统时间
	                     time = formatter.format(curDate);
						try {
							// If either string fails to parse under the minute pattern, the
							// exception is caught here and tvPolicyTime keeps its old text.
							DateCompare(time,InsureActivity.ConverToString(date));
						} catch (Exception e) {
							e.printStackTrace();
						}
                    }
                })
                        .setContentSize(16).setType(new boolean[]{true, true, true, true, true, false})
                        .setTitleSize(20)
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .build();
                pvTime.setDate(Calendar.getInstance(), true);
                pvTime.show();
                break;
            case R.id.btn_policy_queding:
                // Submission uses the displayed text rather than datee, so a rejected pick is
                // never sent.
                if (!TextUtils.isEmpty(tvPolicyTime.getText().toString())) {
                    presenter.getCarousel(baoxianid,tvPolicyTime.getText().toString());
                }else {
                    showMsg("请选择起运时间");
                }
                break;
        }
    }


	/**
	 * Parses both strings to whole minutes and takes e minus s; zero or more is accepted, so the
	 * current minute itself is allowed. For example, with now at 10:05, a pick of 10:04 gives -1
	 * and shows the warning, while 10:05 gives 0. On acceptance the field is filled from datee,
	 * not e.
	 */
	public void DateCompare(String s,String e) throws Exception {

		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d1=sdf.parse(s);
		Date d2=sdf.parse(e);
		long diff=(d2.getTime()-d1.getTime())/(60*1000);
		if(diff>=0)
		{
			tvPolicyTime.setText(datee);
		}else {
			showMsg("请选择当前时间之后的时间");
		}
	}


	@Override
	public void startActivity() {
		Intent mIntent = new Intent();
		mIntent.putExtra("time",tvPolicyTime.getText().toString().trim());
		setResult(RESULT_CODE, mIntent);
		finish();
	}
}
