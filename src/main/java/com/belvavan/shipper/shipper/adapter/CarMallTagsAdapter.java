/*
 * Feeds a grid of type names from a list of TypelistBean. Each new cell is inflated from
 * item_car_mall_tag, and its TextView is cached in a ViewHolder stored as the view's tag. Every
 * bind, new or recycled, only rewrites that name.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarMallImageEntity;

import java.util.List;

/**
 * Grid of car use types on the car mall home. getItem returns the TypelistBean, which the
 * activity reads when a type is tapped.
 */
public class CarMallTagsAdapter extends android.widget.BaseAdapter {
    /**
     * The class extends the fully qualified android.widget.BaseAdapter because this package has
     * its own BaseAdapter, which the plain name would resolve to.
     */
    Context context;
    List<CarMallImageEntity.ResultBean.TypelistBean> list;

    public CarMallTagsAdapter(Context context, List<CarMallImageEntity.ResultBean.TypelistBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null; a position past the end still throws from
        // List.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_mall_tag, parent, false);
            holder = new ViewHolder();
            holder.nameTV = (TextView) convertView.findViewById(R.id.car_mall_tag_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTV.setText(list.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView nameTV;
    }
}
