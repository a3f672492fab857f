/*
 * Shows a three-column province, city and county picker and reports one chosen area as a name and
 * id through OnFilterAddressViewClickListener. init loads the area tree once into the static
 * AddressSelector.address and fills the first column. Tapping a province fills the second column,
 * and tapping a city reports a result and hides the view. Each column holds a copy of its source
 * list with an extra first entry whose id is empty; picking that entry reports the parent level
 * instead. The bean and index fields pass the selection from one column's handler to the next, so
 * columns are meant to be tapped left to right.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.FilterAddressAdapter;
import com.belvavan.shipper.shipper.entity.AddressEntity;
import com.belvavan.shipper.shipper.utils.ReadJsonFileUtils;
import com.belvavan.shipper.shipper.view.address.AddressSelector;

import java.util.ArrayList;
import java.util.List;

public class InsureFilterAddressView extends LinearLayout {

    ListView oneLV, twoLV, threeLV;
    FilterAddressAdapter oneAdapter, twoAdapter, threeAdapter;

    /**
     * Set by the column handlers and read by the next column's handler. The city handler falls
     * back to this province when its empty-id first entry is picked, so a province must be clicked
     * first.
     */
    AddressEntity.ProvincesBean provincesBean;
    AddressEntity.ProvincesBean.CitiesBean citiesBean;
    AddressEntity.ProvincesBean.CitiesBean.CountiesBean countiesBean;

    /**
     * Positions within each adapter's list, which includes the extra first entry. -1 means nothing
     * is selected yet; show() restores the first two columns only when index1 and index2 are both
     * set.
     */
    int index1 = -1, index2 = -1, index3 = -1;

    OnFilterAddressViewClickListener onFilterAddressViewClickListener;

    public InsureFilterAddressView(Context context) {
        super(context);
        init();
    }

    public InsureFilterAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InsureFilterAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. The listener fields below are assigned by field initializers,
     * which run before the constructor body, so they are already non-null when init attaches them.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.car_resource_filter_view_address, this);
        // The cast needs an Activity context; any other Context type throws ClassCastException.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();

        oneLV = (ListView) findViewById(R.id.filter_address_slv_one);
        twoLV = (ListView) findViewById(R.id.filter_address_slv_two);
        threeLV = (ListView) findViewById(R.id.filter_address_slv_three);

        // Each list gets half the display height. For example, a 1920 px tall display gives each
        // column a height of 960 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) oneLV.getLayoutParams();
        layoutParams.height = height / 2;
        oneLV.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) twoLV.getLayoutParams();
        layoutParams1.height = height / 2;
        twoLV.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) threeLV.getLayoutParams();
        layoutParams2.height = height / 2;
        threeLV.setLayoutParams(layoutParams2);

        // The parsed area tree is cached in a static field that AddressSelector also uses, so
        // area.json is read and parsed at most once while that field stays set.
        if (AddressSelector.address == null) {
            String json = ReadJsonFileUtils.readJson(getContext(), "area.json");
            Gson gson = new Gson();
            AddressSelector.address = gson.fromJson(json, AddressEntity.class);
        }

        // Copies the cached province list so that inserting the extra entry does not change the
        // shared data. The new entry shifts every real province down by one position.
        List<AddressEntity.ProvincesBean> addressEntities = new ArrayList<>(AddressSelector.address.getProvinces());
        // This local shadows the provincesBean field, so the field stays null until a province is
        // clicked.
        AddressEntity.ProvincesBean provincesBean = new AddressEntity.ProvincesBean();
        provincesBean.setAreaName("全国");
        provincesBean.setAreaId("");
        addressEntities.add(0, provincesBean);
        oneAdapter = new FilterAddressAdapter(getContext(), addressEntities, 0);
        oneAdapter.setOnFilterAddressClickListener(onFilterAddressClickListener1);
        // The second and third columns start with no data and are filled by the click handlers.
        twoAdapter = new FilterAddressAdapter(getContext(), null, 0);
        twoAdapter.setOnFilterAddressClickListener(onFilterAddressClickListener2);
        threeAdapter = new FilterAddressAdapter(getContext(), null, 1);
        threeAdapter.setOnFilterAddressClickListener(onFilterAddressClickListener3);
        oneLV.setAdapter(oneAdapter);
        twoLV.setAdapter(twoAdapter);
        threeLV.setAdapter(threeAdapter);

    }

    /**
     * Makes the view visible and, if a province and a city were picked earlier, rebuilds the city
     * column the same way the province handler does. Because the "全省" entry is again put at 0,
     * index2 points at the same item as before.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (index1 == -1 || index2 == -1) {
        } else {
            oneAdapter.setSelected(index1);
            AddressEntity.ProvincesBean provincesBean = (AddressEntity.ProvincesBean) oneAdapter.getItem(index1);
            List<AddressEntity.ProvincesBean.CitiesBean> newList = new ArrayList<>(provincesBean.getCities());
            AddressEntity.ProvincesBean.CitiesBean cities = new AddressEntity.ProvincesBean.CitiesBean();
            cities.setAreaId("");
            cities.setAreaName("全省");
            newList.add(0, cities);
            twoAdapter.update(newList);
            twoAdapter.setSelected(index2);
        }
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Province column handler. A province with cities fills the city column behind a "全省" entry
     * with an empty id. A province whose getCities() is null is reported right away, but the view
     * stays visible. The county column is always cleared, and index2 is reset so show() does not
     * restore a city that belonged to another province.
     */
    private FilterAddressAdapter.OnFilterAddressClickListener onFilterAddressClickListener1 = new FilterAddressAdapter.OnFilterAddressClickListener() {
        @Override
        public void onFilterAddressClick(int position) {
            provincesBean = (AddressEntity.ProvincesBean) oneAdapter.getItem(position);

            List<AddressEntity.ProvincesBean.CitiesBean> newList = null;

            if (provincesBean.getCities() != null) {
                newList = new ArrayList<>(provincesBean.getCities());

                AddressEntity.ProvincesBean.CitiesBean cities = new AddressEntity.ProvincesBean.CitiesBean();
                cities.setAreaId("");
                cities.setAreaName("全省");
                newList.add(0, cities);
            } else {
                if (onFilterAddressViewClickListener != null) {
                    onFilterAddressViewClickListener.onFilterAddressViewClick(
                            provincesBean.getAreaName(), provincesBean.getAreaId());
                }
            }

            twoAdapter.update(newList);
            threeAdapter.update(null);

            index1 = position;
            index2 = -1;

        }
    };

    /**
     * City column handler. Both branches report the same area and dismiss the view; they differ
     * only in whether the county column is filled. An empty city id (the "全省" entry at position 0)
     * reports the current province, otherwise the city. Counties, when present, get a "全市" entry
     * with an empty id at position 0.
     */
    private FilterAddressAdapter.OnFilterAddressClickListener onFilterAddressClickListener2 = new FilterAddressAdapter.OnFilterAddressClickListener() {
        @Override
        public void onFilterAddressClick(int position) {
            citiesBean = (AddressEntity.ProvincesBean.CitiesBean) twoAdapter.getItem(position);

            List<AddressEntity.ProvincesBean.CitiesBean.CountiesBean> newList = null;

            if (citiesBean.getCounties() != null && citiesBean.getCounties().size() > 0) {
                newList = new ArrayList<>(citiesBean.getCounties());

                AddressEntity.ProvincesBean.CitiesBean.CountiesBean cities = new AddressEntity.ProvincesBean.CitiesBean.CountiesBean();
                cities.setAreaId("");
                cities.setAreaName("全市");
                newList.add(0, cities);

                if (onFilterAddressViewClickListener != null) {
                    if (TextUtils.isEmpty(citiesBean.getAreaId())) {
                        onFilterAddressViewClickListener.onFilterAddressViewClick(
                                provincesBean.getAreaName(), provincesBean.getAreaId());
                    } else {
                        onFilterAddressViewClickListener.onFilterAddressViewClick(
                                citiesBean.getAreaName(), citiesBean.getAreaId());
                    }
                }

                dismiss();
            } else {
                if (onFilterAddressViewClickListener != null) {
                    if (TextUtils.isEmpty(citiesBean.getAreaId())) {
                        onFilterAddressViewClickListener.onFilterAddressViewClick(
                                provincesBean.getAreaName(), provincesBean.getAreaId());
                    } else {
                        onFilterAddressViewClickListener.onFilterAddressViewClick(
                                citiesBean.getAreaName(), citiesBean.getAreaId());
                    }
                }

                dismiss();
            }

            // Runs after dismiss(), so the county list is filled while the view is hidden and
            // shows up the next time show() makes it visible.
            threeAdapter.update(newList);

            index2 = position;
        }
    };

    /**
     * County column handler. An empty county id (the "全市" entry) reports the city picked in the
     * previous column, otherwise the county; the view is then hidden.
     */
    private FilterAddressAdapter.OnFilterAddressClickListener onFilterAddressClickListener3 = new FilterAddressAdapter.OnFilterAddressClickListener() {
        @Override
        public void onFilterAddressClick(int position) {
            countiesBean = (AddressEntity.ProvincesBean.CitiesBean.CountiesBean) threeAdapter.getItem(position);
            index3 = position;

            if (onFilterAddressViewClickListener != null) {
                if (TextUtils.isEmpty(countiesBean.getAreaId())) {
                    onFilterAddressViewClickListener.onFilterAddressViewClick(citiesBean.getAreaName(), citiesBean.getAreaId());
                } else {
                    onFilterAddressViewClickListener.onFilterAddressViewClick(countiesBean.getAreaName(), countiesBean.getAreaId());
                }
            }

            dismiss();
        }
    };

    /**
     * Receives the display name and area id of the chosen level. For the added "全国", "全省" and "全市"
     * entries the id is empty, which makes the handlers report the parent level instead.
     */
    public interface OnFilterAddressViewClickListener {
        void onFilterAddressViewClick(String name, String code);
    }

    public void setOnFilterAddressViewClickListener(OnFilterAddressViewClickListener onFilterAddressViewClickListener) {
        this.onFilterAddressViewClickListener = onFilterAddressViewClickListener;
    }

}
