/*
 * Binds a user's published cargo listings to item_publishresources_history_list rows and opens a
 * listing when its row is tapped. getView shows the name joined with part of the loading text, the
 * start and stop codes, and the creation date. It then shows either a bidding label or a quoted
 * price. A tap passes the record's goodsid to startIntent on PublishResourcesListFragmentAble.
 * Only the three-argument constructor sets that callback; the two-argument one leaves it null, so
 * taps need the former.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.PublishResourcesList;
import com.belvavan.shipper.view.publishresources.PublishResourcesListFragmentAble;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PublishResourcesHistoryAdapter extends BaseAdapter {
    private int positionPu = -1;
    private ViewHolder viewHolder;

    private Context context;
    private List<PublishResourcesList.ResultBean> list;
    private PublishResourcesListFragmentAble publishResourcesListFragmentAble;


    /**
     * Leaves publishResourcesListFragmentAble unset, so a row tap has no callback to reach.
     */
    public PublishResourcesHistoryAdapter(Context context, List<PublishResourcesList.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public PublishResourcesHistoryAdapter(Context context, List<PublishResourcesList.ResultBean> list, PublishResourcesListFragmentAble publishResourcesListFragmentAble) {
        this.context = context;
        this.list = list;
        this.publishResourcesListFragmentAble = publishResourcesListFragmentAble;
    }

    public void setTrue(int position) {
        this.positionPu = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final int positions = position;
        if (view == null) {
            view = View.inflate(context, R.layout.item_publishresources_history_list, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The name line is written only when getTruckgoname is non-empty, and in that case
        // getLoading must be non-null because indexOf is called on it.
        if (!TextUtils.isEmpty(list.get(position).getTruckgoname())) {
            String s = list.get(position).getLoading();
            // Keeps the segment between the first and second "/". Example: "10/20/30" gives "20".
            // With limit -1 trailing empty parts are kept, so "5/" gives "" rather than an array
            // too short for split[1].
            if (s.indexOf("/") != -1) {
                String[] split = s.split("/", -1);
                s = split[1];
            }
            viewHolder.txt_publishresources_name_item.setText(list.get(position).getTruckgoname() + "/" + s);
        } else {
            viewHolder.txt_publishresources_name_item.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getStarting())) {
            // The emptiness check reads getStarting while the shown text is getStartingcode; the
            // stop fields below use the same pairing.
            viewHolder.txt_publishresources_theloading_item.setText(list.get(position).getStartingcode());
        } else {
            viewHolder.txt_publishresources_theloading_item.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getStoping())) {
            viewHolder.txt_publishresources_theunloading_item.setText(list.get(position).getStopingcode());
        } else {
            viewHolder.txt_publishresources_theunloading_item.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getCreateDate())) {
            viewHolder.tv_publishresources_time.setText(list.get(position).getCreateDate());
        } else {
            viewHolder.tv_publishresources_time.setText("");
        }
        // Bidding "0" shows the bidding label and clears the price. Any other non-empty value
        // shows the price label and appends "元" when money is non-empty, for example "300" becomes
        // "300元". An empty bidding value writes neither field, and empty money leaves the recycled
        // view's price text.
        if (!TextUtils.isEmpty(list.get(position).getBidding())) {
            if (list.get(position).getBidding().equals("0")) {
                viewHolder.tv_se.setText("车主竞价");
                viewHolder.txt_publishresources_offer_item.setText("");
            } else {
                viewHolder.tv_se.setText("货主报价:");
                if (!TextUtils.isEmpty(list.get(position).getMoney())) {
                    viewHolder.txt_publishresources_offer_item.setText(list.get(position).getMoney() + "元");
                }
            }

        }
        // Set on every bind and captures positions, so the goodsid sent is always that of the row
        // the view currently shows.
        viewHolder.ll_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishResourcesListFragmentAble.startIntent(list.get(positions).getGoodsid());
            }
        });
        return view;
    }

    private class ViewHolder {
        @ViewInject(R.id.txt_publishresources_name_item)
        private TextView txt_publishresources_name_item;
        @ViewInject(R.id.txt_publishresources_theloading_item)
        private TextView txt_publishresources_theloading_item;
        @ViewInject(R.id.txt_publishresources_item)
        private TextView txt_publishresources_item;
        @ViewInject(R.id.txt_publishresources_theunloading_item)
        private TextView txt_publishresources_theunloading_item;
        @ViewInject(R.id.txt_publishresources_offer_item)
        private TextView txt_publishresources_offer_item;
        @ViewInject(R.id.tv_se)
        private TextView tv_se;
        @ViewInject(R.id.tv_publishresources_time)
        private TextView tv_publishresources_time;
        @ViewInject(R.id.ll_publish)
        private LinearLayout ll_publish;
    }
}
