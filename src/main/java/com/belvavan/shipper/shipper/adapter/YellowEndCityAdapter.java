/*
 * Shows a list of cities followed by one add row. Tapping the add row calls the registered
 * OnAddCityListener. Tapping a city removes it only while edit mode is on. flag picks the red or
 * gray row style. getCitiesStr joins the current cities' ids and names into comma-separated
 * strings. Row views are bound through xUtils injection into an annotated ViewHolder.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.Address;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 城市列表适配器，最后一项为添加按钮
 */

public class YellowEndCityAdapter extends BaseAdapter {
    /**
     * May be null, in which case only the add row shows and getCitiesStr returns null.
     */
    List<Address.CitiesBean> cities;
    Context context;
    /**
     * Optional; when unset, tapping the add row does nothing.
     */
    OnAddCityListener onAddCityListener;
    //0代表默认样式  1代表红色样式   2代表灰色样式
    int flag = 0;

    public YellowEndCityAdapter(Context context, List<Address.CitiesBean> cities, int flag) {
        this.context = context;
        this.cities = cities;
        this.flag = flag;
    }

    /**
     * Replaces the list reference, so later add calls and deletions change the new list.
     */
    public void update(List<Address.CitiesBean> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * cities must be non-null here because addAll is called on it; the same holds for addCity.
     */
    public void addUpdate(List<Address.CitiesBean> cities) {
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    public void addCity(Address.CitiesBean city) {
        this.cities.add(city);
        notifyDataSetChanged();
    }

    //编辑按钮
    private boolean edit = false;

    /**
     * Refreshes the list so the delete marks appear or disappear at once.
     */
    public void setEdit(boolean b) {
        edit = b;
        notifyDataSetChanged();
    }

    //获取编辑值
    public boolean getEdit() {
        return edit;
    }

    @Override
    public int getCount() {
        // One extra row for the add button, so even a null list gives one row.
        return cities != null ? cities.size() + 1 : 1;
    }

    @Override
    public Object getItem(int i) {
        return cities != null ? cities.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Address.CitiesBean city = null;
        // The add row sits at i == cities.size() and has no city, so city stays null there.
        if (cities != null && i != cities.size()) {
            city = cities.get(i);
        }
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.yellow_end_city_main_item, null);
            holder = new ViewHolder();
            // xUtils fills each @ViewInject field of the holder from the inflated row by its id.
            x.view().inject(holder, view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The add row clears its text so a recycled city row does not keep its old name.
        if (i == getCount() - 1) {
            holder.addIV.setVisibility(View.VISIBLE);
            holder.cityTV.setText("");
            holder.deleteIV.setVisibility(View.GONE);
        } else {
            holder.addIV.setVisibility(View.GONE);
            holder.cityTV.setVisibility(View.VISIBLE);
            if (edit) {
                holder.deleteIV.setVisibility(View.VISIBLE);
            } else {
                holder.deleteIV.setVisibility(View.GONE);
            }
            if (city != null) {
                holder.cityTV.setText(city.getAreaName());
            }
        }
        //需要改变背景的
        if (flag == 1) {
            holder.bgRL.setBackgroundResource(R.drawable.shape_red_red_corner);
            holder.cityTV.setTextColor(Color.parseColor("#ff0000"));
        } else if (flag == 2) {
            holder.bgRL.setBackgroundResource(R.drawable.shape_gray_gray_corner);
            holder.cityTV.setTextColor(Color.parseColor("#8e8e8e"));
        }
        // Clicks go on the whole row background. With 3 cities, getCount is 4, so tapping position
        // 3 calls onAddCity, while tapping 0–2 removes that city only in edit mode.
        holder.bgRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == getCount() - 1) {
                    //新增
                    if (onAddCityListener != null) {
                        onAddCityListener.onAddCity();
                    }
                } else {
                    //删除
                    if (edit) {
                        //编辑是删除
                        cities.remove(i);
                        notifyDataSetChanged();
                    }
                }
            }
        });
        return view;
    }

    public List<Address.CitiesBean> getCities() {

        return cities;
    }

    /**
     * Each entry is prefixed with a comma and the leading comma is then stripped. For example, ids
     * 1 and 2 give ",1,2" and then "1,2". An empty list gives {"", ""}, and a null list gives
     * null.
     */
    public String[] getCitiesStr() {
        String[] strs = null;
        String id = "";
        String name = "";
        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                id += "," + cities.get(i).getAreaId();
                name += "," + cities.get(i).getAreaName();
            }
            if (id.startsWith(",")) {
                id = id.substring(1, id.length());
            }
            if (name.startsWith(",")) {
                name = name.substring(1, name.length());
            }
            strs = new String[]{id, name};
        }
        return strs;
    }

    public void setOnAddCityListener(OnAddCityListener onAddCityListener) {
        this.onAddCityListener = onAddCityListener;
    }

    /**
     * Implemented by the screen that owns the list; called when the add row is tapped.
     */
    public interface OnAddCityListener {
        void onAddCity();
    }

    private class ViewHolder {
        @ViewInject(R.id.yellow_end_rl_bg)
        RelativeLayout bgRL;
        @ViewInject(R.id.yellow_end_iv_add)
        ImageView addIV;
        @ViewInject(R.id.yellow_end_tv_city)
        TextView cityTV;
        @ViewInject(R.id.yellow_end_iv_delte)
        TextView deleteIV;
    }
}
