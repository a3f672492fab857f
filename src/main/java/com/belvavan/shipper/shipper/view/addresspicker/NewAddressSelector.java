package com.belvavan.shipper.shipper.view.addresspicker;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvavan.shipper.shipper.entity.AddressEntity;
import com.belvavan.shipper.shipper.entity.City;
import com.belvavan.shipper.shipper.entity.County;
import com.belvavan.shipper.shipper.entity.Province;
import com.belvavan.shipper.shipper.utils.ReadJsonFileUtils;
import com.belvavan.shipper.shipper.view.address.AddressSelector;

import java.util.List;

/**
 * Province -> city -> county picker view over the bundled address file (shared with
 * AddressSelector.address). Three tabs show the levels chosen so far ("请选择" for the open one) and
 * the list below offers the open level; picking an area without a lower level, or a county, ends
 * the choice: the positions go to onSelectorAreaPositionListener, then the areas to
 * OnAddressSelectedListener.
 */
public class NewAddressSelector implements AdapterView.OnItemClickListener {
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;

    private final Context context;
    private final View view;
    private final TextView[] tabs = new TextView[3];
    private final View[] indicators = new View[3];
    private final ListView listView;
    private final AreaAdapter adapter = new AreaAdapter();

    private OnAddressSelectedListener onAddressSelectedListener;
    private OnDialogCloseListener onDialogCloseListener;
    private onSelectorAreaPositionListener onSelectorAreaPositionListener;

    private List<AddressEntity.ProvincesBean> provinces;
    /**
     * 各级已选位置，-1 为未选
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    private int level = LEVEL_PROVINCE;

    private float textSize = 14;
    private int indicatorColor = Color.parseColor("#42c6e5");
    private int textSelectedColor = Color.parseColor("#333333");
    private int textUnSelectedColor = Color.parseColor("#999999");

    public NewAddressSelector(Context context) {
        this.context = context;
        if (AddressSelector.address == null) {
            String json = ReadJsonFileUtils.readJson(context, "china_address.json");
            AddressSelector.address = new Gson().fromJson(json, AddressEntity.class);
        }
        provinces = AddressSelector.address == null ? null : AddressSelector.address.getProvinces();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(15), dp(10), dp(15), dp(10));
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#999999"));
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.dialogclose();
                }
            }
        });
        header.addView(close);
        root.addView(header);

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(dp(5), 0, dp(5), 0);
        for (int i = 0; i < 3; i++) {
            final int tabLevel = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setPadding(dp(10), 0, dp(10), 0);
            tabs[i] = new TextView(context);
            tabs[i].setSingleLine(true);
            tabs[i].setPadding(0, dp(8), 0, dp(8));
            tab.addView(tabs[i]);
            indicators[i] = new View(context);
            tab.addView(indicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabBar.addView(tab);
        }
        root.addView(tabBar);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#eeeeee"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        view = root;
        showLevel(LEVEL_PROVINCE);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener onDialogCloseListener) {
        this.onDialogCloseListener = onDialogCloseListener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener onSelectorAreaPositionListener) {
        this.onSelectorAreaPositionListener = onSelectorAreaPositionListener;
    }

    public void setTextSize(float sp) {
        this.textSize = sp;
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        this.indicatorColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    public void setTextSelectedColor(int colorRes) {
        this.textSelectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
    }

    public void setTextUnSelectedColor(int colorRes) {
        this.textUnSelectedColor = ContextCompat.getColor(context, colorRes);
        updateTabs();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (level) {
            case LEVEL_PROVINCE:
                provinceIndex = position;
                cityIndex = -1;
                countyIndex = -1;
                if (isEmpty(provinces.get(provinceIndex).getCities())) {
                    finishSelect();
                } else {
                    showLevel(LEVEL_CITY);
                }
                break;
            case LEVEL_CITY:
                cityIndex = position;
                countyIndex = -1;
                if (isEmpty(currentCity().getCounties())) {
                    finishSelect();
                } else {
                    showLevel(LEVEL_COUNTY);
                }
                break;
            default:
                countyIndex = position;
                finishSelect();
                break;
        }
    }

    /**
     * 只能切换到已经可选的级别
     */
    private void showLevel(int newLevel) {
        if ((newLevel == LEVEL_CITY && provinceIndex == -1) || (newLevel == LEVEL_COUNTY && cityIndex == -1)) {
            return;
        }
        level = newLevel;
        updateTabs();
        adapter.notifyDataSetChanged();
        int selected = level == LEVEL_PROVINCE ? provinceIndex : level == LEVEL_CITY ? cityIndex : countyIndex;
        listView.setSelection(Math.max(selected, 0));
    }

