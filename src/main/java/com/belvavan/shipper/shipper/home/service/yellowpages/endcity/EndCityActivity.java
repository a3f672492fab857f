/*
 * Lets the user build two lists of destination cities, main and other, which are shown in two
 * grids and returned to the caller. The starting lists come from comma-separated id and name
 * extras in the launching intent, and each entry becomes a CitiesBean inside a
 * YellowEndCityAdapter. Tapping an adapter's add entry swaps the scroll view for a full-frame
 * address picker. Picking an address there appends it to the matching adapter and brings the
 * scroll view back. The title's right button toggles edit mode on both adapters, and submit
 * returns ids and names with RESULT_OK only when each list has at least one city.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.endcity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.YellowEndCityAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.Address;
import com.belvavan.shipper.shipper.home.service.yellowpages.edit.ScrollGridView;
import com.belvavan.shipper.shipper.view.CarResourceFilterView;
import com.belvavan.shipper.shipper.view.FilterAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 终点城市填写页面
 */
public class EndCityActivity extends MainActivity {


    /**
     * Filled in by ButterKnife.bind in onCreate, so these views are null before that call.
     */
    @BindView(R.id.yellow_end_gv_main)
    ScrollGridView yellowEndGvMain;
    @BindView(R.id.yellow_end_gv_other)
    ScrollGridView yellowEndGvOther;
    @BindView(R.id.yellow_end_btn_submit)
    Button yellowEndBtnSubmit;
    @BindView(R.id.endcity_sv)
    ScrollView endcitySv;
    /**
     * Pickers indexed by showPosition: endcityStart is position 0 and feeds the main list,
     * endcityEnd is position 1 and feeds the other list.
     */
    @BindView(R.id.endcity_start)
    FilterAddressView endcityStart;
    @BindView(R.id.endcity_end)
    FilterAddressView endcityEnd;
    /**
     * Frame holding the pickers; the back button checks its visibility to decide between closing a
     * picker and finishing the page.
     */
    @BindView(R.id.endcity_fb)
    FrameLayout endcityFb;

