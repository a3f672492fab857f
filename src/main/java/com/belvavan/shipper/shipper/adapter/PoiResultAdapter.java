/*
 * Shows Baidu map POI search results as rows of name and address, with a mark on the row the user
 * tapped last. onCreateViewHolder inflates a row and onBindViewHolder fills it. Each tap tells the
 * listener, stores its position in selected and redraws the whole list, so the old mark clears and
 * the new one appears. Loading new results through update drops the mark.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belvavan.shipper.R;

import java.util.List;

public class PoiResultAdapter extends BaseAdapter<PoiInfo, PoiResultAdapter.ViewHolder> {

    /**
     * Position of the tapped row, or -1 for none. Each bind compares its position with this to
     * show or hide the mark.
     */
    int selected = -1;

    public PoiResultAdapter(List<PoiInfo> datas) {
        super(datas);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_address_location_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry skips the whole body, so a recycled row keeps the text, click handler and
        // mark it had before.
        final PoiInfo poiInfo = datas.get(position);
        if (poiInfo != null) {
            holder.nameTV.setText(poiInfo.name);
            holder.addressTV.setText(poiInfo.address);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before selected changes, so during its call this adapter
                    // still reports the previous selection.
                    if (onPoiItemClickListener != null) {
                        onPoiItemClickListener.onPoiItemClick(v, position, poiInfo);
                    }
                    // position is the value captured when this row was bound. The full redraw
                    // makes every row re-check selected, so only one mark shows.
                    selected = position;
                    notifyDataSetChanged();
                }
            });

            if (selected == position) {
                holder.selectedIV.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void update(List<PoiInfo> datas) {
        super.update(datas);
        // Old positions mean nothing in the new list, so the mark is cleared. For example, after
        // tapping row 2 and loading new results, no row is marked.
        selected = -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_location_item_tv_name)
        TextView nameTV;
        @BindView(R.id.address_location_item_tv_address)
        TextView addressTV;
        @BindView(R.id.address_location_item_fm_selected)
        FrameLayout selectedFM;
        @BindView(R.id.address_location_item_iv_selected)
        ImageView selectedIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    OnPoiItemClickListener onPoiItemClickListener;

    public interface OnPoiItemClickListener {
        void onPoiItemClick(View v, int position, PoiInfo poiInfo);
    }

    public void setOnPoiItemClickListener(OnPoiItemClickListener onPoiItemClickListener) {
        this.onPoiItemClickListener = onPoiItemClickListener;
    }
}
