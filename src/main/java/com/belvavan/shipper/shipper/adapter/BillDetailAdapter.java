/*
 * Shows a wallet bill history in a RecyclerView: each row is inflated from item_billdetail and
 * filled from one BillDetail DataBean taken from BaseAdapter's datas list. Binding first blanks
 * every view, then writes the date and time, and picks the icon, label, label colour, sign and
 * amount colour from the operation type string. Some types also look at transferway or czortkway
 * to decide whether money went out or came in. Amounts go through StringUtils.formatMoney and get
 * a leading plus or minus sign.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.BillDetail;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.List;

public class BillDetailAdapter extends BaseAdapter<BillDetail.ResultBean.DataBean, BillDetailAdapter.ViewHolder> {


    public BillDetailAdapter(List<BillDetail.ResultBean.DataBean> items) {
        super(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // from the RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_billdetail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Every view is cleared first, so null entries and entries with an empty operation type
        // show a blank row.
        BillDetail.ResultBean.DataBean data = datas.get(position);
        viewHolder.date.setText("");
        viewHolder.time.setText("");
        // Resource id 0 removes any icon left over from the row this recycled holder showed
        // before.
        viewHolder.iv.setBackgroundResource(0);
        viewHolder.type.setText("");
        viewHolder.money.setText("");
        if (data != null) {
            // 日期
            viewHolder.date.setText(data.getOperationTime());
            // 时间
            viewHolder.time.setText(data.getOpetime());
            //类型和钱
            if (!TextUtils.isEmpty(data.getOperationType())) {
                // Type codes are compared as strings; a code no branch knows, such as "13", leaves
                // the row showing only its date and time.
                String type = data.getOperationType();
                if (type.equals("1")) {
                    // 充值操作
                    viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_chong);
                    viewHolder.type.setText("充值");
                    // Top-ups use the orange colour for both label and amount, with a plus sign.
                    viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_orange1));
                    //加钱
                    if (!TextUtils.isEmpty(String.valueOf(data.getBalance()))) {
                        viewHolder.money.setText("+" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_orange1));
                    }
                } else if (type.equals("2") || type.equals("9") || type.equals("10")) {
                    // 提现操作
                    viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_ti);
                    // Codes 2, 9 and 10 share the withdrawal icon, the blue colour and a minus
                    // sign; only the label text chosen below depends on the exact code.
                    viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.bg_blue));
                    //减钱
                    if (!TextUtils.isEmpty(String.valueOf(data.getBalance()))) {
                        viewHolder.money.setText("-" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.bg_blue));
                    }
                    // The label is picked apart from the shared styling: 2 is a finished
                    // withdrawal, 9 one in progress, 10 its fee.
                    if (type.equals("2")) {
                        viewHolder.type.setText("提现成功");
                    } else if (type.equals("9")) {
                        viewHolder.type.setText("提现处理中");
                    } else if (type.equals("10")) {
                        viewHolder.type.setText("提现手续费");
                    }
                } else if (type.equals("5")) {
                    // 转账操作
                    viewHolder.type.setText("转账");
                    // Label, icon and both text colours are set before the direction is known, so
                    // a transferway other than "0" or "1" still colours the empty amount.
                    viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_zhuan);
                    viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_zhuanzhang));
                    viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_zhuanzhang));
                    // Transferway "0" is outgoing and "1" is incoming. Any other value sets the
                    // colours but leaves the amount text blank.
                    if (data.getTransferway().equals("0")) {
                        // 转出
                        viewHolder.money.setText("-" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                    } else if (data.getTransferway().equals("1")) {
                        // 收入
                        viewHolder.money.setText("+" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                    }
                } else if (type.equals("3") || type.equals("4") || type.equals("8")) {
                    // 消费
                    viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_chu);
                    // Codes 3, 4 and 8 share the spending icon, the green colour and a minus sign.
                    if (!TextUtils.isEmpty(String.valueOf(data.getBalance()))) {
                        viewHolder.money.setText("-" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_green));
                    }
                    viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_green));
                    if (type.equals("3")) {
                        viewHolder.type.setText("消费");
                    } else if (type.equals("8")) {
                        viewHolder.type.setText("精品专线");
                    } else if (type.equals("4")) {
                        // Freight rows append the order number to the label, so an order number of
                        // 123 ends the label with 单号:123.
                        viewHolder.type.setText("运费  单号:" + data.getOrder_No());
                    }
                } else if (type.equals("6")) {
                    // 保障金
                    if (data.getCzortkway().equals("0")) {
                        // 交纳保障金
                        viewHolder.type.setText("保障金");
                        // For the deposit code, czortkway "0" means money paid out (minus, green)
                        // and "1" money returned (plus, refund icon and colour); any other value
                        // leaves label and amount blank.
                        viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_chu);
                        viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_green));
                        viewHolder.money.setText("-" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_green));
                    } else if (data.getCzortkway().equals("1")) {
                        // 退回保障金
                        viewHolder.type.setText("保障金");
                        viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_tui);
                        viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_tui));
                        viewHolder.money.setText("+" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_tui));
                    }
                } else if (type.equals("7")) {
                    // 保险
                    if (data.getCzortkway().equals("0")) {
                        // 支付保险
                        viewHolder.type.setText("支付保险");
                        // Insurance uses the same czortkway split as the deposit branch; both
                        // directions show the same label and differ only in icon, colour and sign.
                        viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_chu);
                        viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_green));
                        viewHolder.money.setText("-" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_green));
                    } else if (data.getCzortkway().equals("1")) {
                        // 退回保险费
                        viewHolder.type.setText("支付保险");
                        viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_tui);
                        viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_tui));
                        viewHolder.money.setText("+" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_tui));
                    }
                } else if (type.equals("11")) {
                    // 还款
                    viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_huan);
                    // Repayments count as money out and use text_orange3 for label and amount.
                    viewHolder.type.setText("还款");
                    viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_orange3));
                    //减钱
                    if (!TextUtils.isEmpty(String.valueOf(data.getBalance()))) {
                        viewHolder.money.setText("-" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                        viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_orange3));
                    }
                } else if (type.equals("12")) {
                    // 奖励金
                    viewHolder.iv.setBackgroundResource(R.mipmap.zhangdanmingxi_jiang);
                    viewHolder.type.setText("奖励金 ");
                    viewHolder.type.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_red_4));
                    // Unlike the deposit and insurance codes, only czortkway "0" gives a minus;
                    // any other value gives a plus rather than a blank amount.
                    if (data.getCzortkway().equals("0")) {
                        //减钱
                        if (!TextUtils.isEmpty(String.valueOf(data.getBalance()))) {
                            viewHolder.money.setText("-" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                            viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_red_4));
                        }
                    } else {
                        //加钱
                        if (!TextUtils.isEmpty(String.valueOf(data.getBalance()))) {
                            viewHolder.money.setText("+" + StringUtils.formatMoney(String.valueOf(data.getBalance())));
                            viewHolder.money.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_red_4));
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the five views of one bill row; the fields stay package-visible so the generated
     * binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_billdetail_type)
        ImageView iv;
        @BindView(R.id.txt_billdetail_date)
        TextView date;
        @BindView(R.id.txt_billdetail_time)
        TextView time;
        @BindView(R.id.txt_billdetail_trademoney)
        TextView money;
        @BindView(R.id.txt_billdetail_type)
        TextView type;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields through the generated
            // BillDetailAdapter$ViewHolder_ViewBinding; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

}
