/*
 * Lets the user choose how many days to place a listing on top and shows the price, which is two
 * per day. Submitting opens CashierActivity for payment. A successful payment result closes this
 * screen with RESULT_OK. The "flag" extra of the launching intent is read only at submit. It
 * decides what onNewIntent does next: hand the days and amount back to the caller, or ask
 * YellowTopPresenter to send a top request. The notice link opens YellowPageNoticeActivity.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigInteger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class YellowTopActivity extends MainActivity implements YellowTopActivityAble {
    @BindView(R.id.yellow_top_title)
    TitleView yellowTopTitle;
    @BindView(R.id.top_ac_tv_days)
    TextView topAcTvDays;
    @BindView(R.id.top_ac_tv_day)
    TextView topAcTvDay;
    @BindView(R.id.top_ac_et_days)
    EditText topAcEtDays;
    @BindView(R.id.top_ac_tv_money)
    TextView topAcTvMoney;
    @BindView(R.id.top_ac_tv_yuan)
    TextView topAcTvYuan;
    @BindView(R.id.top_ac_tv_amount)
    TextView topAcTvAmount;
    @BindView(R.id.yellow_top_tv_notice)
    TextView yellowTopTvNotice;
    @BindView(R.id.yellow_top_btn_submit)
    Button yellowTopBtnSubmit;
    /**
     * Request code used when starting the cashier. onActivityResult acts only on results that
     * carry this code.
     */
    private static final int PAY_GUARANTEE_CODE = 123;
    YellowTopPresenter presenter;
    /**
     * Stays 0 until a valid submit copies the launching intent's "flag" extra here. onNewIntent
     * branches on it: 0 returns the values, 1 calls the presenter, and any other value does
     * nothing.
     */
    int flag = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_top);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.yellow_top_title);
        titleView.setTitle("置顶说明");
        // The presenter is built here because createPresenter returns null.
        presenter = new YellowTopPresenter(this);
        topAcEtDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the amount on every edit as days times two, so "15" shows "30".
                // Clearing the field shows "0".
                if (!TextUtils.isEmpty(editable.toString())) {
                    // BigInteger keeps the doubling exact however many digits are typed, with no
                    // int or long overflow.
                    BigInteger money = new BigInteger(editable.toString()).multiply(BigInteger.valueOf(2));
                    topAcTvAmount.setText(money.toString());
                } else {
                    topAcTvAmount.setText("0");
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void setResultFinish() {
        setResult(RESULT_OK);
        finish();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        if (flag == 0) {
            Intent intent1 = new Intent();
            intent1.putExtra("days", topAcEtDays.getText().toString().trim());
            intent1.putExtra("money", topAcTvAmount.getText().toString().trim());
            setResult(RESULT_OK, intent1);
            finish();
        } else if (flag == 1) {
            presenter.setDays(topAcEtDays.getText().toString().trim());
            // The amount text is parsed with a 0.0 fallback, so empty or unparsable text sends
            // zero.
            presenter.setMoney(convertToDouble(topAcTvAmount.getText().toString().trim(), 0.0));
            presenter.toTop(YellowTopActivity.this, "0");
        }
    }
    // 将字符串转换为double类型
    public static double convertToDouble(String number, double defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the cashier closes this screen. A cancelled payment or
        // another request code leaves it open.
        if (resultCode == RESULT_OK && requestCode == PAY_GUARANTEE_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.yellow_top_tv_notice, R.id.yellow_top_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yellow_top_tv_notice:
                Intent intent = new Intent(this, YellowPageNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.yellow_top_btn_submit:
                String daysStr = topAcEtDays.getText().toString().trim();
                // Checks in order: an empty field, then a value of exactly "0". Only input that
                // passes both goes on to payment.
                if (TextUtils.isEmpty(topAcEtDays.getText().toString())) {
                    showMsg("请填写置顶天数");
                } else if (daysStr.equals("0")) {
                    showMsg("置顶天数不能为0天");
                } else {
                    // The flag is captured at the moment of submit, so onNewIntent acts as the
                    // launching screen asked.
                    flag = getIntent().getIntExtra("flag", 0);
                    String moneyStr = topAcTvAmount.getText().toString().trim();
                    Intent intent1 = new Intent(this, CashierActivity.class);
                    // Payment type "4", mode "pay", the current user id as "unionparam", the
                    // amount as a double and the days text tell the cashier what is being paid
                    // for.
                    intent1.putExtra("type", "4");
                    intent1.putExtra("whichPayType", "pay");
                    intent1.putExtra("unionparam", SpDataUtils.getUserId(getApplicationContext()));
                    intent1.putExtra("money", NumberUtils.stringToDouble(moneyStr));
                    intent1.putExtra("days", topAcEtDays.getText().toString().trim());
                    startActivityForResult(intent1, PAY_GUARANTEE_CODE);
                }
                break;
        }
    }

}
