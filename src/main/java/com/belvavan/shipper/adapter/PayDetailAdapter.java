/*
 * Shows PayDetail.ResultBean records as list rows of date, time and a signed amount. It works on
 * the caller's list as given. getView inflates and injects a row only when no recycled view is
 * passed in. A recycled view brings its ViewHolder back through the tag, so lookups are skipped on
 * reuse.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.PayDetail;
import com.belvavan.shipper.shipper.utils.NumberUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Rows of the spending list: date, time and the money paid.
 */
public class PayDetailAdapter extends BaseAdapter {
    /**
     * This is the caller's list reference, not a copy; a null list makes getCount and getView
     * throw.
     */
    private List<PayDetail.ResultBean> list;
    private LayoutInflater mInflater;

    public PayDetailAdapter(Context context, List<PayDetail.ResultBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids change when entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be recycled, so a row is inflated and its holder
        // injected and stored as the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_paydetail, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PayDetail.ResultBean resultBean = list.get(position);
        viewHolder.txt_paydetail_date.setText(resultBean.getDate());
        viewHolder.txt_paydetail_time.setText(resultBean.getTime());
        // Prefixes "-" to the formatted tradeMoney so that each row reads as money going out. For
        // 1500 the text is "-" followed by NumberUtils's format of 1500.
        viewHolder.txt_paydetail_trademoney.setText("-" + NumberUtils.getMoneyTypeCasts(resultBean.getTradeMoney()));
        return convertView;
    }

    private class ViewHolder {
        @ViewInject(R.id.txt_paydetail_date)
        private TextView txt_paydetail_date;
        @ViewInject(R.id.txt_paydetail_time)
        private TextView txt_paydetail_time;
        @ViewInject(R.id.txt_paydetail_trademoney)
        private TextView txt_paydetail_trademoney;
    }
}
