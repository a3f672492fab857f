/*
 * Shows a TextView that works as a drop-down for picking a vehicle type. Clicking it turns the
 * text and arrow red and shows a FilterMenuView below it. The menu is created on the first click
 * from the list given by setFilterList. Picking an entry writes its name into the text, closes the
 * menu and passes the entry's id to OnFilterListener. Closing the menu any way turns the text and
 * arrow gray again.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.FilterMenuAdapter;
import com.belvavan.shipper.shipper.entity.CarConditionDataEntity;

import java.util.List;

/**
 * 车辆筛选
 */
public class FilterView extends TextView {
    /**
     * Created lazily on click and set back to null by setFilterList, so it is null until the first
     * click.
     */
    private FilterMenuView filterMenuView;
    private OnFilterListener onFilterListener;

    /**
     * Entries handed to the menu when it is next built.
     */
    List<CarConditionDataEntity.ResultBean.TypeBean> list;

    public FilterView(Context context) {
        super(context);
        init();
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        // A drawable's bounds must be set before setCompoundDrawables shows it; the gray arrow on
        // the right marks the closed state.
        Drawable drawable = getResources().getDrawable(R.mipmap.cheliangxinxi_sanjiao_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(null, null, drawable, null);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextColor(getResources().getColor(R.color.text_red_1));
                Drawable drawable = getResources().getDrawable(R.mipmap.cheliangxinxi_sanjiao_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                setCompoundDrawables(null, null, drawable, null);

                // The menu is built on the first click only, so it receives the list set before
                // that click. A later setFilterList call drops the existing menu, so the next click
                // builds it again with the new list.
                if (filterMenuView==null){
                    // The context must be an AppCompatActivity, or this cast throws.
                    filterMenuView = new FilterMenuView((AppCompatActivity) getContext());
                    filterMenuView.setDatas(list);
                    // Runs on every close, including after an item pick, so the idle gray look is
                    // restored in one place.
                    filterMenuView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setTextColor(getResources().getColor(R.color.text_gray_1));
                            Drawable drawable = getResources().getDrawable(R.mipmap.cheliangxinxi_sanjiao_gray);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    // getAdapter() is not null here because setDatas has just created the adapter,
                    // even for a null list.
                    filterMenuView.getAdapter().setOnFilterItemClickListener(new FilterMenuAdapter.OnFilterItemClickListener() {
                        @Override
                        public void onFilterItemClick(CarConditionDataEntity.ResultBean.TypeBean typeBean) {
                            setText(typeBean.getName());
                            filterMenuView.dismiss();
                            if (onFilterListener!=null){
                                onFilterListener.onFilter(typeBean.getId());
                            }
                        }
                    });
                }
                filterMenuView.showAsDropDown(FilterView.this);
            }
        });
    }

    /**
     * Closes any open menu and drops it, so the next click shows the new entries.
     */
    public void setFilterList(List<CarConditionDataEntity.ResultBean.TypeBean> list) {
        this.list = list;
        if (filterMenuView != null) {
            filterMenuView.dismiss();
            filterMenuView = null;
        }
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * Receives the id of the picked vehicle type.
     */
    public interface OnFilterListener{
        void onFilter(String id);
    }
}
