/*
 * Shows the details of one freight payment: amount, pay type, creation time, payee and order
 * number. init reads the bidding and orderid extras, then doPresenter asks the presenter to fetch
 * the record for the stored user id. The presenter reports back through the ReminderDialogListener
 * methods, so setInfo fills the five TextViews. Tapping the row opens a ReminderDialog whose three
 * actions either dial a fixed number or open OrderDetailsActivity for the same order.
 */
package com.belvavan.shipper.shipper.home.mine.carriage.carriagedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.CarriageEntity;
import com.belvavan.shipper.shipper.entity.CarroageDetailEntity;
import com.belvavan.shipper.shipper.home.order.details.OrderDetailsActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.ReminderDialog;
import com.belvavan.shipper.shipper.utils.ReminderDialogListener;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarriageDetailActivity extends MainActivity<CarriageDetailActivityPresenter> implements ReminderDialogListener{

    @BindView(R.id.carriagedetail_title)
    TitleView carriagedetailTitle;
    @BindView(R.id.tv_carriage_detail_money)
    TextView tvCarriageDetailMoney;
    @BindView(R.id.tv_carriage_detail_start)
    TextView tvCarriageDetailStart;
    @BindView(R.id.tv_carriage_detail_time)
    TextView tvCarriageDetailTime;
    @BindView(R.id.tv_carriage_detail_name)
    TextView tvCarriageDetailName;
    @BindView(R.id.tv_carriage_detail_number)
    TextView tvCarriageDetailNumber;
    @BindView(R.id.rl_carriage_detail)
    RelativeLayout rlCarriageDetail;

    private CarriageEntity.ResultBean.ListBean daaBean;
    /**
     * orderid and bidding stay null when the matching extra is missing or empty, and are then
     * passed as they are to the request.
     */
    private String orderid;
    private String bidding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriage_detail);
        ButterKnife.bind(this);
    }
    private Context context;
    private ReminderDialog reminderDialog;
    @Override
    protected void init() {
        context = this;
        // Passing this as the listener routes the dialog's three actions to callPhone, callPhones
        // and callPhoness below.
        reminderDialog = new ReminderDialog(context,this);
        carriagedetailTitle.setTitle("运费详情");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bidding"))) {
            bidding = getIntent().getStringExtra("bidding");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderid"))) {
            orderid = getIntent().getStringExtra("orderid");

        }
    }

    @Override
    protected CarriageDetailActivityPresenter createPresenter() {
        return  new CarriageDetailActivityPresenter();
    }

    @Override
    protected void doPresenter() {
        // The user id comes from SpDataUtils; the reply arrives later in setInfo through the
        // presenter's callback.
        presenter.getCarriageDetail(SpDataUtils.getUserId(this),orderid,bidding);
    }

    @OnClick(R.id.rl_carriage_detail)
    public void onViewClicked() {
        reminderDialog.setMessagePhone("您可以","");
        reminderDialog.show();
    }

    @Override
    public void callPhone(String number) {
        // The number argument is ignored and the fixed number is dialled, as in callPhoness.
        PhoneUtils.call(context, "4000000000");
    }

    @Override
    public void callPhones(String number) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        // The key here is orderId, not the lowercase orderid extra this screen itself reads.
        intent.putExtra("orderId", orderid);
        startActivity(intent);
    }

    @Override
    public void callPhoness(String number) {
        PhoneUtils.call(context, "4000000000");
    }

    @Override
    public void setInfo(CarroageDetailEntity entity) {
        // The money value becomes a string and goes through formatDisplayMoney, then appand puts "
        // - " in front of it.
        tvCarriageDetailMoney.setText(StringUtils.appand(" - ",StringUtils.formatDisplayMoney(String.valueOf(entity.getResult().getMoney()))));
        tvCarriageDetailStart.setText(entity.getResult().getPaytype());
        tvCarriageDetailTime.setText(entity.getResult().getCreate_date());
        tvCarriageDetailName.setText(entity.getResult().getPayee());
        tvCarriageDetailNumber.setText(entity.getResult().getOrderNo());
    }
}