    /**
     * Request codes matched in onActivityResult to choose which adapter receives a returned city.
     */
    private final int ADD_MAIN_CITY = 1039;
    private final int ADD_OTHER_CITY = 1040;
    private YellowEndCityAdapter mainAdapter;
    private YellowEndCityAdapter otherAdapter;
    /**
     * Optional outside listener told about each pick; it stays null unless
     * setOnCarResourceSelectedListener is called, and the pick handlers check for that.
     */
    CarResourceFilterView.OnCarResourceSelectedListener onCarResourceSelectedListener;
    /**
     * Pickers in position order, built in init; showPosition and hideAll index into this list.
     */
    List<View> views;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_city);
        // Binding here makes the annotated views available to init and to the listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter backs this page, and doPresenter is empty as well.
        return null;
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.yellow_end_title);
        titleView.setTitle("终点城市");
        titleView.setRightText("编辑");
        titleView.setOnLeftClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // While a picker is open, back closes it and restores the city grids instead of
                // leaving the page.
                if (endcityFb.getVisibility() == View.VISIBLE) {
                    hideAll();
                    endcitySv.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }

            }
        });
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both adapters flip together, so they stay in the same mode as long as they start
                // equal; the title text follows the main adapter's flag.
                mainAdapter.setEdit(!mainAdapter.getEdit());
                otherAdapter.setEdit(!otherAdapter.getEdit());

                if (mainAdapter.getEdit()) {
                    titleView.setRightText("完成");
                } else {
                    titleView.setRightText("编辑");
                }

            }
        });
        endcityStart.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener1);
        endcityEnd.setOnFilterAddressViewClickListener(onFilterAddressViewClickListener2);
        views = new ArrayList<>();
        views.add(endcityStart);
        views.add(endcityEnd);

        // initData has to run before the add-city listeners below, because it is where both
        // adapters are created; setting the listeners earlier would hit null adapters.
        initData();

        mainAdapter.setOnAddCityListener(new YellowEndCityAdapter.OnAddCityListener() {
            @Override
            public void onAddCity() {
                // Position 0 opens endcityStart, whose listener adds the picked address to the
                // main list.
                showPosition(0);
            }
        });

        otherAdapter.setOnAddCityListener(new YellowEndCityAdapter.OnAddCityListener() {
            @Override
            public void onAddCity() {
                showPosition(1);
            }
        });

    }

    private FilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener1 = new FilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            // The outside listener hears this pick as a start city, while the city itself goes
            // into the main list.
            if (onCarResourceSelectedListener != null) {
                onCarResourceSelectedListener.onStartSelected(addressName, addressId);
            }
            //添加到主要城市
            Address.CitiesBean city = new Address.CitiesBean();
            city.setAreaName(addressName);
            city.setAreaId(addressId);
            mainAdapter.addCity(city);
            // Showing the scroll view and hiding the frame undoes what showPosition did.
            endcitySv.setVisibility(View.VISIBLE);
            hideAll();

        }
    };

    FilterAddressView.OnFilterAddressViewClickListener onFilterAddressViewClickListener2 = new FilterAddressView.OnFilterAddressViewClickListener() {
        @Override
        public void onFilterAddressViewClick(String addressName, String addressId) {
            if (onCarResourceSelectedListener != null) {
                // The outside listener hears this pick as an end city, while the city itself goes
                // into the other list.
                onCarResourceSelectedListener.onEndSelected(addressName, addressId);
            }

            //添加到非主要城市
            Address.CitiesBean city = new Address.CitiesBean();
            city.setAreaName(addressName);
            city.setAreaId(addressId);
            otherAdapter.addCity(city);
            endcitySv.setVisibility(View.VISIBLE);
            hideAll();
        }
    };


    /**
     * Hides the frame and every picker but leaves the scroll view untouched; callers decide
     * whether to show it again.
     */
    public void hideAll() {
        this.endcityFb.setVisibility(View.GONE);
        for (int i = 0; i < this.views.size(); i++) {
            View view = views.get(i);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Works as a toggle for one picker. For example, showPosition(1) with endcityEnd hidden hides
     * the scroll view, hides everything, then shows endcityEnd and the frame. Calling it again
     * while endcityEnd is visible hides the frame and both pickers, and the scroll view stays
     * hidden.
     */
    public void showPosition(int position) {
        this.endcitySv.setVisibility(View.GONE);
        //如果已经显示，则隐藏所有筛选Layout
        if (views.get(position).getVisibility() == View.VISIBLE) {
            hideAll();
        } else {
            hideAll();
            views.get(position).setVisibility(View.VISIBLE);
            this.endcityFb.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void doPresenter() {

    }

    public interface OnCarResourceSelectedListener {
        void onStartSelected(String startCityName, String startCityId);

        void onEndSelected(String endCityName, String endCityId);

        void onTransportTypeSelected(String transportTypeName, String transportTypeId);

        void onCarTypeLengthSelected(String carTypeName, String carTypeId, String carLengthName, String carLengthId);
    }

    public void setOnCarResourceSelectedListener(CarResourceFilterView.OnCarResourceSelectedListener onCarResourceSelectedListener) {
        this.onCarResourceSelectedListener = onCarResourceSelectedListener;
    }

    /**
     * Builds each adapter from two comma-separated extras paired by index. For example, mainCity
     * "11,12" with mainCityName "A,B" gives the two cities 11/A and 12/B. The names string needs
     * at least as many entries as the ids, or the loop reads past the name array. A missing or
     * empty extra gives an empty list instead. The last adapter argument is 1 for the main list
     * and 2 for the other list.
     */
    private void initData() {
        Intent i = getIntent();
        String mainCity = i.getStringExtra("mainCity");
        String otherCity = i.getStringExtra("otherCity");
        String mainCityName = i.getStringExtra("mainCityName");
        String otherCityNanme = i.getStringExtra("otherAreaCode");
        if (!TextUtils.isEmpty(mainCity) && !TextUtils.isEmpty(mainCityName)) {
            String[] mainCode = mainCity.split(",");
            String[] mainName = mainCityName.split(",");
            List<Address.CitiesBean> list = new ArrayList<>();
            for (int j = 0; j < mainCode.length; j++) {
                Address.CitiesBean citiesBean = new Address.CitiesBean();
                citiesBean.setAreaId(mainCode[j]);
                citiesBean.setAreaName(mainName[j]);
                list.add(citiesBean);
            }
            mainAdapter = new YellowEndCityAdapter(this, list, 1);
        } else {
            mainAdapter = new YellowEndCityAdapter(this, new ArrayList<Address.CitiesBean>(), 1);
        }

        if (!TextUtils.isEmpty(otherCity) && !TextUtils.isEmpty(otherCityNanme)) {
            String[] otherCode = otherCity.split(",");
            String[] otherName = otherCityNanme.split(",");
            List<Address.CitiesBean> list = new ArrayList<>();
            for (int j = 0; j < otherCode.length; j++) {
                Address.CitiesBean citiesBean = new Address.CitiesBean();
                citiesBean.setAreaId(otherCode[j]);
                citiesBean.setAreaName(otherName[j]);
                list.add(citiesBean);
            }
            otherAdapter = new YellowEndCityAdapter(this, list, 2);
        } else {
            otherAdapter = new YellowEndCityAdapter(this, new ArrayList<Address.CitiesBean>(), 2);
        }
        yellowEndGvMain.setAdapter(mainAdapter);
        yellowEndGvOther.setAdapter(otherAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 111 are used; the request code then picks the adapter, and a null
        // intent adds nothing.
        if (resultCode == 111) {
            if (requestCode == ADD_MAIN_CITY) {
                if (data != null) {
                    Address.CitiesBean city = new Address.CitiesBean();
                    city.setAreaName(data.getStringExtra("address"));
                    city.setAreaId(data.getStringExtra("areaCode"));
                    mainAdapter.addCity(city);
                }
            } else if (requestCode == ADD_OTHER_CITY) {
                if (data != null) {
                    Address.CitiesBean city = new Address.CitiesBean();
                    city.setAreaName(data.getStringExtra("address"));
                    city.setAreaId(data.getStringExtra("areaCode"));
                    otherAdapter.addCity(city);
                }
            }
        }
    }

    @OnClick(R.id.yellow_end_btn_submit)
    public void onViewClicked() {
        // getCitiesStr is read as a pair, with index 0 returned as the ids string and index 1 as
        // the names string. A null result leaves both null, which fails the check below.
        Intent i = new Intent();
        String mainCity = null, otherCity = null;
        String mainCityName = null, otherCityName = null;
        if (mainAdapter.getCitiesStr() != null) {
            mainCity = mainAdapter.getCitiesStr()[0];
            mainCityName = mainAdapter.getCitiesStr()[1];
        }
        if (otherAdapter.getCitiesStr() != null) {
            otherCity = otherAdapter.getCitiesStr()[0];
            otherCityName = otherAdapter.getCitiesStr()[1];
        }
        // The main list is checked first, so when both lists are empty only the main-city message
        // shows and the page stays open.
        if (TextUtils.isEmpty(mainCity)) {
            showMsg("至少选择一个主要城市");
        } else if (TextUtils.isEmpty(otherCity)) {
            showMsg("至少选择一个非主要城市");
        } else {
            i.putExtra("mainCity", mainCity);
            i.putExtra("otherCity", otherCity);
            i.putExtra("mainCityName", mainCityName);
            i.putExtra("otherCityName", otherCityName);
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
