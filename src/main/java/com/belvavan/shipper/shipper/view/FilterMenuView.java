/*
 * Shows a popup holding a vertical RecyclerView of vehicle-type entries, built on MyPopupWindow
 * with full width and content height. The RecyclerView is set up in the constructor, but the
 * adapter exists only after the first setDatas call; later calls pass the new list to that same
 * adapter.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.FilterMenuAdapter;
import com.belvavan.shipper.shipper.entity.CarConditionDataEntity;

import java.util.List;

public class FilterMenuView extends MyPopupWindow {
    private FilterMenuAdapter adapter;
    private RecyclerView recyclerView;

    public FilterMenuView(Activity activity) {
        super(activity, R.layout.filter_menu_layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        init();
    }

    private final void init(){
        recyclerView = (RecyclerView)getContentView().findViewById(R.id.filter_menu_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setDatas(List<CarConditionDataEntity.ResultBean.TypeBean> list){
        // The first call creates and attaches the adapter, so getAdapter() returns null before
        // that.
        if (adapter==null){
            adapter = new FilterMenuAdapter(list);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.update(list);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Showing is skipped while the popup is already open, so repeated taps on the anchor do
        // not open it twice.
        if(!isShowing())super.showAsDropDown(anchor);
    }

    public FilterMenuAdapter getAdapter() {
        return adapter;
    }
}
