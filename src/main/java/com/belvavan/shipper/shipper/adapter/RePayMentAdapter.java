/*
 * Shows one repayment row per order. The order number, unloading time, unpaid amount and late fee
 * each get a gray label. The total shown is the amount plus the late fee. A status line and a pay
 * button are styled and made clickable or not according to the order's repayment flag. Only an
 * unpaid order gives the button a handler, and that handler passes the order to the listener
 * stored through onClick. Rows are read from the BaseAdapter's datas list, and a null entry leaves
 * the row as it was.
 */
package com.belvavan.shipper.shipper.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.RePayListEntity;
import com.belvavan.shipper.shipper.utils.NumberUtils;

import java.util.List;

public class RePayMentAdapter extends BaseAdapter<RePayListEntity.ResultBean.OrdersBean, RePayMentAdapter.ViewHolder> {

    public RePayMentAdapter(List<RePayListEntity.ResultBean.OrdersBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_inner, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click handler below can pass this row's order to the listener.
        final RePayListEntity.ResultBean.OrdersBean dataBean = datas.get(position);
        if (dataBean != null) {
            //单号
            String orderNo = "单号: " + dataBean.getOrderNo();
            SpannableString ssB = new SpannableString(orderNo);
            // Range 0 to 3 grays exactly "单号:" and leaves the order number in the default color.
            // If the label text changes, the end index must change with it.
            ssB.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvOddContent.setText(ssB);

            //卸货时间
            String loadTime = "卸货时间: " + dataBean.getLoadtime();
            SpannableString ssC = new SpannableString(loadTime);
            // Range 0 to 5 covers the four label characters plus the colon.
            ssC.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvLoadContent.setText(ssC);

            //未还款金额
            String notMoney = "未还款金额（元）: " + NumberUtils.getMoneyTypeCasts(dataBean.getMoney());
            SpannableString ssD = new SpannableString(notMoney);
            // Range 0 to 9 covers 未还款金额, the unit （元） and the colon: 5 + 3 + 1.
            ssD.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvAcountAmountContent.setText(ssD);

            //滞纳金额
            String lateFee = "滞纳金（元）: " + NumberUtils.getMoneyTypeCasts(dataBean.getLatefees());
            SpannableString ssE = new SpannableString(lateFee);
            // Range 0 to 7 covers 滞纳金, the unit （元） and the colon: 3 + 3 + 1.
            ssE.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvLateFeeMoney.setText(ssE);

            //还款总额
            holder.tvRepayMoney.setText(NumberUtils.getMoneyTypeCasts(dataBean.getMoney() + dataBean.getLatefees()));

            // "0" and "2" restyle the button and status; other values show a paid status and a
            // gray, unclickable button.
            if (dataBean.getIfrepayment().equals("0")) {//未还款
                // The unpaid case colors the status and button blue. It is the only branch that
                // attaches a click handler.
                holder.btnGotorepay.setTextColor(holder.itemView.getResources().getColor(R.color.text_blue3));
                holder.tvIsrepayContent.setTextColor(holder.itemView.getResources().getColor(R.color.text_blue3));
                holder.tvIsrepayContent.setText("未还款");
                holder.btnGotorepay.setClickable(true);
                holder.btnGotorepay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until a listener is stored, taps on the button do nothing.
                        if (rePayMentOnClickListener != null) {
                            rePayMentOnClickListener.onClick(dataBean);
                        }
                    }
                });
            } else if (dataBean.getIfrepayment().equals("2")) { //逾期未还款
                // The overdue case uses an orange status and a gray, unclickable button.
                holder.btnGotorepay.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray_3));
                holder.tvIsrepayContent.setTextColor(holder.itemView.getResources().getColor(R.color.text_orange2));
                holder.tvIsrepayContent.setText("逾期未还款");
                holder.btnGotorepay.setClickable(false);
            } else {
                holder.btnGotorepay.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray_3));
                holder.tvIsrepayContent.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray_3));
                holder.tvIsrepayContent.setText("已还款");
                // setOnClickListener makes a view clickable again even when given null, so
                // setClickable(false) must come after it.
                holder.btnGotorepay.setOnClickListener(null);
                holder.btnGotorepay.setClickable(false);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_odd_num)
        ImageView ivOddNum;
        @BindView(R.id.tv_odd_content)
        TextView tvOddContent;
        @BindView(R.id.tv_repay_money)
        TextView tvRepayMoney;
        @BindView(R.id.iv_load_time)
        ImageView ivLoadTime;
        @BindView(R.id.tv_load_content)
        TextView tvLoadContent;
        @BindView(R.id.tv_isrepay_content)
        TextView tvIsrepayContent;
        @BindView(R.id.iv_acount_amount)
        ImageView ivAcountAmount;
        @BindView(R.id.tv_acount_amount_content)
        TextView tvAcountAmountContent;
        @BindView(R.id.iv_late_fee)
        ImageView ivLateFee;
        @BindView(R.id.tv_late_fee_money)
        TextView tvLateFeeMoney;
        @BindView(R.id.btn_gotorepay)
        Button btnGotorepay;
        @BindView(R.id.re_gotorepay)
        RelativeLayout reGotorepay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    RePayMentOnClickListener rePayMentOnClickListener;

    /**
     * Only stores the listener that unpaid rows' pay buttons call; this method handles no clicks
     * itself.
     */
    public void onClick(RePayMentOnClickListener rePayMentOnClickListener) {
        this.rePayMentOnClickListener = rePayMentOnClickListener;
    }

    public interface RePayMentOnClickListener {
        void onClick(RePayListEntity.ResultBean.OrdersBean dataBean);
    }
}
