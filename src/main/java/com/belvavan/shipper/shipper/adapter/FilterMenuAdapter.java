/*
 * Binds each TypeBean's name into an item_filter_menu row, reading the list from datas in the
 * package's BaseAdapter superclass. Each bind attaches a fresh click handler that captures the
 * bean, and a tap forwards that bean to the optional listener. With no listener set, taps do
 * nothing.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarConditionDataEntity;

import java.util.List;

/**
 * Entries of a car-list filter drop-down. A tapped entry goes to the OnFilterItemClickListener.
 */
public class FilterMenuAdapter extends BaseAdapter<CarConditionDataEntity.ResultBean.TypeBean, FilterMenuAdapter.ViewHolder> {
    private OnFilterItemClickListener onFilterItemClickListener;

    public FilterMenuAdapter(List<CarConditionDataEntity.ResultBean.TypeBean> datas) {
        super(datas);
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onFilterItemClickListener = onFilterItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // typeBean is final so the click handler can capture it. Rebinding a recycled holder swaps
        // in a handler for the new item, so a tap always reports what the row currently shows.
        final CarConditionDataEntity.ResultBean.TypeBean typeBean = datas.get(position);
        holder.nameTV.setText(typeBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFilterItemClickListener != null) {
                    onFilterItemClickListener.onFilterItemClick(typeBean);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV;

        ViewHolder(View view) {
            super(view);
            nameTV = (TextView) view.findViewById(R.id.filter_menu_item_tv);
        }
    }

    /**
     * The listener receives the TypeBean itself, not the row position.
     */
    public interface OnFilterItemClickListener {
        void onFilterItemClick(CarConditionDataEntity.ResultBean.TypeBean typeBean);
    }
}
