/*
 * Loads one order by the id passed in the launching intent and fills the screen with it: route,
 * goods, vehicle, freight, extras, a contact list and a state-dependent action bar with
 * insurance-payment status. init creates the title and OrderUtils, then getOrderDetails requests
 * the order; on success the result is stored in data and setData rebuilds every view from it, and
 * on failure the screen closes. Clicks lead to phone calls, the map, the insurance screen, the
 * weighing-report image or an OrderUtils state check. Child screens that return RESULT_OK make the
 * order reload and mark this screen's own result as RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.order.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.GoodsContactAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.LoadAndUnloadAddressEntity;
import com.belvavan.shipper.shipper.entity.OrderDetailsEntity;
import com.belvavan.shipper.shipper.entity.ReportEntity;
import com.belvavan.shipper.shipper.home.order.OrderModel;
import com.belvavan.shipper.shipper.home.order.cancel.OrderCancelActivity;
import com.belvavan.shipper.shipper.home.order.map.MapActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.OrderUtils;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.PictureLookView;
import com.belvavan.shipper.shipper.view.ScrollListView;
import com.belvavan.shipper.shipper.view.StartEndView;

import java.util.ArrayList;
import java.util.List;

/**
 * The order field data stays null until the first successful request and is replaced on each
 * reload; the title's cancel listener checks it for null before use.
 */
public class OrderDetailsActivity extends MainActivity {

    @BindView(R.id.order_details_sev_address)
    StartEndView addressSEV;

    @BindView(R.id.order_details_tv_num)
    TextView numTV;

    @BindView(R.id.order_details_tv_loadtime)
    TextView loadtimeTV;

    @BindView(R.id.order_details_tv_goods_info)
    TextView goodsInfoTV;

    @BindView(R.id.order_details_tv_car_info)
    TextView carInfoTV;

    @BindView(R.id.order_details_tv_freight)
    TextView freightTV;

    @BindView(R.id.order_details_tv_orther)
    TextView ortherTV;

    @BindView(R.id.order_details_tv_remark)
    TextView remarkTV;

    @BindView(R.id.order_details_ll_remarks)
    LinearLayout remarksLL;

    @BindView(R.id.order_details_slv_address)
    ScrollListView addressSLV;

    @BindView(R.id.order_details_tv_state)
    TextView stateTV;

    @BindView(R.id.order_details_tv_load)
    TextView loadTV;

    @BindView(R.id.order_details_ll_load)
    LinearLayout loadLL;

    @BindView(R.id.order_details_ll_btn)
    LinearLayout btnsLL;

    @BindView(R.id.order_details_ll_service)
    LinearLayout serviceLL;

    @BindView(R.id.order_details_ll_location)
    LinearLayout locationLL;

    @BindView(R.id.order_details_tv_location)
    TextView locationTV;

    @BindView(R.id.order_details_ll_call_car)
    LinearLayout callCarLL;

    @BindView(R.id.order_details_tv_pay)
    TextView payTV;

    @BindView(R.id.order_details_tv_pay_state)
    TextView payStateTV;

    @BindView(R.id.order_details_rl_report)
    RelativeLayout reportRL;

    @BindView(R.id.order_details_tv_report)
    TextView reportTV;


    /**
     * 订单数据
     */
    OrderDetailsEntity.ResultBean.DataBean data;

    /**
     * 用于订单的操作工具类
     */
    OrderUtils<OrderDetailsActivity> orderUtils;

    /**
     * 订单详情货物和联系信息适配器
     */
    GoodsContactAdapter adapter;

    /**
     * 图片查看View
     */
    PictureLookView pictureLookView;

    /**
     * 取消订单的请求码
     */
    private final int CANCEL_ORDER = 168;


    /**
     * 支付运费的请求码
     */
    private final int PAY_FREIGHT = 169;

