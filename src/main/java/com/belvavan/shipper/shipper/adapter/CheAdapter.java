/*
 * Lists guarantee companies in a RecyclerView, each row showing a name, a synopsis, an optional
 * agent label and images in a CarouselView. Taps are forwarded with the row's item to an
 * OnCheAdapterItemClickListener set through setOnCheAdapterItemClickListener; without one, taps do
 * nothing.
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

/*
* 担保公司
* */
public class CheAdapter extends BaseAdapter<Guarantee.ResultBean, CheAdapter.ViewHolder> {
    OnCheAdapterItemClickListener onCheAdapterItemClickListener;
    public void setOnCheAdapterItemClickListener(OnCheAdapterItemClickListener onCheAdapterItemClickListener) {
        this.onCheAdapterItemClickListener = onCheAdapterItemClickListener;
    }

    public CheAdapter(List<Guarantee.ResultBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guarantee,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Empty or null names and synopses are written as an empty string so a recycled row never
        // keeps the previous item's text.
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
        // Only state "0" hides and "2" shows the agent label; any other or empty state leaves the
        // visibility a recycled row already had.
        if (!TextUtils.isEmpty(datas.get(position).getState())) {
            if (datas.get(position).getState().equals("0")) {
                //没有代理商不显示
                holder.txt_guarantee_agent.setVisibility(View.GONE);
            } else if (datas.get(position).getState().equals("2")) {
                //有代理商显示
                holder.txt_guarantee_agent.setVisibility(View.VISIBLE);
            }
        }
        // Image addresses go to the carousel only when present; with none, the carousel receives
        // no call here.
        if (datas.get(position).getImgAddress() != null) {
            holder.img_guarantee_logo.addImgUrls(datas.get(position).getImgAddress());
        }
        // Captured as a final local so the listener reports the item bound here, not whatever the
        // position later refers to.
        final Guarantee.ResultBean item = datas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps.
                if (onCheAdapterItemClickListener != null) {
                    onCheAdapterItemClickListener.onCheAdapterItemClickListener(item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_guarantee_logo)
        CarouselView img_guarantee_logo;
        @BindView(R.id.txt_guarantee_name)
        TextView txt_guarantee_name;
        @BindView(R.id.txt_guarantee_subtitle)
        TextView txt_guarantee_subtitle;
        @BindView(R.id.txt_guarantee_agent)
        TextView txt_guarantee_agent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the ResultBean of the tapped row.
     */
    public interface OnCheAdapterItemClickListener{
        void onCheAdapterItemClickListener(Guarantee.ResultBean item);
    }
}
