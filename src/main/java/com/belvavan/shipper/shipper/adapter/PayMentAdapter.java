/*
 * Shows payment records in a RecyclerView, one row per entry: onCreateViewHolder inflates and
 * scales the row, and onBindViewHolder fills it according to the record's operation type. Type "1"
 * styles the row as an advance payment and hides the extra fee fields. Type "2" styles it as a
 * repayment and shows the late or service amount next to the order amount. Any other type, or a
 * null entry, sets nothing, so the row keeps what the recycled holder last showed.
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

import com.zhy.autolayout.utils.AutoUtils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.PayMentEntity;
import com.belvavan.shipper.shipper.utils.NumberUtils;

import java.util.List;

public class PayMentAdapter extends BaseAdapter<PayMentEntity.ResultBean, PayMentAdapter.ViewHolder> {
    public PayMentAdapter(List<PayMentEntity.ResultBean> datas) {
        super(datas);
    }

    @Override
    public PayMentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        return new PayMentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayMentAdapter.ViewHolder holder, int position) {
        PayMentEntity.ResultBean resultBean = datas.get(position);
        // A null entry skips every setter, leaving the holder's previous content on screen.
        if (resultBean != null) {
            holder.tv_orderid.setText("单号:" + resultBean.getOrderNo());
            holder.tv_creatdate.setText(resultBean.getCreate_date());
            // The same amount feeds both the headline and the money field; the fee views turn
            // INVISIBLE rather than GONE, so the row keeps its layout spacing.
            if (resultBean.getOperation_type().equals("1")) {
                holder.tv_listtime.setText(NumberUtils.getMoneyTypeCasts(resultBean.getMoney()));
                holder.tv_listtime.setTextColor(holder.itemView.getResources().getColor(R.color.text_blue4));
                holder.iv_operation_type.setBackgroundResource(R.mipmap.zhangdanmingxi_icon_green);//绿的
                holder.tv_whitch_operation_type.setText("垫付运费");
                holder.tv_whitch_operation_type.setTextColor(holder.itemView.getResources().getColor(R.color.text_blue4));
                holder.tv_repayment.setText("垫付运费(元)");
                holder.tv_money.setText(NumberUtils.getMoneyTypeCasts(resultBean.getMoney()));
                holder.tv_lateorsermoney.setVisibility(View.INVISIBLE);
                holder.tv_latefee.setVisibility(View.INVISIBLE);
            } else if (resultBean.getOperation_type().equals("2")) {
                // The headline here is formatted from getMoney() + getLateorsermoney(), while
                // tv_money below shows getMoney() alone and tv_lateorsermoney shows the second
                // value.
                holder.tv_listtime.setText(NumberUtils.getMoneyTypeCasts(resultBean.getMoney()+resultBean.getLateorsermoney()));
                holder.tv_listtime.setTextColor(holder.itemView.getResources().getColor(R.color.solid_green));
                holder.iv_operation_type.setBackgroundResource(R.mipmap.zhangdanmingxi_icon_blue);//蓝的
                holder.tv_whitch_operation_type.setText("还款");
                holder.tv_whitch_operation_type.setTextColor(holder.itemView.getResources().getColor(R.color.solid_green));
                holder.tv_repayment.setText("订单金额(元)");
                holder.tv_money.setText(NumberUtils.getMoneyTypeCasts(resultBean.getMoney()));
                holder.tv_lateorsermoney.setText(NumberUtils.getMoneyTypeCasts(resultBean.getLateorsermoney()));
                // Both fee views must be made visible again, since a recycled holder may last have
                // shown a type "1" record that hid them.
                holder.tv_lateorsermoney.setVisibility(View.VISIBLE);
                holder.tv_latefee.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Not static, so each holder keeps a reference to its adapter; the annotated fields are filled
     * by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_operation_type)
        ImageView iv_operation_type;
        @BindView(R.id.tv_whitch_operation_type)
        TextView tv_whitch_operation_type;
        @BindView(R.id.tv_listtime)
        TextView tv_listtime;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_lateorsermoney)
        TextView tv_lateorsermoney;
        @BindView(R.id.tv_repayment)
        TextView tv_repayment;
        @BindView(R.id.tv_latefee)
        TextView tv_latefee;
        @BindView(R.id.tv_orderid)
        TextView tv_orderid;
        @BindView(R.id.tv_creatdate)
        TextView tv_creatdate;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Scaling runs after binding and affects only the inflated row's view sizes, using the
            // AutoLayout library.
            AutoUtils.autoSize(itemView);
        }


    }
}
