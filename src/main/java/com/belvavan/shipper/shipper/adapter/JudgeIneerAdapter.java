/*
 * Binds each string of datas, as given, into the TextView of an item_judge_inner cell. There are
 * no click handlers and no state besides the list the superclass holds.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavan.shipper.R;

import java.util.List;

/**
 * Inner grid of one rating row in JudgeAdapter: one cell per scoring point.
 */
public class JudgeIneerAdapter extends BaseAdapter<String, JudgeIneerAdapter.ViewHolder> {

    public JudgeIneerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_inner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text is set on every bind, so a recycled cell never keeps an earlier point.
        holder.pointTV.setText(datas.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pointTV;

        ViewHolder(View view) {
            super(view);
            pointTV = (TextView) view.findViewById(R.id.item_judge_inner_tv);
        }
    }
}
