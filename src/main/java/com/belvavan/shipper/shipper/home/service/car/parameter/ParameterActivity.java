/*
 * Shows a car's parameter configuration as a plain vertical list. The car id from the launching
 * intent's "carId" extra goes to ParameterPresenter, which fetches the data and sets the adapter
 * on the list returned by getParamXRV.
 */
package com.belvavan.shipper.shipper.home.service.car.parameter;

import android.os.Bundle;

import butterknife.BindView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public class ParameterActivity extends MainActivity<ParameterPresenter> implements ParameterActivityAble {
    @BindView(R.id.car_param_xrv)
    XRecyclerView paramXRV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_param_ac);
    }


    @Override
    protected ParameterPresenter createPresenter() {
        return new ParameterPresenter();
    }

    @Override
    protected void doPresenter() {
        presenter.getParameterDetails(this,getIntent().getStringExtra("carId"));
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.car_param_title);
        titleView.setTitle("参数配置");
        // Pull-to-refresh and load-more are turned off; the list is filled once from a single
        // response.
        paramXRV.setRefreshAble(false);
        paramXRV.setLoadAble(false);
        paramXRV.setVerticalLinearLayout();
    }

    @Override
    public XRecyclerView getParamXRV() {
        return paramXRV;
    }
}
