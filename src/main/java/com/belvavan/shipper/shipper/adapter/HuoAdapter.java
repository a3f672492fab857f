/*
 * Shows one card per Guarantee.ResultBean in a RecyclerView: a name, a synopsis, an agent label
 * toggled by state, and image addresses passed to a CarouselView. The list is handed to the
 * superclass constructor and read back as datas by index on every bind. A click on the card passes
 * that entry to an optional OnHuoAdapterItemClickListener.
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

public class HuoAdapter extends BaseAdapter<Guarantee.ResultBean,HuoAdapter.ViewHolder> {


    public HuoAdapter(List<Guarantee.ResultBean> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the RecyclerView's layout
        // params, while leaving it to the RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guarantee,parent,false);
        return new HuoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Empty name or synopsis clears the text the holder showed before.
        if (!TextUtils.isEmpty(datas.get(position).getName())) {
            holder.txt_guarantee_name.setText(datas.get(position).getName());
        } else {
            holder.txt_guarantee_name.setText("");
        }

        if (!TextUtils.isEmpty(datas.get(position).getSynopsis())) {
            holder.txt_guarantee_subtitle.setText(datas.get(position).getSynopsis());
        } else {
            holder.txt_guarantee_subtitle.setText("");
        }

        // State "0" hides the agent label and "2" shows it. An empty state or any other value
        // leaves whatever visibility the recycled holder last had.
        if (!TextUtils.isEmpty(datas.get(position).getState())) {
            if (datas.get(position).getState().equals("0")) {
                holder.txt_guarantee_agent.setVisibility(View.GONE);
            } else if (datas.get(position).getState().equals("2")) {
                holder.txt_guarantee_agent.setVisibility(View.VISIBLE);
            }
        }

        // The carousel gets the image addresses only when they are non-null. Otherwise no call is
        // made for this bind.
        if (datas.get(position).getImgAddress() != null) {
            holder.img_guarantee_logo.addImgUrls(datas.get(position).getImgAddress());
        }

        // A new listener is set on every bind. It looks up the entry by the bound position at
        // click time and does nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHuoAdapterItemClickListener != null) {
                    onHuoAdapterItemClickListener.onHuoAdapterItemClickListener(datas.get(position));
                }
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_guarantee_name)
        TextView txt_guarantee_name;
        @BindView(R.id.txt_guarantee_subtitle)
        TextView txt_guarantee_subtitle;
        @BindView(R.id.img_guarantee_logo)
        CarouselView img_guarantee_logo;
        @BindView(R.id.txt_guarantee_agent)
        TextView txt_guarantee_agent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional. It stays null until setOnHuoAdapterItemClickListener is called.
     */
    OnHuoAdapterItemClickListener onHuoAdapterItemClickListener;

    public void setOnHuoAdapterItemClickListener(OnHuoAdapterItemClickListener onHuoAdapterItemClickListener) {
        this.onHuoAdapterItemClickListener = onHuoAdapterItemClickListener;
    }

    public interface OnHuoAdapterItemClickListener {
        void onHuoAdapterItemClickListener(Guarantee.ResultBean resultBean);
    }

}
