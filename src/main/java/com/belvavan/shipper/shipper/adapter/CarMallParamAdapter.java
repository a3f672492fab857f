/*
 * Each row's own type value chooses its layout: getItemViewType returns it, onCreateViewHolder
 * builds a GroupHolder for the group type and a ParamHolder for any other value, and
 * onBindViewHolder fills whichever holder it receives. Group rows show the bean's preference_name;
 * parameter rows show its tag and content.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.bean.CarMallParamBean;

import java.util.List;

/**
 * Parameter table of a mall car. Rows of type 0 are group headers, rows of type 1 show one
 * parameter's name and value.
 */
public class CarMallParamAdapter extends BaseAdapter<CarMallParamBean, RecyclerView.ViewHolder> {

    /**
     * Only the group type is named; every other value, 1 or not, gets a parameter row.
     */
    private static final int TYPE_GROUP = 0;

    public CarMallParamAdapter(List<CarMallParamBean> datas) {
        super(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the bean's type lets RecyclerView keep a separate pool per value, so a group
        // holder is never rebound to a parameter row.
        return datas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_mall_param_group, parent, false);
            return new GroupHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_mall_param, parent, false);
        return new ParamHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarMallParamBean bean = datas.get(position);
        // Branching on the holder class, not the row type, matches bind to what onCreateViewHolder
        // built for that type.
        if (holder instanceof GroupHolder) {
            ((GroupHolder) holder).nameTV.setText(bean.getPreference_name());
        } else {
            ParamHolder paramHolder = (ParamHolder) holder;
            paramHolder.tagTV.setText(bean.getTag());
            // A parameter without a value shows an empty cell.
            paramHolder.contentTV.setText(bean.getContent() != null ? bean.getContent() : "");
        }
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        TextView nameTV;

        GroupHolder(View view) {
            super(view);
            nameTV = (TextView) view.findViewById(R.id.car_param_group_tv_name);
        }
    }

    static class ParamHolder extends RecyclerView.ViewHolder {
        TextView tagTV;
        TextView contentTV;

        ParamHolder(View view) {
            super(view);
            tagTV = (TextView) view.findViewById(R.id.car_param_item_tv_tag);
            contentTV = (TextView) view.findViewById(R.id.car_param_item_tv_content);
        }
    }
}
