/*
 * Screen for booking a car viewing. The user enters a name and phone number and picks a time
 * through a separate DateTimePicker activity. The picked time comes back through onActivityResult
 * into timeTV, and submit reads it from there. The car id comes from the launching intent's
 * "carId" extra. Submission goes to CarOrderPresenter, which calls setResult on success to return
 * RESULT_OK and close the screen.
 */
package com.belvavan.shipper.shipper.home.service.car.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.view.DateTimePicker;
import com.belvavan.shipper.shipper.view.LimitEditText;

public class CarOrderActivity extends MainActivity<CarOrderPresenter> implements CarOrderActivityAble {
    /**
     * Request code for the time picker; onActivityResult matches on it to know the returned extra
     * holds the chosen time.
     */
    private final int PICKE_TIME = 1500;
    @BindView(R.id.car_order_tv_money)
    TextView moneyTV;
    @BindView(R.id.car_order_et_name)
    LimitEditText nameET;
    @BindView(R.id.car_order_et_phone)
    EditText phoneET;
    @BindView(R.id.car_order_tv_time)
    TextView timeTV;
    @BindView(R.id.car_order_btn_sub)
    Button subBTN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_order_ac);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.car_order_title);
        titleView.setTitle("预约看车");
        // setFlags replaces the paint's existing flags rather than adding to them, so only
        // strike-through and anti-aliasing remain on the price text.
        moneyTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    protected CarOrderPresenter createPresenter() {
        return new CarOrderPresenter();
    }

    @Override
    protected void doPresenter() {

    }

    @OnClick({R.id.car_order_tv_time, R.id.car_order_btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_order_tv_time:
                Intent intent = new Intent(view.getContext(), DateTimePicker.class);
                // The result arrives later in onActivityResult, not here.
                startActivityForResult(intent, PICKE_TIME);
                break;
            case R.id.car_order_btn_sub:
                // Deposit is always sent as "0", and the time is whatever timeTV currently shows.
                // Checking for empty or badly formatted input is left to the presenter.
                presenter.orderCar(view.getContext(), getIntent().getStringExtra("carId"), "0", nameET.getTextStr(), phoneET.getText().toString(), timeTV.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves timeTV unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICKE_TIME:
                    timeTV.setText(data.getStringExtra("result"));
                    break;
            }
        }
    }

    @Override
    public void setResult() {
        // RESULT_OK tells the launching screen that a booking was made before this one finishes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
