/*
 * Feeds a RecyclerView with one car_resource_choose_goods_item row per goods record, showing the
 * start place, up to two end places, the load time, the cargo name with its weight and/or volume,
 * the pay type, and either a fixed price or a bidding label. The row's checkbox gives single
 * selection: index holds the chosen position, and each checkbox tap rewrites it and redraws every
 * row so that at most one box stays checked. getSelectedData reads the choice back, and replacing
 * the list through update clears it. A tap on the row itself, separate from the checkbox, goes to
 * an optional OnChooseItemClickListener.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.StartEndView;

import java.util.List;

/**
 * 类描述：选择货源信息适配器<br/>
 */
public class ChooseGoodsAdapter extends BaseAdapter<GoodsListEntity.ResultBean, ChooseGoodsAdapter.ViewHolder> {

    /**
     * The selected position, or -1 when nothing is selected.
     */
    int index = -1;
    OnChooseItemClickListener onChooseItemClickListener;

    public ChooseGoodsAdapter(List<GoodsListEntity.ResultBean> datas) {
        super(datas);
    }

    @Override
    public void update(List<GoodsListEntity.ResultBean> datas) {
        super.update(datas);
        // Reset after the new list is in place so an old position can't point into the new data.
        index = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_resource_choose_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsListEntity.ResultBean data = datas.get(position);
        if (!TextUtils.isEmpty(data.getStoplocal())) {
            // End places are separated by ";". For example, "A;B;C" shows A and B and drops C,
            // while "A" shows A with an empty second end.
            String[] ends = data.getStoplocal().split(";");
            if (ends != null && ends.length > 0) {
                holder.addresSEV.setEnd1(ends[0]);
                if (ends.length==1){
                    holder.addresSEV.setEnd2("");
                }else{
                    holder.addresSEV.setEnd2(ends[1]);
                }
            }
        } else {
            holder.addresSEV.setEnd1("");
            holder.addresSEV.setEnd2("");
        }

        holder.addresSEV.setStart(data.getStartLocal());
        holder.timeTV.setText(data.getLoadtime());

        // Picks the cargo line by which of weight (loading, 吨) and volume (cargocube, 方) are
        // present: weight only, volume only, both with weight first, or neither, which shows just
        // the cargo name.
        if (TextUtils.isEmpty(data.getCargocube()) && !TextUtils.isEmpty(data.getLoading())) {
            holder.infoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getLoading(), "吨"));
        } else if (!TextUtils.isEmpty(data.getCargocube()) && TextUtils.isEmpty(data.getLoading())) {
            holder.infoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getCargocube(), "方"));
        } else if (!TextUtils.isEmpty(data.getCargocube()) && !TextUtils.isEmpty(data.getLoading())) {
            holder.infoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getLoading(), "吨/", data.getCargocube(), "方"));
        } else {
            holder.infoTV.setText(data.getCargoname());
        }

        holder.payTypeTV.setText(data.getPaytype());
        // Bidding "0" shows the fixed money with a ￥ prefix, and any other value shows "竞价"
        // instead of a price. Bidding must be non-null.
        if (data.getBidding().equals("0")) {
            holder.moneyTV.setText(StringUtils.appand("￥", StringUtils.formatDisplayMoney(data.getMoney())));
        } else {
            holder.moneyTV.setText("竞价");
        }

        holder.checkCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state: checking selects this row and unchecking clears the selection.
                if (holder.checkCB.isChecked()) {
                    index = position;
                } else {
                    index = -1;
                }
                // Rebinds every row so that a box checked on another row is unchecked by the check
                // below.
                notifyDataSetChanged();
            }
        });


        // Set on every bind because a recycled row keeps its old checked state.
        if (index == position) {
            holder.checkCB.setChecked(true);
        } else {
            holder.checkCB.setChecked(false);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after rows are bound.
                if (onChooseItemClickListener != null) {
                    onChooseItemClickListener.onChooseItemClick(data);
                }
            }
        });
    }

    public void setOnChooseItemClickListener(OnChooseItemClickListener onChooseItemClickListener) {
        this.onChooseItemClickListener = onChooseItemClickListener;
    }

    /**
     * 获取当前被选择的数据
     */
    public GoodsListEntity.ResultBean getSelectedData() {
        // Returns the record at the saved position in the current list, or null when nothing is
        // checked.
        if (index != -1) {
            return datas.get(index);
        } else {
            return null;
        }
    }

    public interface OnChooseItemClickListener {
        void onChooseItemClick(GoodsListEntity.ResultBean data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_goods_item_tv_time)
        TextView timeTV;
        @BindView(R.id.choose_goods_item_tv_goods_info)
        TextView infoTV;
        @BindView(R.id.choose_goods_item_tv_money)
        TextView moneyTV;
        @BindView(R.id.choose_goods_item_tv_pay_type)
        TextView payTypeTV;
        @BindView(R.id.choose_goods_item_cb_check)
        CheckBox checkCB;
        @BindView(R.id.choose_goods_item_sev_address)
        StartEndView addresSEV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
