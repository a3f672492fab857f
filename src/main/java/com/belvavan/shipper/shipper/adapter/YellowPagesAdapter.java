/*
 * Renders a list of yellow-page entries as RecyclerView rows. onCreateViewHolder inflates
 * item_yellowpages, and the ViewHolder constructor lets ButterKnife fill its annotated fields
 * through the generated binding class. onBindViewHolder then copies one entry from datas into
 * those views: firm, publish time, origin city, the top marker, joined destination cities and
 * goods-type tags. datas comes from BaseAdapter. A row click is handed to an optional listener
 * registered through setOnYellowPagesListItemClickListener.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;

import java.util.List;

public class YellowPagesAdapter extends BaseAdapter<YellowPagesListEntity.ResultBean.DataBean,YellowPagesAdapter.ViewHolder> {
    public YellowPagesAdapter(List<YellowPagesListEntity.ResultBean.DataBean> datas) {
        super(datas);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.yellow_company_name)
        TextView yellowCompanyName;
        @BindView(R.id.yellow_time)
        TextView yellowTime;
        @BindView(R.id.yellow_zhiding)
        ImageView yellowZhiding;
        @BindView(R.id.yellow_start_address)
        TextView yellowStartAddress;
        @BindView(R.id.zhuanxian)
        TextView zhuanXian;
        @BindView(R.id.zhengche)
        TextView zhengche;
        @BindView(R.id.lingdan)
        TextView lingdan;
        @BindView(R.id.importantDestination)
        TextView importantDestination;
        @BindView(R.id.unimportantDestination)
        TextView unimportantDestination;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view; each id must exist in
            // item_yellowpages or the bind throws.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yellowpages, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.yellowCompanyName.setText(datas.get(position).getFirm());
        holder.yellowTime.setText(datas.get(position).getPublishTime());
        holder.yellowStartAddress.setText(datas.get(position).getOrigin().getCity());
        // The marker is shown when isTop is exactly "0" and hidden otherwise; INVISIBLE keeps its
        // space in the row, so the layout does not shift.
        if (datas.get(position).getIsTop().equals("0")) {
            holder.yellowZhiding.setVisibility(View.VISIBLE);
        } else {
            holder.yellowZhiding.setVisibility(View.INVISIBLE);
        }
        // Joins the city names with "、", so cities A, B, C give "A、B、C". An empty list leaves "",
        // which clears any text left from a recycled row.
        String importantt="";
        for (int i = 0; i <datas.get(position).getImportantDestination().size() ; i++) {
            if(i == 0) {
                importantt += datas.get(position).getImportantDestination().get(i).getCity();
            }else{
                importantt += "、"+datas.get(position).getImportantDestination().get(i).getCity();
            }
        }
        holder.importantDestination.setText(importantt);

        // Built in the same way, but set on the view only after the goods-type tags.
        String unimportantt="";
        for (int i = 0; i <datas.get(position).getUnimportantDestination().size() ; i++) {
            if(i == 0) {
                unimportantt += datas.get(position).getUnimportantDestination().get(i).getCity();
            }else{
                unimportantt += "、"+datas.get(position).getUnimportantDestination().get(i).getCity();
            }
        }
        String goodsType = datas.get(position).getGoodsType();
        // Each of the three tag views is VISIBLE when its fixed id occurs anywhere in goodsType
        // and GONE otherwise. Several tags can therefore show at once.
        if(goodsType.indexOf("2fb6df11df354378acce500e9be5174c")!=-1){
            holder.zhuanXian.setVisibility(View.VISIBLE);
        }else {
            holder.zhuanXian.setVisibility(View.GONE);
        }
        if(goodsType.indexOf("69741cbfab7a46538499bb66db8b07c3")!=-1){
            holder.zhengche.setVisibility(View.VISIBLE);
        }else {
            holder.zhengche.setVisibility(View.GONE);
        }
        if(goodsType.indexOf("c3a37c7315434970bc6ac4418f4899ac")!=-1){
            holder.lingdan.setVisibility(View.VISIBLE);
        }else {
            holder.lingdan.setVisibility(View.GONE);
        }
        holder.unimportantDestination.setText(unimportantt);
        // A new listener replaces the old one on every bind. The captured position is the one
        // current at bind time, and the click reports the entry at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until a listener has been set.
                if (onYellowPagesListItemClickListener != null) {
                    onYellowPagesListItemClickListener.onYellowPagesListItemClickListener(datas.get(position));
                }
            }
        });
    }

    /**
     * Null until setOnYellowPagesListItemClickListener is called; read on every row click.
     */
    OnYellowPagesListItemClickListener onYellowPagesListItemClickListener;

    public interface OnYellowPagesListItemClickListener {
        void onYellowPagesListItemClickListener(YellowPagesListEntity.ResultBean.DataBean dataBean);
    }

    public void setOnYellowPagesListItemClickListener(OnYellowPagesListItemClickListener onYellowPagesListItemClickListener) {
        this.onYellowPagesListItemClickListener = onYellowPagesListItemClickListener;
    }
}
