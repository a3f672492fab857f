/*
 * Binds a list of account transaction records to ListView rows. getView inflates item_billdetail
 * only when no recycled row is given, fills a ViewHolder through xUtils injection and caches it in
 * the row's tag. It then fills date, time, transaction type, signed amount and balance from the
 * record at that position. The money-source code picks the label, colour, icon and sign, and every
 * amount passes through NumberUtils.getMoneyTypeCasts.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.BillDetail;
import com.belvavan.shipper.shipper.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BillDetailAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced in the constructor, so the adapter holds the caller's
     * list reference; edits to that list appear after notifyDataSetChanged.
     */
    private List<BillDetail.ResultBean> list = new  ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound in the current
     * call.
     */
    private ViewHolder viewHolder;
    public BillDetailAdapter(Context context,List<BillDetail.ResultBean> list)
    {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, or this call throws.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a record when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_billdetail, null);
            viewHolder = new ViewHolder();
            // xUtils fills each @ViewInject field of the holder with the view of the matching id
            // inside the row.
            x.view().inject(viewHolder,convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
       // The empty case sets "" explicitly because a recycled row would otherwise keep the
       // previous record's date.
       if (!TextUtils.isEmpty(list.get(position).getDate()))
       {
           viewHolder.txt_billdetail_date.setText(list.get(position).getDate());
       }else
       {
           viewHolder.txt_billdetail_date.setText("");
       }
        if (!TextUtils.isEmpty(list.get(position).getTime()))
        {
            viewHolder.txt_billdetail_time.setText(list.get(position).getTime());
        }else
        {
            viewHolder.txt_billdetail_time.setText("");
        }
        // When the code is null or empty, none of the type, amount or icon views is set in this
        // call.
        if (!TextUtils.isEmpty(list.get(position).getMoneySource()))
        {
            // Codes: 1 recharge (+), 2 withdrawal (-), 3/4/5/7 spending (-), 6/8 freight income
            // (+), 12 insurance refund (+), 9 insurance fee (-). Any other code clears the type,
            // icon and amount.
            String type = list.get(position).getMoneySource();
            // type is non-null here because TextUtils.isEmpty rejected null above.
            if (type.equals("1")){
                viewHolder.txt_billdetail_type.setTextColor(context.getResources().getColor(R.color.TopUpColor));
                viewHolder.txt_billdetail_trademoney.setTextColor(context.getResources().getColor(R.color.TopUpColor));
                viewHolder.img_billdetail_type.setBackgroundResource(R.mipmap.def_billdetail_chongzhi);
                viewHolder.txt_billdetail_type.setText("充值");
                if (!TextUtils.isEmpty(""+list.get(position).getTradeMoney()))
                {
                    // For code "1" the row shows the recharge icon, recharge label, TopUpColor on
                    // label and amount, and "+" before the formatted amount.
                    viewHolder.txt_billdetail_trademoney.setText("+"+NumberUtils.getMoneyTypeCasts(list.get(position).getTradeMoney()));
                }
            }else if (type.equals("2"))
            {
                viewHolder.txt_billdetail_type.setTextColor(context.getResources().getColor(R.color.WithdrawColor));
                viewHolder.txt_billdetail_trademoney.setTextColor(context.getResources().getColor(R.color.WithdrawColor));
                viewHolder.img_billdetail_type.setBackgroundResource(R.mipmap.def_billdetail_tixian);
                viewHolder.txt_billdetail_type.setText("提现");
                if (!TextUtils.isEmpty(""+list.get(position).getTradeMoney()))
                {
                    viewHolder.txt_billdetail_trademoney.setText("-"+NumberUtils.getMoneyTypeCasts(list.get(position).getTradeMoney()));
                }
            }else if (type.equals("3")||type.equals("4")||type.equals("5")||type.equals("7"))
            {
                viewHolder.txt_billdetail_type.setTextColor(context.getResources().getColor(R.color.ComeColor));
                viewHolder.txt_billdetail_trademoney.setTextColor(context.getResources().getColor(R.color.ComeColor));
                viewHolder.img_billdetail_type.setBackgroundResource(R.mipmap.def_billdetail_chu);
                if (!TextUtils.isEmpty(""+list.get(position).getTradeMoney()))
                {
                    viewHolder.txt_billdetail_trademoney.setText("-"+NumberUtils.getMoneyTypeCasts(list.get(position).getTradeMoney()));
                }
                // Codes "5" and "7" both fall through to the freight-payment label, so "7" shares
                // the look and label of "5".
                if (type.equals("3"))
                {
                    viewHolder.txt_billdetail_type.setText("消费");
                }else if (type.equals("4"))
                {
                    viewHolder.txt_billdetail_type.setText("司机互助");
                }else {
                    viewHolder.txt_billdetail_type.setText("支付运费");
                }
            }else if (type.equals("6")||type.equals("8"))
            {
                viewHolder.txt_billdetail_type.setTextColor(context.getResources().getColor(R.color.EnterColor));
                viewHolder.txt_billdetail_trademoney.setTextColor(context.getResources().getColor(R.color.EnterColor));
                viewHolder.img_billdetail_type.setBackgroundResource(R.mipmap.def_billdetail_ru);
                viewHolder.txt_billdetail_type.setText("运费");
                if (!TextUtils.isEmpty(""+list.get(position).getTradeMoney()))
                {
                    viewHolder.txt_billdetail_trademoney.setText("+"+NumberUtils.getMoneyTypeCasts(list.get(position).getTradeMoney()));
                }
            }else if (type.equals("12"))
            {
                viewHolder.txt_billdetail_type.setTextColor(context.getResources().getColor(R.color.EnterColor));
                viewHolder.txt_billdetail_trademoney.setTextColor(context.getResources().getColor(R.color.EnterColor));
                viewHolder.img_billdetail_type.setBackgroundResource(R.mipmap.def_billdetail_ru);
                // Shares the income colour and icon with codes 6 and 8; only the label differs.
                viewHolder.txt_billdetail_type.setText("保险退款");
                if (!TextUtils.isEmpty(""+list.get(position).getTradeMoney()))
                {
                    viewHolder.txt_billdetail_trademoney.setText("+"+NumberUtils.getMoneyTypeCasts(list.get(position).getTradeMoney()));
                }
            }else if (type.equals("9"))
            {
                viewHolder.txt_billdetail_type.setTextColor(context.getResources().getColor(R.color.ComeColor));
                viewHolder.txt_billdetail_trademoney.setTextColor(context.getResources().getColor(R.color.ComeColor));
                viewHolder.img_billdetail_type.setBackgroundResource(R.mipmap.def_billdetail_chu);
                if (!TextUtils.isEmpty(""+list.get(position).getTradeMoney()))
                {
                    viewHolder.txt_billdetail_trademoney.setText("-"+NumberUtils.getMoneyTypeCasts(list.get(position).getTradeMoney()));
                }
                viewHolder.txt_billdetail_type.setText("保险费用");
            }else
            {
                // Only texts and icon are cleared; the two text colours keep whatever a previous
                // bind set on this recycled row.
                viewHolder.txt_billdetail_type.setText("");
                viewHolder.txt_billdetail_trademoney.setText("");
                viewHolder.img_billdetail_type.setBackgroundResource(0);
            }
        }
        if (!TextUtils.isEmpty(""+list.get(position).getBalance()))
        {
            // The balance is formatted with the same helper as the trade amounts but shown without
            // a sign.
            viewHolder.txt_billdetail_balance.setText(NumberUtils.getMoneyTypeCasts(list.get(position).getBalance()));
        }
        return convertView;
    }
    /**
     * Fields are filled by xUtils injection using the ids in their annotations, so each must exist
     * in item_billdetail.
     */
    private class ViewHolder
    {
        @ViewInject(R.id.txt_billdetail_date)
        private TextView txt_billdetail_date;
        @ViewInject(R.id.txt_billdetail_time)
        private TextView txt_billdetail_time;
        @ViewInject(R.id.txt_billdetail_type)
        private TextView txt_billdetail_type;
        @ViewInject(R.id.txt_billdetail_trademoney)
        private TextView txt_billdetail_trademoney;
        @ViewInject(R.id.txt_billdetail_balance)
        private TextView txt_billdetail_balance;
        @ViewInject(R.id.img_billdetail_type)
        private ImageView img_billdetail_type;
    }
}
