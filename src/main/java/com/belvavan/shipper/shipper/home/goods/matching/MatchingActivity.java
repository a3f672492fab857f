/*
 * Shows one cargo's details above a list of vehicles for it and lets the shipper pick, book or bid
 * on a vehicle. doPresenter hands the "type" and "goodsId" intent extras to the presenter, which
 * answers through setData and setAdapter to fill the header and list. Each row action opens a
 * dialog or pop-up, and its confirm button calls a presenter method with the chosen car's id and
 * the cargo's "goodsId". The field type, set in init, decides which count setData shows. The
 * bidding field, set in setData, decides what aboutCar does. A successful order opens the success
 * screen and finishes this one with RESULT_OK.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.ChooseCarsAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.ChooseCarsListEntity;
import com.belvavan.shipper.shipper.entity.CreateOrderEntity;
import com.belvavan.shipper.shipper.home.order.map.MapActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.FreightInputPopWindow;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.shipper.view.StartEndView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

/**
 * 匹配车辆列表页
 */

public class MatchingActivity extends MainActivity<MatchingPresenter> implements MatchingActivityAble{
    /**
     * Values of the "type" intent extra; any other value, including the default 0, falls to the
     * last branch in init, which shows the count row with its layout label.
     */
    public static final int CAR_FIND_GOODS = 1;
    public static final int GOODS_FIND_CAR = 2;
    public static final int CAR_TO_VIEW = 3; // 查看数量
    @BindView(R.id.goods_matching_sev_address)
    StartEndView addressSEV;
    @BindView(R.id.goods_matching_tv_freight)
    TextView freightTV;
    @BindView(R.id.goods_matching_tv_paytype)
    TextView paytypeTV;
    @BindView(R.id.goods_matching_tv_time)
    TextView timeTV;
    @BindView(R.id.goods_matching_tv_info)
    TextView infoTV;
    @BindView(R.id.goods_matching_tv_num)
    TextView numTV;
    @BindView(R.id.goods_matching_ll_num)
    LinearLayout numLL;
    @BindView(R.id.goods_matching_xrv_list)
    XRecyclerView carListXRV;
    @BindView(R.id.goods_matching_tv_count)
    TextView goodsMatchingTvCount;
    /**
     * Must be set by init before setData runs, because setData reads it to choose which count to
     * show.
     */
    int type; // 当前页面的类型

