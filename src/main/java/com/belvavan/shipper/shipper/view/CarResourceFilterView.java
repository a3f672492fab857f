/*
 * Lays out a four-tab filter bar for car resources: start address, end address, car type and
 * length, and transport type. Each tab toggles a matching drop-down panel from the views list over
 * a background overlay, and tapping the overlay closes everything. Choices update the tab text and
 * are reported through OnCarResourceSelectedListener. Car type and length lists are fetched
 * through CarNeedModel at construction and requested again when a panel opens while either static
 * cache is empty.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;
import com.belvavan.shipper.shipper.home.goods.carneed.CarNeedModel;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarResourceFilterView  extends LinearLayout implements View.OnClickListener{

    TextView startTV, endTV, carTV, transTV;
    FrameLayout bgFM;
    FilterAddressView startV, endV;
    SelectCarTypeLengthView carNeedView;
    LinearLayout carFM, transLL;
    /**
     * Transport options, indexed as selectTrans expects: 0 "整车", 1 "零担", 2 "不限".
     */
    TextView tvs[];

    /**
     * Panels in tab order; the index matches the position passed to showPosition.
     */
    List<View> views;

    CarNeedModel model;

    OnCarResourceSelectedListener onCarResourceSelectedListener;

    public CarResourceFilterView(Context context) {
        super(context);
        init();
    }

    public CarResourceFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarResourceFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors: inflates into this layout, wires every tab, option and the
     * overlay to onClick, then starts both list requests.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.car_resource_filter_view, this);

        startTV = (TextView) findViewById(R.id.car_resource_filter_tv_start);
        endTV = (TextView) findViewById(R.id.car_resource_filter_tv_end);
        carTV = (TextView) findViewById(R.id.car_resource_filter_tv_car);
        transTV = (TextView) findViewById(R.id.car_resource_filter_tv_trans);

        carNeedView = (SelectCarTypeLengthView) findViewById(R.id.car_resource_filter_sctlv);

        bgFM = (FrameLayout) findViewById(R.id.car_resource_filter_fm_bg);

        carFM = (LinearLayout) findViewById(R.id.car_resource_filter_ll_car);
        transLL = (LinearLayout) findViewById(R.id.car_resource_filter_ll_trans);

        startV = (FilterAddressView) findViewById(R.id.car_resource_filter_fav_start);
        endV = (FilterAddressView) findViewById(R.id.car_resource_filter_fav_end);

        tvs = new TextView[3];
        // Filled out of order so each index lines up with the label and id that selectTrans
        // reports for it.
        tvs[2] = (TextView) findViewById(R.id.car_resource_filter_tv_trans_no);
        tvs[0] = (TextView) findViewById(R.id.car_resource_filter_tv_trans_all);
        tvs[1] = (TextView) findViewById(R.id.car_resource_filter_tv_trans_ling);

        //确定按钮
        findViewById(R.id.car_resource_filter_btn_sure).setOnClickListener(this);

        startV.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener1);
        endV.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener2);

        tvs[0].setOnClickListener(this);
        tvs[1].setOnClickListener(this);
        tvs[2].setOnClickListener(this);

        bgFM.setOnClickListener(this);
        startTV.setOnClickListener(this);
        endTV.setOnClickListener(this);
        transTV.setOnClickListener(this);
        carTV.setOnClickListener(this);


        views = new ArrayList<>();
        views.add(startV);
        views.add(endV);
        views.add(carFM);
        views.add(transLL);

        // The model must exist before the two fetches below, which showPosition may also trigger
        // again later.
        model = new CarNeedModel();
        getCarTypes();
        getCarLength();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_resource_filter_fm_bg:
                hideAll();
                break;
            case R.id.car_resource_filter_tv_start:
                showPosition(0);
                break;
            case R.id.car_resource_filter_tv_end:
                showPosition(1);
                break;
            case R.id.car_resource_filter_tv_car:
                showPosition(2);
                break;
            case R.id.car_resource_filter_tv_trans:
                showPosition(3);
                break;
            case R.id.car_resource_filter_btn_sure:
                String typeName;
                // An empty selection is shown and reported as "不限", while the id strings from
                // carNeedView are passed on unchanged.
                if (TextUtils.isEmpty(carNeedView.getTypeNames())) {
                    typeName = "不限";
                } else {
                    typeName = carNeedView.getTypeNames();
                }
                String lengthName;
                if (TextUtils.isEmpty(carNeedView.getLengthNames())) {
                    lengthName = "不限";
                } else {
                    lengthName = carNeedView.getLengthNames();
                }
                // Tab text becomes type and length separated by "/", e.g. "不限/不限" when nothing is
                // chosen.
                carTV.setText(StringUtils.appand(typeName, "/", lengthName));

                if (onCarResourceSelectedListener != null) {
                    onCarResourceSelectedListener.onCarTypeLengthSelected(typeName, lengthName, carNeedView.getTypeIds(), carNeedView.getLengthIds());
                }
                // Panels close only after the listener has been called.
                hideAll();
                break;
            case R.id.car_resource_filter_tv_trans_no:
                // 选择运输类型
                selectTrans(2);
                transTV.setText("不限");
                break;
            case R.id.car_resource_filter_tv_trans_all:
                // 选择运输类型
                selectTrans(0);
                transTV.setText("整车");
                break;
            case R.id.car_resource_filter_tv_trans_ling:
                // 选择运输类型
                selectTrans(1);
                transTV.setText("零担");
                break;
        }
    }

    /**
     * Start and end handlers each notify the listener, write the chosen name into their tab and
     * close all panels; they differ only in which tab and callback they use.
     */
    private FilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener1 = new FilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            if (onCarResourceSelectedListener != null) {
                onCarResourceSelectedListener.onStartSelected(addressName, addressId);
            }
            startTV.setText(addressName);
            hideAll();
        }
    };

    FilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener2 = new FilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            endTV.setText(addressName);
            if (onCarResourceSelectedListener != null) {
                onCarResourceSelectedListener.onEndSelected(addressName, addressId);
            }
            hideAll();
        }
    };

    private void getCarTypes() {
        model.getCarType(new MyCallback<CarNeedEntity>() {
            @Override
            public void onSuccessed(CarNeedEntity result, int id) {
                // The JSON is cached before the "不限" entry is inserted, so the static car_type
                // holds only the fetched list; a non-empty cache stops showPosition from
                // requesting it again.
                CarNeedModel.car_type = new Gson().toJson(result);
                // 车型默认不限
                result.getResult().add(0, new CarNeedEntity.ResultBean("", "不限"));
                carNeedView.setType(result.getResult());
            }

            // A failure leaves the cache empty, so the next showPosition requests both lists
            // again.
            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }

    private void getCarLength() {
        model.getCarLength(new MyCallback<CarNeedEntity>() {
            @Override
            public void onSuccessed(CarNeedEntity result, int id) {
                // Cached the same way as car types, before the "不限" entry is added at index 0.
                CarNeedModel.car_length = new Gson().toJson(result);
                // 车长默认不限
                result.getResult().add(0, new CarNeedEntity.ResultBean("", "不限"));
                carNeedView.setLength(result.getResult());
            }

            @Override
            public void onFailed(String msg, int id) {

            }
        });
    }

    /**
     * Hides all four panels and the overlay, whichever one is open.
     */
    public void hideAll() {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(View.GONE);
        }
        bgFM.setVisibility(View.GONE);
    }

    public void showPosition(int position) {
        // If either cache is empty, both lists are requested again before the panel opens.
        if (TextUtils.isEmpty(CarNeedModel.car_length) || TextUtils.isEmpty(CarNeedModel.car_type)) {
            getCarLength();
            getCarTypes();
        }
        // Tapping the tab of an open panel closes it; otherwise every panel is hidden first so
        // only the chosen one shows, with the overlay behind it, e.g. showPosition(2) twice opens
        // and then closes the car panel.
        if (views.get(position).getVisibility() == View.VISIBLE) {
            hideAll();
        } else {
            hideAll();
            views.get(position).setVisibility(View.VISIBLE);
            bgFM.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position must be 0–2, since tvs has three entries; the choice turns blue, the others grey,
     * the panels close, and the listener gets the label with id "0", "1" or an empty id for "不限".
     */
    public void selectTrans(int position) {
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setTextColor(getResources().getColor(R.color.text_gray_1));
        }
        tvs[position].setTextColor(getResources().getColor(R.color.text_blue));
        hideAll();
        if (onCarResourceSelectedListener != null) {
            if (position == 0) {
                onCarResourceSelectedListener.onTransportTypeSelected("整车", "0");
            } else if (position == 1) {
                onCarResourceSelectedListener.onTransportTypeSelected("零担", "1");
            } else if (position == 2) {
                onCarResourceSelectedListener.onTransportTypeSelected("不限", "");
            }
        }
    }

    public void setOnCarResourceSelectedListener(OnCarResourceSelectedListener onCarResourceSelectedListener) {
        this.onCarResourceSelectedListener = onCarResourceSelectedListener;
    }

    public interface OnCarResourceSelectedListener {
        void onStartSelected(String start, String startId);

        void onEndSelected(String end, String endId);

        void onCarTypeLengthSelected(String type, String length, String typeId, String lengthId);

        void onTransportTypeSelected(String trans, String id);
    }
}
