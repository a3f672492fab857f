/*
 * Compound view with two grids, one for car types and one for car lengths, each backed by its own
 * CarNeedAdapter. setType and setLength build a new adapter for their list. The four getters read
 * the current selection back from those adapters as strings. Each getter returns null until its
 * matching setter has run.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.CarNeedAdapter;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;

import java.util.List;

/**
 * 自定义的控边选择看车型和车长布局
 */

public class SelectCarTypeLengthView extends LinearLayout {

    ScrollGridView typeSGV, lengthSGV;
    CarNeedAdapter typeAdapter, lengthAdapter;

    public SelectCarTypeLengthView(Context context) {
        super(context);
        init();
    }

    public SelectCarTypeLengthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectCarTypeLengthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this view, so the two grids found below are its children.
        LayoutInflater.from(getContext()).inflate(R.layout.select_car_type_length_view, this);

        typeSGV = (ScrollGridView) findViewById(R.id.select_car_need_sgv_car_type);
        lengthSGV = (ScrollGridView) findViewById(R.id.select_car_need_sgv_car_length);


    }

    public void setType( List<CarNeedEntity.ResultBean> typeList) {
        // Each call replaces the adapter, so any earlier selection in that grid is lost. The final
        // 1 is passed to CarNeedAdapter the same way for both grids.
        typeAdapter = new CarNeedAdapter(getContext(), typeList, 1);
        typeSGV.setAdapter(typeAdapter);
    }

    public void setLength(List<CarNeedEntity.ResultBean> lengthList) {
        lengthAdapter = new CarNeedAdapter(getContext(), lengthList, 1);
        lengthSGV.setAdapter(lengthAdapter);
    }

    public String getTypeIds() {
        // Null means setType has not been called yet. Otherwise the string format is whatever
        // CarNeedAdapter produces.
        return typeAdapter != null ? typeAdapter.getSelectedIds() : null;
    }

    public String getTypeNames() {
        return typeAdapter != null ? typeAdapter.getSelectedNames() : null;
    }

    public String getLengthIds() {
        return lengthAdapter != null ? lengthAdapter.getSelectedIds() : null;
    }

    public String getLengthNames() {
        return lengthAdapter != null ? lengthAdapter.getSelectedNames() : null;
    }

}