    MyDialog dialog;
    /**
     * "0" means a fixed price and any other value means bidding; it starts empty, so aboutCar
     * before setData takes the bidding branch, since "".equals("0") is false.
     */
    String bidding = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife binds, since each bound view is looked up
        // as required in it.
        setContentView(R.layout.goods_matching_ac);
        ButterKnife.bind(this);
    }

    @Override
    protected MatchingPresenter createPresenter() {
        return new MatchingPresenter();
    }

    @Override
    protected void doPresenter() {
        // This local shadows the field type and reads the extra again with the same default 0.
        int type = getIntent().getIntExtra("type",0);
        String goodsId = getIntent().getStringExtra("goodsId");
        presenter.getList(this,goodsId,type);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.goods_matching_title);
        titleView.setTitle("车辆信息");

        // The list shows one fixed result, so pull-to-refresh and load-more are both turned off.
        carListXRV.setVerticalLinearLayout();
        carListXRV.setRefreshAble(false);
        carListXRV.setLoadAble(false);

        type = getIntent().getIntExtra("type",0);
        if(type==GOODS_FIND_CAR){ // 不显示数量
            numLL.setVisibility(View.GONE);
        }else if(type==CAR_TO_VIEW){ // 显示查看数量
            goodsMatchingTvCount.setText("查看数量");
            numLL.setVisibility(View.VISIBLE);
        }else{
            numLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(ChooseCarsListEntity data) {
        // Fills the header from the cargo detail in the result; the car count in the else branch
        // at the end also needs the car list.
        ChooseCarsListEntity.ResultBean.CargoDetailBean cargoDetail = data.getResult().getCargoDetail();
        addressSEV.setStart(cargoDetail.getStartLocal()); // 出发地
        // Stops are joined by ';'; "A;B" shows A and B, "A" shows A and clears the second stop,
        // and "A;B;C" has length 3, so it shows only A.
        String[] ends = cargoDetail.getStoplocal().split(";");
        addressSEV.setEnd1(ends[0]);
        if(ends.length==2){
            addressSEV.setEnd2(ends[1]);
        }else{
            addressSEV.setEnd2("");
        }
        timeTV.setText(cargoDetail.getLoadtime()); // 时间
        // Weight only gives name/weight吨/demand and volume only gives name/volume方/demand; the
        // last branch also covers the case where both are empty.
        if (TextUtils.isEmpty(cargoDetail.getCargocube()) && !TextUtils.isEmpty(cargoDetail.getLoading())) { // 有重量
            infoTV.setText(StringUtils.appand(cargoDetail.getCargoname(),"/", cargoDetail.getLoading(), "吨/", Constants.TRANS_TYPE_MAP.get(cargoDetail.getDemand())));
        } else if(!TextUtils.isEmpty(cargoDetail.getCargocube()) && TextUtils.isEmpty(cargoDetail.getLoading())){ // 有体积
            infoTV.setText(StringUtils.appand(cargoDetail.getCargoname(),"/", cargoDetail.getCargocube(), "方/", Constants.TRANS_TYPE_MAP.get(cargoDetail.getDemand())));
        }else{ // 都有
            infoTV.setText(StringUtils.appand(cargoDetail.getCargoname(),"/", cargoDetail.getLoading(), "吨/", cargoDetail.getCargocube(), "方/", Constants.TRANS_TYPE_MAP.get(cargoDetail.getDemand())));
        }
        bidding = cargoDetail.getBidding();
        // A fixed price shows the money formatted by StringUtils with 元 after it; any other
        // bidding value shows 竞价 instead of an amount.
        if(cargoDetail.getBidding().equals("0")){ // 不是竞价
            // 费用(钱)
            freightTV.setText(StringUtils.appand(StringUtils.formatDisplayMoney(cargoDetail.getMoney()),"元"));
        }else{ // 是竞价
            freightTV.setText("竞价");
        }
        // 付款方式
        paytypeTV.setText(Constants.PAY_TYPE_MAP.get(cargoDetail.getPaytype()));

        // 数量
        if(type==CAR_TO_VIEW){ // 查看数量
            // CAR_TO_VIEW shows the cargo's view count; every other type shows how many cars the
            // result lists.
            numTV.setText(String.valueOf(data.getResult().getCargoDetail().getLooknum()));
        }else{ // 车辆数量
            numTV.setText(String.valueOf(data.getResult().getCarList().size()));
        }
    }

    @Override
    public void setAdapter(ChooseCarsAdapter adapter) {
        carListXRV.setAdapter(adapter);
    }

    @Override
    public void call(String phone) {
        PhoneUtils.call(this,phone);
    }

    @Override
    public void chooseCar(final ChooseCarsListEntity.ResultBean.CarListBean data) { // 确定车源信息
        // Kept in a field; the confirm button sends the car id, the goodsId and paytype extras and
        // the car's quoted price as formatted by formatDisplayMoney.
        dialog = new MyDialog(this)
                .setTitle("提示")
                .setInfo("您确定要选择该车辆？")
                .setAButton(false)
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        presenter.ensureOrder(data.getCarid(),getIntent().getStringExtra("goodsId"),getIntent().getStringExtra("paytype"),
                                StringUtils.formatDisplayMoney(data.getQuoted_price()));
                    }
                });
        dialog.show();
    }

    @Override
    public void aboutCar(final ChooseCarsListEntity.ResultBean.CarListBean data) { // 预约车辆
        // At a fixed price the shipper only confirms, and both searchCars and money are sent
        // empty; when bidding, the amount typed in the pop-up is sent as money.
        if(bidding.equals("0")){ // 不是竞价
            dialog = new MyDialog(this)
                    .setTitle("提示")
                    .setInfo("您确定要选择该车辆？")
                    .setAButton(false)
                    .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                        @Override
                        public void onSureClick() {
                            presenter.orderCar(MatchingActivity.this,data.getCarid(),getIntent().getStringExtra("goodsId"),"",
                                    "");
                        }
                    });
            dialog.show();
        }else{ // 是竞价
            FreightInputPopWindow popWindow = null;
            if(popWindow==null){
                popWindow = new FreightInputPopWindow(this, new FreightInputPopWindow.OnFreightDialogSureClickListener() {
                    @Override
                    public void onFreightDialogSureClick(String freight) { // 输入费用后确定
                        presenter.orderCar(MatchingActivity.this,data.getCarid(),getIntent().getStringExtra("goodsId"),"",
                                freight);
                    }
                });
            }
            // Anchors the freight input pop-up to the bottom of the count label.
            popWindow.showInWindow(goodsMatchingTvCount, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void setResult() {
        // Tells the calling screen the action succeeded, then closes this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void toSucceedActivity(CreateOrderEntity.ResultBean result) {
        Intent intent = new Intent(this,SingleSuccessActivity.class);
        // Builds car text as number/model/length/demand; the order number and id go along as
        // separate extras.
        String carInfo = StringUtils.appand(result.getCar_number(),"/",result.getCar_model(),"/",result.getCar_length(),"/",result.getDemand());
        intent.putExtra("carInfo",carInfo);
        intent.putExtra("orderNum",result.getOrderNo());
        intent.putExtra("orderId",result.getOrderid());
        startActivity(intent);
        // Starts the success screen first, then finishes this one with RESULT_OK through
        // setResult.
        setResult();
    }

    @Override
    public void showAdvanceErrorDialog(String info, final String carId, final String money) {
        // Shows the server's message; confirming asks the presenter to change the cargo's pay type
        // for this car and money.
        new MyDialog(this)
                .setTitle("提示")
                .setInfo(info)
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        presenter.updateCargoPayType(MatchingActivity.this,getIntent().getStringExtra("goodsId"),carId,money);
                    }
                })
                .show();
    }

    @Override
    public void toMapActivity(String carNum) {
        // The map screen gets only the plate number, under the extra key "carNum".
        Intent intent = new Intent(this,MapActivity.class);
        intent.putExtra("carNum",carNum);
        startActivity(intent);
    }
}