    /**
     * Only onCall acts, dialling the number of the tapped contact row; the address and delete
     * callbacks are left empty because the list here is display-only.
     */
    GoodsContactAdapter.OnGoodsContactItemClickListener onGoodsContactItemClickListener = new GoodsContactAdapter.OnGoodsContactItemClickListener() {
        @Override
        public void onCall(String phone) {
            PhoneUtils.call(OrderDetailsActivity.this, phone);
        }

        @Override
        public void onLoadAddressClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean data) {

        }

        @Override
        public void onUnloadAddressClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean data) {

        }

        @Override
        public void onDeleteClick() {

        }
    };

    /**
     * Opens the cancel screen with the order and goods ids for a result; setData attaches this
     * listener only in states 5 and 6.
     */
    View.OnClickListener onRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (data != null) {
                Intent intent = new Intent(OrderDetailsActivity.this, OrderCancelActivity.class);
                intent.putExtra("orderId", data.getOid());
                intent.putExtra("goodsId",data.getGoodsid());
                startActivityForResult(intent, CANCEL_ORDER);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details_ac);
    }

    @Override
    protected BasePresenter createPresenter() {

        // No presenter is used; requests go straight through OrderModel.
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        // titleView is a field of the parent class; it is looked up by id here rather than bound,
        // and later gets its right-hand button set per state.
        titleView = (TitleView) findViewById(R.id.order_details_title);
        titleView.setTitle("订单详情");
        orderUtils = new OrderUtils<>(this);
        // orderUtils must exist before the details arrive, because onLoadClick hands data to it.
        getOrderDetails();
    }

    /**
     * 访问接口获取订单详情
     */
    private void getOrderDetails() {
        // The id comes from the launching intent's "orderId" extra, the same key this screen
        // passes on to the cancel screen.
        String orderId = getIntent().getStringExtra("orderId");
        showLoading();
        new OrderModel().getOrderDetails(orderId, new MyCallback<OrderDetailsEntity>() {
            @Override
            public void onSuccessed(OrderDetailsEntity result, int id) {
                hideLoading();
                // Each success, including reloads after a child screen returns, replaces data and
                // redraws the whole screen through setData.
                data = result.getResult().getData();
                setData();
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
                // A failed request closes the screen, so the form is never left unfilled.
                finish();
            }
        });
    }

    /**
     * 利用获得的订单数据初始化布局数据
     */
    private void setData() {
        // Resetting first matters on reloads: the cancel button and location row from the previous
        // state are hidden, and only states 5/6 and 6/7 turn them back on.
        initView();
        addressSEV.setStart(data.getStartCityName());
        // Stop city names arrive comma separated; "A,B" gives end1 A and end2 B, while "A" alone,
        // or three names or more, leaves end2 empty.
        String[] end = data.getStopCityName().split(",");
        addressSEV.setEnd1(end[0]);
        if (end.length == 2) {
            addressSEV.setEnd2(end[1]);
        } else {
            addressSEV.setEnd2("");
        }
        numTV.setText(data.getOrderNo());
        loadtimeTV.setText(data.getLoadtime());
        // Weight only when volume is empty and weight is set, e.g. name/12吨/type; volume only in
        // the reverse case; otherwise both are shown, even when both are empty.
        if (TextUtils.isEmpty(data.getCargocube()) && !TextUtils.isEmpty(data.getLoading())) {
            goodsInfoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getLoading(), "吨/", Constants.TRANS_TYPE_MAP.get(data.getDemand())));
        } else if (!TextUtils.isEmpty(data.getCargocube()) && TextUtils.isEmpty(data.getLoading())) {
            goodsInfoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getCargocube(), "方/", Constants.TRANS_TYPE_MAP.get(data.getDemand())));
        } else {
            goodsInfoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getLoading(), "吨/", data.getCargocube(), "方/", Constants.TRANS_TYPE_MAP.get(data.getDemand())));

        }
        carInfoTV.setText(StringUtils.appand(data.getCarnumber(), "/", data.getCar_type(), "/", data.getCarlength()));
        if (TextUtils.isEmpty(data.getRemarks())) {
            remarkTV.setText("无");
            remarksLL.setVisibility(View.GONE);
        } else {
            remarkTV.setText(StringUtils.appand("备注：", data.getRemarks()));
            remarksLL.setVisibility(View.VISIBLE);
        }
        // A bidding value of "0" shows the money field, any other value shows the price field,
        // both formatted for display.
        if (data.getBidding().equals("0")) {
            freightTV.setText(StringUtils.appand("运费：", StringUtils.formatDisplayMoney(data.getMoney()), "元"));
        } else {
            freightTV.setText(StringUtils.appand("运费：", StringUtils.formatDisplayMoney(data.getPrice()), "元"));
        }

        // Each extra is added with a leading comma, e.g. insurance plus invoice gives ",保险,发票";
        // cutting from index 1 drops that first comma, and the result is wrapped with the pay type
        // as "(type/保险,发票)", or just "(type)" when there are no extras.
        String orhter = "";
        if (data.getIfinsurance().equals("1")) {
            orhter = StringUtils.appand(orhter, ",", "保险");
            // The pay button is shown only when insurance is "1"; its label and enabled state are
            // set further down from the insurance-payment flag.
            payTV.setVisibility(View.VISIBLE);
        } else {
            payTV.setVisibility(View.GONE);
        }
        if (data.getIfticnet().equals("1")) {
            orhter = StringUtils.appand(orhter, ",", "发票");
        }
        if (data.getDeposit().equals("1")) {
            orhter = StringUtils.appand(orhter, ",", "保障金");
        }
        if (!TextUtils.isEmpty(orhter)) {
            orhter = StringUtils.sub(orhter, 1, orhter.length());
        }
        if (!TextUtils.isEmpty(orhter)) {
            orhter = StringUtils.appand("(", Constants.PAY_TYPE_MAP.get(data.getPaytype()), "/", orhter, ")");
        } else {
            orhter = StringUtils.appand("(", Constants.PAY_TYPE_MAP.get(data.getPaytype()), ")");
        }
        ortherTV.setText(orhter);

        // The first row is the consigner at the start location, followed by one row per stop;
        // stops are split on ";" but receiver names and phones on ",", and the i-th name and phone
        // are paired with the i-th stop.
        List<LoadAndUnloadAddressEntity.ResultBean.DataBean> addressList = new ArrayList<LoadAndUnloadAddressEntity.ResultBean.DataBean>() {
            {
                add(new LoadAndUnloadAddressEntity.ResultBean.DataBean(data.getConsigner(), data.getConsignerphone(), data.getStartLocal(), "0"));
                String[] ends = data.getStoplocal().split(";");
                String[] phones = data.getReceiver_phone().split(",");
                String[] names = data.getReceiver().split(",");
                if (ends != null) {
                    for (int i = 0; i < ends.length; i++) {
                        add(new LoadAndUnloadAddressEntity.ResultBean.DataBean(names[i], phones[i], ends[i], "0"));
                    }
                }
            }
        };
        // A new adapter is built on every setData, so reloads replace the list rather than adding
        // to it.
        adapter = new GoodsContactAdapter(this, addressList, 3);
        adapter.setOnGoodsContactItemClickListener(onGoodsContactItemClickListener);
        addressSLV.setAdapter(adapter);
        // The state text is looked up by the raw state string, then the same string is parsed, so
        // it must be numeric.
        stateTV.setText(Constants.ORDER_STATE_HIDE_TEXT.get(data.getState()));
        int state = Integer.valueOf(data.getState());
        // Each case sets the bottom action bar's label, visibility and enabled state; a state not
        // listed leaves the bar as it already was, and case 9 changes only its label and enabled
        // state.
        switch (state) {
            case 1:
                loadLL.setVisibility(View.VISIBLE);
                loadLL.setEnabled(true);
                loadTV.setText("撤单详情");
                break;
            case 2:
                loadLL.setEnabled(true);
                loadTV.setText("车主申请撤单中...");
                loadLL.setVisibility(View.VISIBLE);
                callCarLL.setVisibility(View.VISIBLE);
                break;
            case 3:
                loadLL.setEnabled(true);
                loadTV.setText("撤单详情");
                loadLL.setVisibility(View.VISIBLE);
                break;
            case 4:
                loadLL.setVisibility(View.VISIBLE);
                loadLL.setEnabled(true);
                loadTV.setText("撤单详情");
                break;
            case 5:
                // Only states 5 and 6 offer a cancel button in the title.
                titleView.setRightText("取消");
                titleView.getRightTV().setBackgroundResource(R.drawable.shape_white_clear_corner);
                titleView.setOnRightClickListener(onRightClickListener);
                loadTV.setText("开始装货");
                loadLL.setVisibility(View.VISIBLE);
                break;
            case 6:
                titleView.setRightText("取消");
                titleView.getRightTV().setBackgroundResource(R.drawable.shape_white_clear_corner);
                titleView.setOnRightClickListener(onRightClickListener);
                loadTV.setText("等待车主装车...");
                loadLL.setVisibility(View.VISIBLE);
                // In state 6 the bar only reports waiting for the car owner and cannot be tapped.
                loadLL.setEnabled(false);
                locationLL.setVisibility(View.VISIBLE);
                break;
            case 7:
                loadLL.setVisibility(View.GONE);
                locationLL.setVisibility(View.VISIBLE);
                break;
            case 9:
                // States 9 to 13 show the weighing-report row according to the order's report
                // flag.
                setReportState(data.getIfelecreport());
                loadLL.setEnabled(true);
                // Pay type "0" shows that settlement is in progress; any other pay type turns the
                // bar into a pay button.
                if (data.getPaytype().equals("0")) {
                    loadTV.setText("运单费用结算中...");
                } else {
                    loadTV.setText("支 付");
                }
                break;
            case 10:
                setReportState(data.getIfelecreport());
                loadTV.setText("去评价");
                loadLL.setVisibility(View.VISIBLE);
                callCarLL.setVisibility(View.GONE);
                break;
            case 11:
                setReportState(data.getIfelecreport());
                loadTV.setText("去评价");
                loadLL.setVisibility(View.VISIBLE);
                callCarLL.setVisibility(View.GONE);
                break;
            case 12:
                setReportState(data.getIfelecreport());
                loadTV.setText("我的评价");
                loadLL.setVisibility(View.VISIBLE);
                callCarLL.setVisibility(View.GONE);
                break;
            case 13:
                setReportState(data.getIfelecreport());
                loadTV.setText("我的评价");
                loadLL.setVisibility(View.VISIBLE);
                callCarLL.setVisibility(View.GONE);
                break;
            case 14:
                loadLL.setVisibility(View.VISIBLE);
                loadLL.setEnabled(true);
                loadTV.setText("重要警告");
                break;

        }
        // Drops any click listener on the status text before its text is refreshed for the current
        // insurance-payment flag.
        payStateTV.setOnClickListener(null);
        // An empty value or "0" means unpaid and the button is enabled; "1" issuing and "2" issued
        // disable it; "3" failed re-enables it with a retry label; other values leave it
        // unchanged.
        switch (data.getIfpayinsurance()) {
            case "":
                payTV.setEnabled(true);
                payTV.setText("支付保险");
                break;
            case "0":
                payTV.setEnabled(true);
                payTV.setText("支付保险");
                break;
            case "1":
                payTV.setEnabled(false);
                payTV.setText("支付保险");
                payStateTV.setText("正在出单，请等待...");
                break;
            case "2":
                payTV.setEnabled(false);
                payTV.setText("支付保险");
                payStateTV.setText("出单成功");
                break;
            case "3":
                payTV.setEnabled(true);
                payTV.setText("重新支付");
                payStateTV.setText("出单失败，请重新支付....");
                break;

        }
    }

    /**
     * 设置电子磅单布局的显示
     *
     * @param state
     */
    private void setReportState(String state) {
        // The report row is shown only for a non-empty flag other than "0"; null, empty or "0"
        // hide it.
        if (!TextUtils.isEmpty(state)) {
            if (state.equals("0")) {
                reportRL.setVisibility(View.GONE);
            } else {
                reportRL.setVisibility(View.VISIBLE);
            }
        } else {
            reportRL.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到保险页面
     */
    private void toInsuranceActivity() {
        // Opens the insurance screen with a fixed product code and name plus this order's id;
        // request code 176 is not checked on return, so any RESULT_OK reloads the order.
        Intent intent = new Intent(this, InsureActivity.class);
        intent.putExtra("code", "100310000");
        intent.putExtra("name", "单票货运险");
        intent.putExtra("orderid", data.getOid());
        startActivityForResult(intent, 176);
    }

    /**
     * 初始化布局元素
     */
    private void initView() {
        addressSEV.setWhiteSttle();
        titleView.setRightVisibility(View.GONE);
        locationLL.setVisibility(View.GONE);
    }



    /**
     * 显示图片查看弹窗
     *
     * @param url
     */
    private void showPictureLookView(String[] url) {
        // The viewer is created once on first use and reused for later reports.
        if (pictureLookView == null) {
            pictureLookView = new PictureLookView(this);
        }
        // A null or empty array shows nothing; otherwise the first image is shown, centred over
        // the title bar.
        if (url != null && url.length > 0) {
            pictureLookView.show(url, 0);
            pictureLookView.showInWindow(titleView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 查询电子磅单并显示图片
     */
    private void queryReport() {
        showLoading();
        // The report query returns one URL, wrapped in a one-element array for the viewer.
        new OrderModel().qureyCargoElecReport(data.getOid(), new MyCallback<ReportEntity>() {
            @Override
            public void onSuccessed(ReportEntity result, int id) {
                hideLoading();
                showPictureLookView(new String[]{result.getResult().getUrl()});
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure only the loading indicator is removed; no image is shown.
                hideLoading();
            }
        });
    }

    @OnClick({R.id.order_details_ll_service, R.id.order_details_ll_call_car, R.id.order_details_ll_load, R.id.order_details_ll_location, R.id.order_details_tv_pay
            , R.id.order_details_rl_report})
    public void onViewClicked(View view) {
        // Views listed in the OnClick annotation are dispatched by id; all cases except the
        // service call read fields of data.
        switch (view.getId()) {
            case R.id.order_details_ll_service:
                // The service line is a fixed number and does not depend on the order.
                PhoneUtils.call(this, "4000000000");
                break;
            case R.id.order_details_ll_call_car:
                // Calls the phone number carried on the order itself.
                PhoneUtils.call(this, data.getPhone());
                break;
            case R.id.order_details_ll_load:
                onLoadClick();
                break;
            case R.id.order_details_ll_location:
                toMapActivity();
                break;
            case R.id.order_details_tv_pay:
                toInsuranceActivity();
                break;
            case R.id.order_details_rl_report:
                queryReport();
                break;
        }
    }

    /**
     * 到装货，查看撤单详情及支付运费事件
     */
    private void onLoadClick() {
        // OrderUtils decides from data what the bar does in the current state; only a successful
        // start of loading is handled here, and it closes this screen with RESULT_OK.
        orderUtils.checkState(data, new OrderUtils.OnOrderStateChangedListener() {
            @Override
            public void onStartLoadSuccess() {
                setResult();
            }

        });
    }

    /**
     * 跳转到地图页面并传递车牌号
     */
    private void toMapActivity() {
        Intent intent = new Intent(this, MapActivity.class);
        // The map screen gets the car number under the "carNum" extra.
        intent.putExtra("carNum", data.getCarnumber());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child returning RESULT_OK reloads the order;
        // within this method the Intent parameter named data hides the order field.
        if (resultCode == RESULT_OK) {
            getOrderDetails();
            // This screen is then also marked RESULT_OK, so the result is already set when it is
            // later closed.
            setResult(RESULT_OK);
        }
    }

    /**
     * 执行返回上一页操作
     */
    private void setResult() {
        // The private no-argument setResult calls the framework setResult(int) and then closes the
        // screen.
        setResult(RESULT_OK);
        finish();
    }


}
