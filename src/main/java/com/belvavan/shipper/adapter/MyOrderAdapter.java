/*
 * Binds the user's orders to ListView rows, reusing a cached ViewHolder per recycled row. Each row
 * shows a cargo line, loading and unloading codes, price and creation date. A list-wide state, set
 * through setState, decides whether a status badge is shown with the cancellation status, and an
 * offline-payment state can then restyle that same badge.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.MyOrder;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyOrderAdapter extends BaseAdapter {
    private Context context ;
    private List<MyOrder.ResultBean> list;
    private LayoutInflater mInflater;
    private ViewHolder viewHolder;
    /**
     * List-wide filter state shared by all rows; only "5" changes how rows are drawn.
     */
    private String state = "0";

    public MyOrderAdapter(Context context, List<MyOrder.ResultBean> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Rows already on screen keep their old look until notifyDataSetChanged runs after this.
     */
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_myorder,null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder,convertView);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both name and loading must be non-empty; otherwise the cargo text is left as the
        // recycled row had it.
        if (!TextUtils.isEmpty(list.get(position).getName())&&!TextUtils.isEmpty(list.get(position).getLoading()))
        {
            String s = list.get(position).getLoading();
            if (s.indexOf("/")!= -1)
            {
                // Keeps only the part after the first slash: "A/B/C" gives "B", and "A/" gives ""
                // because limit -1 keeps trailing empty strings.
                s = s.split("/", -1)[1];
            }
            viewHolder.txt_myorder_name_item.setText(list.get(position).getTruckgoname()+"/"+s);
        }
        if (!TextUtils.isEmpty(list.get(position).getStarting()))
        {
            // The check is on getStarting but the text shown is getStartingcode.
            viewHolder.txt_myorder_theloading_item.setText(list.get(position).getStartingcode());
        }else {
            viewHolder.txt_myorder_theloading_item.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getStoping()))
        {
            viewHolder.txt_myorder_theunloading_item.setText(list.get(position).getStopingcode());
        }else {
            viewHolder.txt_myorder_theunloading_item.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getMoney()))
        {
            // Appends the yuan unit, so "1200" is shown as "1200 元".
            viewHolder.txt_myorder_offer_item.setText(list.get(position).getMoney()+" 元");
        }else {
            viewHolder.txt_myorder_offer_item.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getCreateDate()))
        {
            viewHolder.txt_myorder_ordertime_item.setText(list.get(position).getCreateDate());
        }else {
            viewHolder.txt_myorder_ordertime_item.setText("");
        }
        // With list state "5" the badge is shown and labelled by the order's own state: 5 pending
        // cancellation, 6 cancelled, 0 cancellation failed, 10 other party requested cancellation.
        // Any other order state keeps the badge's previous text.
        if (state.equals("5"))
        {
            viewHolder.img_myorder_not_all.setVisibility(View.VISIBLE);
            if (list.get(position).getState().equals("5")){
                viewHolder.img_myorder_not_all.setText("申请撤单中");
            }else if (list.get(position).getState().equals("6")){
                viewHolder.img_myorder_not_all.setText("已撤销");
            }else if (list.get(position).getState().equals("0")){
                viewHolder.img_myorder_not_all.setText("撤单失败");
            }else if (list.get(position).getState().equals("10")){
                viewHolder.img_myorder_not_all.setText("对方申请撤单");
            }
        }else {
            viewHolder.img_myorder_not_all.setVisibility(View.GONE);
        }
        // Runs after the state block, so for offline payment (method "1") states "0" and "1" make
        // the badge visible even when the list state is not "5", overriding its colour and
        // background. State "2" and unlisted values leave the badge as the block above left it.
        if (!TextUtils.isEmpty(list.get(position).getPaymentMethod())&&list.get(position).getPaymentMethod().equals("1")&&!TextUtils.isEmpty(list.get(position).getOfflineState()))
        {
            switch (list.get(position).getOfflineState())
            {
                case "0":
                    viewHolder.img_myorder_not_all.setVisibility(View.VISIBLE);
                    viewHolder.img_myorder_not_all.setTextColor(context.getResources().getColor(R.color.TxtNoComfirColor));
                    viewHolder.img_myorder_not_all.setBackgroundResource(R.drawable.txt_no_comfir);
                 break;
                case "1":
                    viewHolder.img_myorder_not_all.setVisibility(View.VISIBLE);
                    viewHolder.img_myorder_not_all.setTextColor(context.getResources().getColor(R.color.TxtNoOkColor));
                    viewHolder.img_myorder_not_all.setBackgroundResource(R.drawable.txt_no_ok);
                    break;
             case "2":
                 break;
            }
        }
        return convertView;
    }
    private class ViewHolder {
        @ViewInject(R.id.txt_myorder_name_item)
        private TextView txt_myorder_name_item;
        @ViewInject(R.id.txt_myorder_theloading_item)
        private TextView txt_myorder_theloading_item;
        @ViewInject(R.id.txt_myorder_theunloading_item)
        private TextView txt_myorder_theunloading_item;
        @ViewInject(R.id.txt_myorder_offer_item)
        private TextView txt_myorder_offer_item;
        @ViewInject(R.id.txt_myorder_ordertime_item)
        private TextView txt_myorder_ordertime_item;
        /**
         * A TextView used as the status badge, shown or hidden per row.
         */
        @ViewInject(R.id.img_myorder_not_all)
        private TextView img_myorder_not_all;
    }
}
