/*
 * Lists candidate trucks as rows showing start and stop codes, licence plate, creation time and a
 * plate-and-length line, and reuses row views through an xUtils-injected holder. The row's image
 * button is the only element that takes taps. Each tap reports its position to the fragment
 * through setVoiture, and opens the next screen with the truck id and both codes only when
 * positionPu, set through setTrue, equals that position.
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
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.view.selecttruck.SelectTruckFragmentAble;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SelecttruckAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so the row count follows the caller's list once notifyDataSetChanged is
     * called.
     */
    private List<SelectTruckInfo.ResultBean> list;
    private ViewHolder viewHolder;
    private SelectTruckFragmentAble selectTruckFragmentAble;
    private SelectTruckInfo selectTruckInfo;
    /**
     * -1 matches no position, so no tap opens the next screen until setTrue is called.
     */
    private int positionPu = -1;
    String scutcheon;
    String trucklenght;
    String load;
    private LayoutInflater mInflater;

    public SelecttruckAdapter(Context context, List<SelectTruckInfo.ResultBean> list, SelectTruckFragmentAble selectTruckFragmentAble) {
        this.list = list;
        this.context = context;
        this.selectTruckFragmentAble = selectTruckFragmentAble;
    }

    /**
     * Only stores the index and refreshes no view, because the click listener is the only code
     * that reads it.
     */
    public void setTrue(int position) {
        this.positionPu = position;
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made on every bind, but on a recycled view it is replaced by the one in
        // the tag, so only a newly inflated view uses it.
        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_selecttruck, null);
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(list.get(position).getStartingcode())) {
            viewHolder.txt_order_starting.setText(list.get(position).getStartingcode());
        }
        if (!TextUtils.isEmpty(list.get(position).getStopingcode())) {
            viewHolder.txt_order_stoping.setText(list.get(position).getStopingcode());
        }
        if (!TextUtils.isEmpty(list.get(position).getLicenseplate())) {
            viewHolder.txt_order_carmessage.setText(list.get(position).getLicenseplate());
        }

        if (!TextUtils.isEmpty(list.get(position).getCreatetime())) {
            viewHolder.tv_time_found.setText(list.get(position).getCreatetime());
        }
        if (!TextUtils.isEmpty(list.get(position).getScutcheon())) {
            // The slash is added here so the line set below reads plate, slash, length; for
            // example "X" and "4.2" give "X/4.2".
            scutcheon = list.get(position).getScutcheon() + "/";
        }

        if (!TextUtils.isEmpty(list.get(position).getTrucklenght())) {
            trucklenght = list.get(position).getTrucklenght();
        }
        viewHolder.txt_order_time.setText(scutcheon + trucklenght);
        // A new listener is set on each bind and captures this bind's position, so a recycled view
        // acts for the row it now shows.
        viewHolder.btn_order_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setVoiture runs on every tap, before positionPu is compared.
                selectTruckFragmentAble.setVoiture(position);
                // only opens once this row has been marked through setTrue
                if (positionPu == position) {
                    selectTruckFragmentAble.startActivity(list.get(position).getTruckgoid(), list.get(position).getStartingcode(), list.get(position).getStopingcode());
                }
            }
        });
        return convertView;
    }

    /**
     * xUtils assigns each field the view with its annotation id in item_selecttruck;
     * img_order_head is injected but getView writes nothing to it.
     */
    private class ViewHolder {
        @ViewInject(R.id.img_order_head)
        private ImageView img_order_head;
        @ViewInject(R.id.txt_order_time)
        private TextView txt_order_time;
        @ViewInject(R.id.txt_order_stoping)
        private TextView txt_order_stoping;
        @ViewInject(R.id.txt_order_starting)
        private TextView txt_order_starting;
        @ViewInject(R.id.txt_order_carmessage)
        private TextView txt_order_carmessage;
        @ViewInject(R.id.tv_time_found)
        private TextView tv_time_found;

        @ViewInject(R.id.btn_order_see)
        private ImageView btn_order_see;
    }
}
