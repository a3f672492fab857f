/*
 * Lets the user pick vehicle types and vehicle lengths for a goods entry, and stores the choices
 * in the shared static AddGoodsActivity.goodsInfo record. init creates a CarNeedModel and starts
 * two independent requests. Each success callback builds a CarNeedAdapter, attaches it to its grid
 * and re-applies any selection already held in goodsInfo, so reopening the screen shows earlier
 * picks. The confirm button copies the adapters' selections back into goodsInfo and returns
 * RESULT_OK to the caller.
 */
package com.belvavan.shipper.shipper.home.goods.carneed;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.CarNeedAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.home.goods.add.AddGoodsActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public class CarNeedActivity extends MainActivity {

    /**
     * Created in init before either request starts, and used by both loaders.
     */
    CarNeedModel model;

    @BindView(R.id.car_need_sgv_car_type)
    ScrollGridView typeSGV;
    @BindView(R.id.car_need_sgv_car_length)
    ScrollGridView lengthSGV;

    /**
     * Each adapter stays null until its request succeeds, and onViewClicked treats null as "list
     * not loaded".
     */
    CarNeedAdapter typeAdapter;
    CarNeedAdapter lengthAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_add_car_need_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.car_need_title);
        titleView.setTitle("用车需求");
        model = new CarNeedModel();

        // The type request shows the loading indicator and hides it in both of its callbacks. The
        // length request runs alongside it without touching the indicator.
        getCarTypes();
        getCarLength();
    }

    @OnClick(R.id.car_need_ok)
    public void onViewClicked() {
        // A null adapter skips both the check and the write for that grid, so the click can still
        // finish with RESULT_OK.
        if (typeAdapter != null) {
            if (typeAdapter.getSelected() == null || typeAdapter.getSelected().size() == 0) {
                showMsg("请选择车型");
                return;
            }
            // The selection returned by the adapter replaces whatever goodsInfo held before. The
            // caller reads it after RESULT_OK.
            AddGoodsActivity.goodsInfo.carTypeBean = typeAdapter.getSelected();
        }
        if (lengthAdapter != null) {
            if (lengthAdapter.getSelected() == null || lengthAdapter.getSelected().size() == 0) {
                showMsg("请选择车长");
                return;
            }
            AddGoodsActivity.goodsInfo.carLengthBean = lengthAdapter.getSelected();
        }
        setResult(RESULT_OK);
        finish();
    }

    private void getCarTypes() {
        showLoading();
        model.getCarType(new MyCallback<CarNeedEntity>() {
            @Override
            public void onSuccessed(CarNeedEntity result, int id) {
                hideLoading();
                typeAdapter = new CarNeedAdapter(CarNeedActivity.this, result.getResult(), 0);
                typeSGV.setAdapter(typeAdapter);
                // Restores an earlier choice so the grid opens with it marked.
                if (AddGoodsActivity.goodsInfo.carTypeBean != null) {
                    typeAdapter.setSelected(AddGoodsActivity.goodsInfo.carTypeBean);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
            }
        });
    }

    private void getCarLength() {
        model.getCarLength(new MyCallback<CarNeedEntity>() {
            @Override
            public void onSuccessed(CarNeedEntity result, int id) {
                lengthAdapter = new CarNeedAdapter(CarNeedActivity.this, result.getResult(), 0);
                lengthSGV.setAdapter(lengthAdapter);
                if (AddGoodsActivity.goodsInfo.carLengthBean != null) {
                    lengthAdapter.setSelected(AddGoodsActivity.goodsInfo.carLengthBean);
                }
            }

            // After a failed length load, lengthAdapter stays null, so confirm skips the length
            // check.
            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }
}
