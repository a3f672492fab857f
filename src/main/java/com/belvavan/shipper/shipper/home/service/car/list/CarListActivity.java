/*
 * Shows a filterable, paged list of vehicles. Three filter bars and a pull-to-refresh list forward
 * filter changes, refresh and load-more to CarListPresenter, which sends the requests and pushes
 * filter options and list data back through the CarListActivityAble methods. The presenter reaches
 * the list widget through getCarlistXRV and opens a vehicle through startCarDetailsActivity. An
 * intent may carry typeId and typeName so that the list opens with a usage filter already applied.
 */
package com.belvavan.shipper.shipper.home.service.car.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.CarConditionDataEntity;
import com.belvavan.shipper.shipper.home.service.car.details.CarDetailsActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.FilterView;
import com.belvavan.shipper.shipper.view.XRecyclerView;

import java.util.List;

public class CarListActivity extends MainActivity<CarListPresenter> implements CarListActivityAble {
    @BindView(R.id.car_list_fv_brand)
    FilterView brandFV;
    @BindView(R.id.car_list_fv_price)
    FilterView priceFV;
    @BindView(R.id.car_list_fv_use)
    FilterView useFV;
    @BindView(R.id.car_list_fv_drive)
    FilterView driveFV;
    @BindView(R.id.car_list_xrv)
    XRecyclerView carlistXRV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_list_ac);
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.car_list_title);
        titleView.setTitle("车辆信息");
        // The icon on the right of the title dials a fixed number through PhoneUtils.call.
        titleView.setRightImage(R.mipmap.nav_kefu);
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                PhoneUtils.call(CarListActivity.this, "4001234567");
            }
        });

        // The brand bar is disabled and stripped of its compound drawables, and no filter listener
        // is set on it.
        brandFV.setEnabled(false);
        brandFV.setCompoundDrawables(null, null, null, null);

        // Each selection goes to the presenter, which resets to page 1 and reloads the list with
        // the new id.
        priceFV.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String id) {
                presenter.filterPrice(instance, id);
            }
        });

        useFV.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String id) {
                presenter.filterUse(instance, id);
            }
        });

        driveFV.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String id) {
                presenter.filterDrive(instance, id);
            }
        });

        carlistXRV.setVerticalLinearLayout();
        // onRefresh reloads page 1 with the current filters, and onLoad requests the next page.
        carlistXRV.setOnRefreshLoadListener(new XRecyclerView.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                presenter.update(instance);
            }

            @Override
            public void onLoad() {
                presenter.load(instance);
            }
        });
    }

    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter();
    }

    @Override
    protected void doPresenter() {
        // With a typeId extra, filterUse starts the first load already filtered and the usage bar
        // shows typeName; without one, the list loads unfiltered. The filter options are fetched
        // in both cases.
        String typeId = getIntent().getStringExtra("typeId");
        if (!TextUtils.isEmpty(typeId)){
            presenter.filterUse(this,typeId);
            useFV.setText(getIntent().getStringExtra("typeName"));
        }else {
            presenter.getCarList(this);
        }
        presenter.getCarFilterData(this);
    }

    @Override
    public void setBrandFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list) {
        brandFV.setFilterList(list);
    }

    @Override
    public void setPriceFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list) {
        priceFV.setFilterList(list);
    }

    @Override
    public void setDriveFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list) {
        driveFV.setFilterList(list);
    }

    @Override
    public void setUseFilterData(List<CarConditionDataEntity.ResultBean.TypeBean> list) {
        useFV.setFilterList(list);
    }

    @Override
    public XRecyclerView getCarlistXRV() {
        return carlistXRV;
    }

    @Override
    public void startCarDetailsActivity(String carId) {
        Intent intent = new Intent(this, CarDetailsActivity.class);
        intent.putExtra("carId", carId);
        startActivity(intent);
    }
}
