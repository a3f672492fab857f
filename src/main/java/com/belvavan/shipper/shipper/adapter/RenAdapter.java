/*
 * Lists guarantee entries, each row showing a name, a synopsis, an agent label shown or hidden by
 * state, and a logo carousel fed with the entry's image addresses. Each bind reads the entry at
 * its position from the BaseAdapter's datas list and writes it into the holder's views. Tapping a
 * row passes its entry to the listener stored through setOnRenAdapterItemClickListener.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.Guarantee;
import com.belvavan.shipper.shipper.view.CarouselView;

import java.util.List;

public class RenAdapter extends BaseAdapter<Guarantee.ResultBean, RenAdapter.ViewHolder> {


    /**
     * Because the parameter is a raw List, the compiler does not check that the elements are
     * Guarantee.ResultBean. A wrong element type only fails when a row reads it.
     */
    public RenAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guarantee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty name or synopsis clears the text the row held before.
        if (!TextUtils.isEmpty(datas.get(position).getName())){
            holder.txt_guarantee_name.setText(datas.get(position).getName());
        } else {
            holder.txt_guarantee_name.setText("");
        }
        if (!TextUtils.isEmpty(datas.get(position).getSynopsis())) {
            holder.txt_guarantee_subtitle.setText(datas.get(position).getSynopsis());
        } else {
            holder.txt_guarantee_subtitle.setText("");
        }
        // State "0" hides the agent label and "2" shows it. An empty or other state leaves the
        // label's visibility as it was.
        if (!TextUtils.isEmpty(datas.get(position).getState())) {
            if (datas.get(position).getState().equals("0")) {
                holder.txt_guarantee_agent.setVisibility(View.GONE);
            } else if (datas.get(position).getState().equals("2")) {
                holder.txt_guarantee_agent.setVisibility(View.VISIBLE);
            }
        }
        // When the address list is null, the carousel is not called.
        if (datas.get(position).getImgAddress() != null) {
            holder.img_guarantee_logo.addImgUrls(datas.get(position).getImgAddress());
        }
        // Captured as final so the click handler passes the entry bound here.
        final Guarantee.ResultBean item = datas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener stored, a tap does nothing.
                if (onRenAdapterItemClickListener != null) {
                    onRenAdapterItemClickListener.onRenAdapterItemClickListener(item);
                }
            }
        });
    }

    OnRenAdapterItemClickListener onRenAdapterItemClickListener;

    public void setOnRenAdapterItemClickListener(OnRenAdapterItemClickListener onRenAdapterItemClickListener) {
        this.onRenAdapterItemClickListener = onRenAdapterItemClickListener;
    }

    public interface OnRenAdapterItemClickListener {
        void onRenAdapterItemClickListener(Guarantee.ResultBean resultBean);
    }

    /**
     * ButterKnife.bind fills the annotated fields through the binding class in this package.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_guarantee_logo)
        CarouselView img_guarantee_logo;
        @BindView(R.id.txt_guarantee_name)
        TextView txt_guarantee_name;
        @BindView(R.id.txt_guarantee_agent)
        TextView txt_guarantee_agent;
        @BindView(R.id.txt_guarantee_subtitle)
        TextView txt_guarantee_subtitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
