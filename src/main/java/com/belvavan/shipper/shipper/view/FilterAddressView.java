/*
 * Shows a three-column picker for province, city and county, and reports the chosen area's name
 * and id through OnFilterAddressViewClickListener. init() fills the first column from address data
 * that is parsed once into the static AddressSelector.address field. Each click handler fills the
 * next column, putting a "whole area" row with an empty id at position 0. It also records the
 * clicked item and its position in fields that later handlers and show() read. A pick ends when
 * the chosen row has no sub-areas or lies in the third column: the listener is called and the view
 * hides itself.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class FilterAddressView extends LinearLayout {

    /**
     * Positions last clicked in the first and second columns, where -1 means nothing picked yet;
     * show() uses index1 and index2 to restore the highlight, while index3 is only recorded.
     */
    int index1 = -1, index2 = -1,index3 = -1;

    ListView oneLV, twoLV, threeLV;
    FilterAddressAdapter oneAdapter, twoAdapter, threeAdapter;

    /**
     * Last clicked item in each column; the second and third handlers read the earlier column's
     * item when the user picks its "whole area" row.
     */
    AddressEntity.ProvincesBean provincesBean;
    AddressEntity.ProvincesBean.CitiesBean citiesBean;
    AddressEntity.ProvincesBean.CitiesBean.CountiesBean countiesBean;

    OnFilterAddressViewClickListener onFilterAddressViewClickListener;

    public FilterAddressView(Context context) {
        super(context);
        init();
    }

    public FilterAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout, sets each list's height, makes sure the address data is loaded, and
     * attaches one adapter per column with its click handler.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.car_resource_filter_view_address, this);

        // The context must be an Activity, or this cast throws; each list is given half the
        // display height, so a 1920 px display gives 960 px per list.
        int h = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getHeight();

        oneLV = (ListView) findViewById(R.id.filter_address_slv_one);
        twoLV = (ListView) findViewById(R.id.filter_address_slv_two);
        threeLV = (ListView) findViewById(R.id.filter_address_slv_three);

        // Casting the params requires each ListView's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) oneLV.getLayoutParams();
        linearParams.height = h / 2;
        oneLV.setLayoutParams(linearParams);

        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) twoLV.getLayoutParams();
        linearParams2.height = h / 2;
        twoLV.setLayoutParams(linearParams2);

        LinearLayout.LayoutParams linearParams3 = (LinearLayout.LayoutParams) threeLV.getLayoutParams();
        linearParams3.height = h / 2;
        threeLV.setLayoutParams(linearParams3);

        // The parsed data is kept in a static field shared with AddressSelector, so the JSON file
        // is read and parsed only on the first use.
        if (AddressSelector.address == null) {
            try {
                String json = ReadJsonFileUtils.readJson(getContext(), "china_address.json");
                AddressSelector.address = new Gson().fromJson(json, AddressEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The provinces are copied so that inserting the "全国" row does not change the shared data;
        // that row shifts every province down one position.
        List<AddressEntity.ProvincesBean> list = new ArrayList<>(AddressSelector.address.getProvinces());
        AddressEntity.ProvincesBean provincesBean = new AddressEntity.ProvincesBean();
        provincesBean.setAreaName("全国");
        provincesBean.setAreaId("");
        list.add(0, provincesBean);

        oneAdapter = new FilterAddressAdapter<AddressEntity.ProvincesBean>(getContext(), list, 0);
        oneAdapter.setOnFilterAddressClickListener(onFilterAddressClickListener1);

        // The second and third columns start with a null list and get their rows only from the
        // click handlers.
        twoAdapter = new FilterAddressAdapter<AddressEntity.ProvincesBean.CitiesBean>(getContext(),null, 0);
        twoAdapter.setOnFilterAddressClickListener(onFilterAddressClickListener2);

        threeAdapter = new FilterAddressAdapter<AddressEntity.ProvincesBean.CitiesBean.CountiesBean>(getContext(), null, 1);
        threeAdapter.setOnFilterAddressClickListener(onFilterAddressClickListener3);

        oneLV.setAdapter(oneAdapter);
        twoLV.setAdapter(twoAdapter);
        threeLV.setAdapter(threeAdapter);
    }

    /**
     * Re-shows the view and, when both a province and a city were picked before, rebuilds the city
     * column the same way the first handler does, so index2 points at the same row again; the
     * county column is not rebuilt.
     */
    public void show(){
        this.setVisibility(VISIBLE);
        if (index1==-1||index2==-1){
            return;
        }
        oneAdapter.setSelected(index1);
        AddressEntity.ProvincesBean provincesBean = (AddressEntity.ProvincesBean)oneAdapter.getItem(index1);
        List<AddressEntity.ProvincesBean.CitiesBean> cities = null;
        if (provincesBean.getCities() != null) {
            cities = new ArrayList<>(provincesBean.getCities());
            AddressEntity.ProvincesBean.CitiesBean allRow = new AddressEntity.ProvincesBean.CitiesBean();
            allRow.setAreaId("");
            allRow.setAreaName("全省");
            cities.add(0, allRow);
        }
        twoAdapter.update(cities);
        twoAdapter.setSelected(index2);
    }

    public void dismiss(){
        this.setVisibility(GONE);
    }

    @SuppressWarnings("unchecked")
    private FilterAddressAdapter.OnFilterAddressClickListener onFilterAddressClickListener1 = new FilterAddressAdapter.OnFilterAddressClickListener() {
        @Override
        public void onFilterAddressClick(int position) {
            provincesBean = (AddressEntity.ProvincesBean) oneAdapter.getItem(position);
            List<AddressEntity.ProvincesBean.CitiesBean> list = null;
            // A province with a cities list fills the second column; one without a list is
            // reported at once under its own name and id, and the second column is cleared by
            // passing null.
            if (provincesBean.getCities() != null) {//地级市
                list = new ArrayList<>(provincesBean.getCities());
                AddressEntity.ProvincesBean.CitiesBean citiesBean = new AddressEntity.ProvincesBean.CitiesBean();
                citiesBean.setAreaId("");
                citiesBean.setAreaName("全省");
                list.add(0, citiesBean);
            }else {//直辖市或特别行政区
                if (onFilterAddressViewClickListener!=null){
                    onFilterAddressViewClickListener.onFilterAddressViewClick(provincesBean.getAreaName(), provincesBean.getAreaId());
                }
            }
            twoAdapter.update(list);
            // Changing the province empties the county column, so no counties from the previous
            // city stay visible.
            threeAdapter.update(null);//切换时清空县级市的数据
            index1 = position;
        }
    };
    private FilterAddressAdapter.OnFilterAddressClickListener onFilterAddressClickListener2 = new FilterAddressAdapter.OnFilterAddressClickListener() {
        @Override
        public void onFilterAddressClick(int position) {
            citiesBean = (AddressEntity.ProvincesBean.CitiesBean) twoAdapter.getItem(position);
            List<AddressEntity.ProvincesBean.CitiesBean.CountiesBean> list = null;
            // A city with at least one county fills the third column; otherwise the pick ends
            // here, and row 0 (empty id) stands for the whole province, so the province's name and
            // id are reported instead.
            if (citiesBean.getCounties()!=null&&citiesBean.getCounties().size()>0) {//有下属区县
                list = new ArrayList<>(citiesBean.getCounties());
                AddressEntity.ProvincesBean.CitiesBean.CountiesBean countiesBean = new AddressEntity.ProvincesBean.CitiesBean.CountiesBean();
                countiesBean.setAreaId("");
                countiesBean.setAreaName("全市");
                list.add(0, countiesBean);
            }else {//无下属区县，直接选定
                if (onFilterAddressViewClickListener!=null){
                    if (TextUtils.isEmpty(citiesBean.getAreaId())){
                        //全省
                        onFilterAddressViewClickListener.onFilterAddressViewClick(provincesBean.getAreaName(), provincesBean.getAreaId());
                    }else {
                        //全市
                        onFilterAddressViewClickListener.onFilterAddressViewClick(citiesBean.getAreaName(), citiesBean.getAreaId());
                    }
                }
                dismiss();
            }
            threeAdapter.update(list);
            index2 = position;
        }
    };
    private FilterAddressAdapter.OnFilterAddressClickListener onFilterAddressClickListener3 = new FilterAddressAdapter.OnFilterAddressClickListener() {
        @Override
        public void onFilterAddressClick(int position) {
            // Row 0 of this column has an empty id and stands for the whole city, so the city
            // picked in the second column is reported; any other row reports the county itself.
            countiesBean = (AddressEntity.ProvincesBean.CitiesBean.CountiesBean) threeAdapter.getItem(position);
            index3 = position;
            if (onFilterAddressViewClickListener!=null){
                if (TextUtils.isEmpty(countiesBean.getAreaId())){
                    //全市
                    onFilterAddressViewClickListener.onFilterAddressViewClick(citiesBean.getAreaName(), citiesBean.getAreaId());
                }else {
                    //具体区县
                    onFilterAddressViewClickListener.onFilterAddressViewClick(countiesBean.getAreaName(), countiesBean.getAreaId());
                }
            }
            dismiss();
        }
    };

    public void setOnFilterAddressViewClickListener(OnFilterAddressViewClickListener onFilterAddressViewClickListener) {
        this.onFilterAddressViewClickListener = onFilterAddressViewClickListener;
    }

    /**
     * Receives the display name and id of the chosen area; the id is empty when a "whole area" row
     * was reported, for example "全国".
     */
    public interface OnFilterAddressViewClickListener{
        void onFilterAddressViewClick(String name,String id);
    }
}
