/*
 * Builds rows from android.R.layout.simple_list_item_1, whose root is a TextView, so the row view
 * itself is cast and reused without a holder. Neither setList nor getId redraws the list; the
 * caller has to call notifyDataSetChanged before a change shows.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter of area names for the province/city/county list; the row given by getId(int)
 * is highlighted (-1 highlights none).
 */
public class CityAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * -1 matches no position, since positions start at 0.
     */
    private int selected = -1;

    public CityAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * 设置高亮的行
     */
    public void getId(int position) {
        this.selected = position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        } else {
            textView = (TextView) convertView;
        }
        textView.setText(list.get(position));
        // Both colors are set on every bind, so a recycled row that was highlighted goes back to
        // the normal color.
        textView.setTextColor(position == selected ? Color.parseColor("#42c6e5") : Color.parseColor("#333333"));
        return textView;
    }
}
