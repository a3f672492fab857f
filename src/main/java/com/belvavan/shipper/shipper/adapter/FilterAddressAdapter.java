/*
 * Lists areas by name in an AdapterView and highlights one chosen index. Tapping a row that is not
 * already chosen moves index, redraws the list, then passes the new index to the listener. update
 * swaps the list and clears the choice, while setSelected changes the choice without notifying the
 * listener. When type is 0, the chosen row also shows an arrow; any other type shows colour only.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.AddressEntity;

import java.util.List;

public class FilterAddressAdapter<T extends AddressEntity.AresBean> extends android.widget.BaseAdapter {
    Context context;
    List<T> datas;
    OnFilterAddressClickListener onFilterAddressClickListener;
    int type = 0;
    /**
     * Position of the highlighted row, -1 when none.
     */
    int index = -1;

    public FilterAddressAdapter(Context context, List<T> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;

    }

    public void update(List<T> datas) {
        this.datas = datas;
        // Cleared because a position from the old list has no meaning in the new one.
        index = -1;
        notifyDataSetChanged();
    }

    /**
     * Unlike a tap, this does not call the listener, and it accepts any value, including one out
     * of range.
     */
    public void setSelected(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // A null list returns null here, but a non-null list still requires position to be in
        // range.
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout_* attributes of the item layout are
            // not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.car_resource_filter_view_address_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        AddressEntity.AresBean data = datas.get(position);
        holder.nameTV.setText(data.getAreaName());
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already chosen row does nothing and does not call the listener
                // again.
                if (index != position) {
                    index = position;
                    notifyDataSetChanged();
                    if (onFilterAddressClickListener != null)
                        onFilterAddressClickListener.onFilterAddressClick(index);
                }
            }
        });
        // Both branches set colour and arrow visibility, because recycled rows carry styling from
        // a previous position.
        if (index == position){
            holder.nameTV.setTextColor(context.getResources().getColor(R.color.text_blue));
            if(type==0){
                holder.arrowIV.setVisibility(View.VISIBLE);
            }
            else holder.arrowIV.setVisibility(View.GONE);

        }
        else {
            holder.nameTV.setTextColor(context.getResources().getColor(R.color.text_gray_1));
            holder.arrowIV.setVisibility(View.GONE);

        }
        return convertView;
    }

    public void setOnFilterAddressClickListener(OnFilterAddressClickListener onFilterAddressClickListener) {
        this.onFilterAddressClickListener = onFilterAddressClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.filter_address_item_tv)
        TextView nameTV;
        @BindView(R.id.filter_address_item_iv)
        ImageView arrowIV;
        @BindView(R.id.filter_address_item_ll)
        LinearLayout itemLL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnFilterAddressClickListener {
        /**
         * Despite the parameter name, it receives the newly chosen row index.
         */
        void onFilterAddressClick(int type);
    }
}
