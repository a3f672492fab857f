/*
 * Feeds a list widget from a list of AdvancePayment entries, one row per entry showing the month
 * and its money. getView inflates a row only when there is no recycled view. Otherwise it reuses
 * the ViewHolder stored as the view's tag, so the xUtils field lookup runs once per inflated row.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.AdvancePayment;
import com.belvavan.shipper.shipper.utils.NumberUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Rows of the advance freight months: the month and its advanced money.
 */
public class AdvancePaymentAdapter extends BaseAdapter {
    /**
     * This is the caller's list object itself, so changes to it appear after notifyDataSetChanged.
     * A null list makes getCount throw.
     */
    private List<AdvancePayment> list;
    private LayoutInflater mInflater;

    public AdvancePaymentAdapter(Context context, List<AdvancePayment> list) {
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
        // The id is just the position, so ids are not stable when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the row's root in XML are
            // not applied.
            convertView = mInflater.inflate(R.layout.item_advancepayment, null);
            viewHolder = new ViewHolder();
            // xUtils fills the holder's @ViewInject fields from this row, and the holder is then
            // kept as the tag for later reuse.
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AdvancePayment advancePayment = list.get(position);
        viewHolder.txt_advancepayment_month.setText(advancePayment.getMonth());
        // The long money value is formatted by NumberUtils before it is shown.
        viewHolder.txt_advancepayment_money.setText(NumberUtils.getMoneyTypeCasts(advancePayment.getMoney()));
        return convertView;
    }

    /**
     * Has no assignments of its own; both fields are set by x.view().inject from their annotated
     * ids.
     */
    private class ViewHolder {
        @ViewInject(R.id.txt_advancepayment_month)
        private TextView txt_advancepayment_month;
        @ViewInject(R.id.txt_advancepayment_money)
        private TextView txt_advancepayment_money;
    }
}
