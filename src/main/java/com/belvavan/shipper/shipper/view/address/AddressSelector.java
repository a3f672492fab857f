/*
 * An Android screen, anchored to the bottom of the window, lets the user pick a province, city and
 * optionally county from three linked number pickers. It returns the choice to the caller as
 * indexes, area IDs and names. The address tree is parsed once from a bundled JSON file into a
 * static field and reused by later instances. Incoming IDs in the intent preselect the pickers.
 * Changing a higher level resets the levels below it and rebuilds their pickers, so the three
 * index fields always describe one path through the tree, with -1 marking a level that has no
 * entries.
 */
package com.belvavan.shipper.shipper.view.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.base.BaseAppCompatActivity;
import com.belvavan.shipper.shipper.entity.AddressEntity;
import com.belvavan.shipper.shipper.utils.ReadJsonFileUtils;
import com.belvavan.shipper.shipper.view.MyNumberPicker;

public class AddressSelector extends BaseAppCompatActivity {
    /**
     * Intent extra keys, used both to read the preselection and to write the result.
     */
    public static final String STYLE = "style";
    public static final String PROVINCE_ID = "provinceId";
    public static final String CITY_ID = "cityId";
    public static final String COUNTY_ID = "countyId";
    public static final String PROVINCE_NAME = "provinceName";
    public static final String CITY_NAME = "cityName";
    public static final String COUNTY_NAME = "countyName";
    /**
     * Values for the STYLE extra: three shows the county picker, two hides it and forces an empty
     * county in the result.
     */
    public static final int STYLE_THREE = 3;
    public static final int STYLE_TWO = 2;
    @BindView(R.id.address_selector_np_province)
    MyNumberPicker provinceVP;
    @BindView(R.id.address_selector_np_city)
    MyNumberPicker cityNP;
    @BindView(R.id.address_selector_np_county)
    MyNumberPicker countyNP;
    /**
     * Static, so the parsed JSON survives across instances; once set it is never reloaded.
     */
    public static AddressEntity address;
    /**
     * Positions in the pickers for the current selection; -1 means that level has no entries.
     */
    private int style = STYLE_THREE;
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int countyIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_selector);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        setWindow();
        // Parsing happens only on the first open; later opens reuse the cached tree.
        if (address == null) {
            String adds = ReadJsonFileUtils.readJson(instance, "china_address.json");
            Gson gson = new Gson();
            address = gson.fromJson(adds, AddressEntity.class);
        }
        // Blocking descendant focus stops the pickers' inner edit field from taking focus, so
        // values can only be scrolled, not typed.
        provinceVP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityNP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        countyNP.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //选中监听
        provinceVP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province invalidates the old city and county positions, so both restart at
                // the first entry before the pickers are rebuilt.
                provinceIndex = newVal;
                cityIndex = 0;
                countyIndex = 0;
                updateCity();
            }
        });
        cityNP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                updateCounty();
            }
        });
        countyNP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                countyIndex = newVal;
            }
        });
        initData();
        provinceVP.setMinValue(0);
        cityNP.setMinValue(0);
        countyNP.setMinValue(0);
    }

    /**
     * Turns the IDs passed in the intent into picker indexes. Any ID that is missing or unmatched
     * leaves its index at 0. The loops step over each names array but index the matching list, so
     * they rely on both having the same length.
     */
    private void initData() {
        String provinceId = getIntent().getStringExtra(PROVINCE_ID);
        // With no province names nothing is filled, and the pickers keep their defaults.
        if (address.getProvinceNames() != null) {
            for (int i = 0; i < address.getProvinceNames().length; i++) {
                if (address.getProvinces().get(i).getAreaId().equals(provinceId)) {
                    provinceIndex = i;
                }
            }
            String cityId = getIntent().getStringExtra(CITY_ID);
            for (int i = 0; i < address.getProvinces().get(provinceIndex).getCityNames().length; i++) {
                if (address.getProvinces().get(provinceIndex).getCities().get(i).getAreaId().equals(cityId)) {
                    cityIndex = i;
                }
            }
            String countyId = getIntent().getStringExtra(COUNTY_ID);
            if (address.getProvinces().get(provinceIndex).getCities().size() > 0 && address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCountyNames() != null) {
                for (int i = 0; i < address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCountyNames().length; i++) {
                    if (address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCounties().get(i).getAreaId().equals(countyId)) {
                        countyIndex = i;
                    }
                }
            }
            // Order matters: each update reads the indexes of the levels above it.
            updateProvince();
            updateCity();
            updateCounty();
        }
    }

    /**
     * The maximum is set before the displayed values, but here the range only grows from the
     * initial state.
     */
    private void updateProvince() {
        provinceVP.setMaxValue(address.getProvinceNames().length - 1);
        provinceVP.setDisplayedValues(address.getProvinceNames());
        provinceVP.setValue(provinceIndex);
    }

    /**
     * 更新市级
     */
    private void updateCity() {
        // Shrinking the range to zero first keeps setDisplayedValues from rejecting a shorter
        // array. NumberPicker throws if the array is smaller than the current max minus min plus
        // one.
        cityNP.setMaxValue(0);
        if (address.getProvinces().get(provinceIndex).getCityNames().length > 0) {
            cityNP.setDisplayedValues(address.getProvinces().get(provinceIndex).getCityNames());
            cityNP.setMaxValue(address.getProvinces().get(provinceIndex).getCityNames().length - 1);
            cityNP.setValue(cityIndex);
        } else {
            // A single blank entry keeps the picker drawable for a province without cities.
            cityNP.setDisplayedValues(new String[]{" "});
            cityNP.setMaxValue(0);
            cityIndex = -1;
        }
        updateCounty();
    }


    /**
     * 更新区级
     */
    private void updateCounty() {
        countyNP.setMaxValue(0);
        if (cityIndex != -1 && address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCountyNames().length > 0) {
            countyNP.setDisplayedValues(address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCountyNames());
            countyNP.setMaxValue(address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCountyNames().length - 1);
            countyNP.setValue(countyIndex);
        } else if (cityIndex == -1 || address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCountyNames().length == 0) {
            countyNP.setDisplayedValues(new String[]{" "});
            countyNP.setMaxValue(0);
            countyIndex = -1;
        }
    }

    /**
     * 设置窗口
     */
    private void setWindow() {
        // The window is pinned to the bottom at full width and content height, with the decor
        // padding removed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // Defaults to three levels when no style is passed. This runs from init, so the pickers
        // must already be bound.
        style = getIntent().getIntExtra(STYLE, 3);
        if (style == STYLE_TWO) {
            countyNP.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setStatusBarStyle() {

    }

    @OnClick({R.id.address_selector_tv_cancel, R.id.address_selector_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_selector_tv_cancel:
                finish();
                break;
            case R.id.address_selector_tv_ok:
                setResult();
                break;
        }
    }

    /**
     * 返回所选地址
     */
    private void setResult() {
        setAddressResult();
    }


    public void setAddressResult() {
        Intent it = new Intent();
        // Raw picker indexes go under their own keys. For a province with no cities, city and
        // county are both -1.
        it.putExtra("province", provinceIndex);
        it.putExtra("city", cityIndex);
        // In two-level mode the county is reported as absent even though countyIndex may hold a
        // value.
        if(style == STYLE_TWO){
            countyIndex=-1;
        }
        it.putExtra("county", countyIndex);
        AddressEntity.ProvincesBean province = address.getProvinces().get(provinceIndex);
        it.putExtra(PROVINCE_ID, province.getAreaId());
        it.putExtra(PROVINCE_NAME, province.getAreaName());
        // A blank bean stands in for a missing city, so the caller gets empty strings rather than
        // no extra.
        AddressEntity.ProvincesBean.CitiesBean city = new AddressEntity.ProvincesBean.CitiesBean();
        if (cityIndex != -1) {
            city = address.getProvinces().get(provinceIndex).getCities().get(cityIndex);
        } else {
            city.setAreaId("");
            city.setAreaName("");
        }
        it.putExtra(CITY_ID, city.getAreaId());
        it.putExtra(CITY_NAME, city.getAreaName());
        AddressEntity.ProvincesBean.CitiesBean.CountiesBean county = new AddressEntity.ProvincesBean.CitiesBean.CountiesBean();
        if (countyIndex != -1) {
            // Reached only when countyIndex is not -1. That relies on cityIndex also being valid,
            // which the cascade in updateCounty ensures.
            county = address.getProvinces().get(provinceIndex).getCities().get(cityIndex).getCounties().get(countyIndex);
        } else {
            county.setAreaId("");
            county.setAreaName("");
        }
        it.putExtra(COUNTY_ID, county.getAreaId());
        it.putExtra(COUNTY_NAME, county.getAreaName());
        // RESULT_OK is set only on this path; cancelling just finishes without a result.
        setResult(RESULT_OK, it);
        finish();
    }
}
