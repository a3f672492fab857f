package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the RecyclerView adapters: holds the row list (the caller's list object itself, not a
 * copy), replaces it on refresh and appends to it on load-more.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> datas;

    public BaseAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * 刷新：替换全部数据，null 表示清空
     */
    public void update(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加一页数据
     */
    public void add(List<T> datas) {
        if (datas != null) {
            if (this.datas == null) {
                this.datas = new ArrayList<>(datas);
            } else {
                this.datas.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
