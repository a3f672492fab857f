/*
 * Lets the user pick one goods listing to book a car with. The car id and an address id arrive as
 * intent extras. The presenter loads the paged list into the recycler view and keeps the selected
 * row. It places the order and calls back here to open details, show the payment-type dialog, or
 * finish with RESULT_OK. Coming back from the add or details screen with RESULT_OK reloads the
 * list from page one.
 */
package com.belvavan.shipper.shipper.home.car.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.home.goods.details.GoodsDetailsActivity;
import com.belvavan.shipper.shipper.view.FreightInputPopWindow;
import com.belvavan.shipper.shipper.view.MyDialog;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class ChooseGoodsActivity extends MainActivity<ChooseGoodsPresenter> implements ChooseGoodsActivityAble{
    @BindView(R.id.choose_goods_xrv_list)
    XRecyclerView goodsListXRV;
    @BindView(R.id.choose_goods_btn_sure)
    Button sureBTN;

    /**
     * Request codes for the details and add screens; onActivityResult reloads on RESULT_OK without
     * checking which of the two returned.
     */
    private final int DETAILS=123;
    private final int ADD_GOODS = 124;
    /**
     * Created on the first priced booking and reused afterwards; its listener reads freightBean
     * when clicked, so it books whichever listing was selected when the window was last shown.
     */
    FreightInputPopWindow popWindow;
    private GoodsListEntity.ResultBean freightBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_resource_choose_goods_ac);
    }

    @Override
    protected ChooseGoodsPresenter createPresenter() {
        // The presenter keeps the car id to filter the goods list, and onSure reads the same extra
        // again when booking.
        return new ChooseGoodsPresenter(getIntent().getStringExtra("carId"));
    }

    @Override
    protected void doPresenter() {
        // First load; the presenter creates and attaches the list adapter on this call.
        presenter.refresh(this);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.choose_goods_title);
        titleView.setTitle("选择货源");
        titleView.setRightImage(R.mipmap.tab_fabu);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseGoodsActivity.this, AddGoodsActivity.class);
                startActivityForResult(intent,ADD_GOODS);
            }
        });
        goodsListXRV.setVerticalLinearLayout();
        goodsListXRV.setOnRefreshLoadListener(onRefreshLoadListener);

    }

    @OnClick({R.id.choose_goods_btn_sure})
    public void onViewClicked() {//确定
        onSure();
    }


    @Override
    public XRecyclerView getListRV() {
        return goodsListXRV;
    }

    /**
     * Pull-to-refresh restarts at page one, while reaching the end asks for the next page.
     */
    XRecyclerView.OnRefreshLoadListener onRefreshLoadListener = new XRecyclerView.OnRefreshLoadListener() {
        @Override
        public void onRefresh() {
            presenter.refresh(ChooseGoodsActivity.this);
        }

        @Override
        public void onLoad() {
            presenter.loadMore(ChooseGoodsActivity.this);
        }
    };



    @Override
    public void toGoodsDetailsActivity(GoodsListEntity.ResultBean bean) {//详情
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", bean.getCid());
        intent.putExtra("type",1);
        startActivityForResult(intent,DETAILS);
    }

    @Override
    public void setResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAdvanceErrorDialog(String info,final String goodsId,final String carId,final String money) {
        // Confirming calls updateCargoPayType with the same goods id, car id and price that the
        // rejected booking used.
        new MyDialog(this).setTitle("提示").setInfo(info).setAButton(false).setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
            @Override
            public void onSureClick() {
                presenter.updateCargoPayType(ChooseGoodsActivity.this,goodsId,carId,money);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            presenter.refresh(this);
        }
    }

    /**
     * Nothing is booked when no row is selected. A listing whose bidding flag is "0" is booked at
     * once with an empty price, which skips the presenter's price check. Any other value opens the
     * freight input so the user enters a price first.
     */
    private void onSure(){
        final GoodsListEntity.ResultBean bean = presenter.getSelectedGoodsData();
        if (bean==null){
            showMsg("请选择货源");
            return;
        }
        final String carId = getIntent().getStringExtra("carId");
        final String adrid = getIntent().getStringExtra("adrid");
        if (bean.getBidding().equals("0")){
            presenter.orderCar(this,carId,bean.getCid(),adrid,"");
        }else {
            if (popWindow==null){
                popWindow = new FreightInputPopWindow(this, new FreightInputPopWindow.OnFreightDialogSureClickListener() {
                    @Override
                    public void onFreightDialogSureClick(String freight) {
                        presenter.orderCar(ChooseGoodsActivity.this,carId,freightBean.getCid(),adrid,freight);
                    }
                });
            }
            freightBean = bean;
            popWindow.showInWindow(sureBTN, Gravity.BOTTOM,0,0);

        }
    }

    @Override
    protected void setSoftInputMode() {
        // Pans the layout instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the screen starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