    private void updateTabs() {
        String[] names = {
                provinceIndex == -1 ? null : provinces.get(provinceIndex).getAreaName(),
                cityIndex == -1 ? null : currentCity().getAreaName(),
                countyIndex == -1 ? null : currentCity().getCounties().get(countyIndex).getAreaName()
        };
        // 省总显示；市、区县在上一级已选且有下级时显示；未选的显示“请选择”
        boolean[] visible = {
                true,
                provinceIndex != -1 && !isEmpty(provinces.get(provinceIndex).getCities()),
                cityIndex != -1 && !isEmpty(currentCity().getCounties())
        };
        for (int i = 0; i < 3; i++) {
            ((View) tabs[i].getParent()).setVisibility(visible[i] ? View.VISIBLE : View.GONE);
            tabs[i].setText(names[i] == null ? "请选择" : names[i]);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tabs[i].setTextColor(i == level ? textSelectedColor : textUnSelectedColor);
            indicators[i].setBackgroundColor(i == level ? indicatorColor : Color.TRANSPARENT);
        }
    }

    private void finishSelect() {
        updateTabs();
        adapter.notifyDataSetChanged();
        AddressEntity.ProvincesBean provinceBean = provinces.get(provinceIndex);
        Province province = new Province();
        province.id = toId(provinceBean.getAreaId());
        province.name = provinceBean.getAreaName();
        City city = null;
        County county = null;
        if (cityIndex != -1) {
            AddressEntity.ProvincesBean.CitiesBean cityBean = currentCity();
            city = new City();
            city.id = toId(cityBean.getAreaId());
            city.name = cityBean.getAreaName();
            if (countyIndex != -1) {
                AddressEntity.ProvincesBean.CitiesBean.CountiesBean countyBean = cityBean.getCounties().get(countyIndex);
                county = new County();
                county.id = toId(countyBean.getAreaId());
                county.name = countyBean.getAreaName();
            }
        }
        if (onSelectorAreaPositionListener != null) {
            onSelectorAreaPositionListener.selectorAreaPosition(provinceIndex, cityIndex, countyIndex);
        }
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(province, city, county);
        }
    }

    private AddressEntity.ProvincesBean.CitiesBean currentCity() {
        return provinces.get(provinceIndex).getCities().get(cityIndex);
    }

    private List<? extends AddressEntity.AresBean> currentList() {
        switch (level) {
            case LEVEL_PROVINCE:
                return provinces;
            case LEVEL_CITY:
                return provinces.get(provinceIndex).getCities();
            default:
                return currentCity().getCounties();
        }
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private static int toId(String areaId) {
        try {
            return Integer.parseInt(areaId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 当前级别的地区列表，已选的一项用指示色
     */
    private class AreaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            List<? extends AddressEntity.AresBean> list = currentList();
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return currentList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                textView.setPadding(dp(15), dp(10), dp(15), dp(10));
            }
            textView.setText(currentList().get(position).getAreaName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int selected = level == LEVEL_PROVINCE ? provinceIndex : level == LEVEL_CITY ? cityIndex : countyIndex;
            textView.setTextColor(position == selected ? indicatorColor : Color.parseColor("#333333"));
            return textView;
        }
    }

    /**
     * 点击“关闭”
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * 选定后各级的位置（在 AddressSelector.address 中），-1 为无此级
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition);
    }
}
