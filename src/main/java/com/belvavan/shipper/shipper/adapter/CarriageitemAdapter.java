/*
 * Shows a RecyclerView list of carriage records, each row with payment type, creation date and a
 * formatted money amount, and hands the tapped record to a CarriageListActivityAble callback. The
 * callback is given at construction, and rows are inflated from item_carriagelists and filled in
 * onBindViewHolder.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarriageEntity;
import com.belvavan.shipper.shipper.home.mine.carriage.CarriageListActivityAble;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.List;

/*
* 列表项：支付方式、时间、金额
* */
public class CarriageitemAdapter extends BaseAdapter<CarriageEntity.ResultBean.ListBean, CarriageitemAdapter.ViewHolder> {
    public CarriageitemAdapter(Context context, CarriageListActivityAble carriageListActivityAble, List<CarriageEntity.ResultBean.ListBean> datas) {
        super(datas);
        this.carriageListActivityAble = carriageListActivityAble;
    }
    private CarriageListActivityAble carriageListActivityAble;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row keep its layout params
        // while RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carriagelists,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvCarriagesStart.setText(datas.get(position).getPaytype());
        holder.tvCarriagesTime.setText(datas.get(position).getCreate_date());
        // Money is turned into a string with String.valueOf before StringUtils.formatDisplayMoney
        // formats it for display.
        holder.tvCarriagesMoney.setText(StringUtils.formatDisplayMoney(String.valueOf(datas.get(position).getMoney())));

        holder.llCarriagelists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is read from datas when the tap happens, using the position captured
                // at bind time.
                CarriageEntity.ResultBean.ListBean db = datas.get(position);
                // The callback decides what to do with the tapped record.
                carriageListActivityAble.StartActivity(db);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_carriages_start)
        TextView tvCarriagesStart;//支付方式
        @BindView(R.id.tv_carriages_time)
        TextView tvCarriagesTime;//时间
        @BindView(R.id.tv_carriages_money)
        TextView tvCarriagesMoney;//金额
        @BindView(R.id.ll_carriagelists)
        LinearLayout llCarriagelists;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
