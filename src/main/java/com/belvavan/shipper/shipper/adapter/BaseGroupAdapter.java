/*
 * Splits a RecyclerView list into group rows and child rows by asking each item for its type: type
 * 0 means a group row and any other value a child row. The items come from BaseAdapter as datas;
 * getItemViewType reads them, RecyclerView passes that type to onCreateViewHolder, and
 * onBindViewHolder repeats the same test to choose which abstract bind method gets the holder.
 * Subclasses supply the four abstract create and bind methods.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvavan.shipper.shipper.bean.BaseGroupBean;

import java.util.List;

/**
 * 多类型的适配器,GVH表示组ViewHolder,CVH表示子类ViewHolder
 */

public abstract class BaseGroupAdapter<T extends BaseGroupBean, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> extends BaseAdapter<T,RecyclerView.ViewHolder> {


    public BaseGroupAdapter(List<T> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 builds a group holder; any other type is passed on unchanged, so a subclass
        // can tell its child kinds apart.
        if (viewType == 0) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            // The unchecked cast holds only because the same type-0 test in onCreateViewHolder
            // made this holder through onCreateGroupViewHolder.
            onBindGroupViewHolder((GVH) holder, position);
        } else {
            onBindChildViewHolder((CVH) holder, position);
        }

    }

    /**
     * 创建组ViewHolder
     * @param parent parent
     * @param viewType viewType
     * @return GVH
     */
    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    /**
     * 创建子类ViewHolder
     * @param parent parent
     * @param viewType viewType
     * @return CVH
     */
    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    /**
     *  组ViewHolder,数据更新信息
     * @param holder GVH
     * @param position position
     */
    public abstract void onBindGroupViewHolder(GVH holder, int position);

    /**
     *  子类ViewHolder,数据更新信息
     * @param holder CVH
     * @param position position
     */
    public abstract void onBindChildViewHolder(CVH holder, int position);

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

}
