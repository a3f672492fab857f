/*
 * Binds a list of published cargo entries to the rows of a list view, one row per element, and
 * reuses row views through a holder whose fields xUtils injects from the row layout. Each bind
 * fills the row from its entry: route, stop codes, date, waiting-vehicle count and pricing label.
 * It then sets two click listeners that forward to the fragment callback. A tap on the row body
 * passes the entry's goods id on. A tap on the count button reports the position, and opens the
 * next screen only when positionPu, set through setTrue, already equals that row.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class PublishresourcesAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list show only after
     * notifyDataSetChanged.
     */
    private List<PublishResourcesList.ResultBean> list;
    /**
     * Overwritten on every getView with the holder of the row being bound; it carries nothing
     * between binds.
     */
    private ViewHolder viewHolder;
    /**
     * -1 matches no position, so until setTrue is called no tap on the count button opens the next
     * screen.
     */
    private int positionPu = -1;

    private PublishResourcesListFragmentAble publishResourcesListFragmentAble;

    public PublishresourcesAdapter(Context context, List<PublishResourcesList.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only this constructor stores the callback that both click listeners in getView call.
     */
    public PublishresourcesAdapter(Context context, List<PublishResourcesList.ResultBean> list, PublishResourcesListFragmentAble publishResourcesListFragmentAble) {
        this.context = context;
        this.list = list;
        this.publishResourcesListFragmentAble = publishResourcesListFragmentAble;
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
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int positions = position;
        // A null convertView means nothing to recycle, so the layout is inflated, xUtils fills the
        // holder from its @ViewInject ids, and the holder is parked in the tag so later binds of
        // this view skip the lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_publishresources_list, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The route text is built only when a truck name exists, as the name, a slash and the
        // loading value.
        if (!TextUtils.isEmpty(list.get(position).getTruckgoname())) {
            String s = list.get(position).getLoading();
            // keep only the part after the slash
            if (s.indexOf("/") != -1) {
                // The -1 limit keeps trailing empty parts: "A/B/C" gives "B" at index 1, and "A/"
                // gives an empty string rather than a missing element.
                s = s.split("/", -1)[1];
            }

            viewHolder.txt_publishresources_name_item.setText(list.get(position).getTruckgoname() + "/" + s);
        }
        if (!TextUtils.isEmpty(list.get(position).getStarting())) {
            viewHolder.txt_publishresources_theloading_item.setText(list.get(position).getStartingcode());
        } else {
            // Cleared so a recycled view does not keep the previous row's code.
            viewHolder.txt_publishresources_theloading_item.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getStoping())) {
            viewHolder.txt_publishresources_theunloading_item.setText(list.get(position).getStopingcode());
        } else {
            viewHolder.txt_publishresources_theunloading_item.setText("");
        }
        viewHolder.txt_publishresources_item.setText("待选车辆:" + list.get(position).getCarNum());
        // A count above zero enables the button with the green drawable and text; zero or less
        // disables it in gray, and a disabled view delivers no clicks to the listener set below.
        if (list.get(position).getCarNum() > 0) {
            viewHolder.txt_publishresources_item.setEnabled(true);
            viewHolder.txt_publishresources_item.setBackgroundResource(R.drawable.btn_publish_list);
            viewHolder.txt_publishresources_item.setTextColor(Color.parseColor("#45cf5f"));
        } else {
            viewHolder.txt_publishresources_item.setEnabled(false);
            viewHolder.txt_publishresources_item.setBackgroundResource(R.drawable.btn_publish_hui_list);
            viewHolder.txt_publishresources_item.setTextColor(Color.parseColor("#818181"));
        }
        if (!TextUtils.isEmpty(list.get(position).getCreateDate())) {
            viewHolder.tv_publishresources_time.setText(list.get(position).getCreateDate());
        }

        // A bidding value of "0" shows the first label with no price; any other non-empty value
        // shows the price label and appends 元 to the money when there is one.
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

        // A new listener is set on each bind, so a recycled view reports the entry now at this
        // position, not the one it first showed.
        viewHolder.ll_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishResourcesListFragmentAble.startIntent(list.get(positions).getGoodsid());
            }
        });

        viewHolder.txt_publishresources_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is reported on every tap, before it is compared with positionPu.
                publishResourcesListFragmentAble.setVoiture(position);
                // only opens once this row has been marked through setTrue
                if (positionPu == position) {
                    publishResourcesListFragmentAble.startActivity(list.get(positions).getGoodsid(), list.get(position).getBidding());
                }
            }
        });

        return convertView;
    }

    /**
     * xUtils assigns each field the view found under its annotation id in the inflated
     * item_publishresources_list row.
     */
    private class ViewHolder {
        @ViewInject(R.id.txt_publishresources_name_item)
        private TextView txt_publishresources_name_item;
        @ViewInject(R.id.txt_publishresources_offer_item)
        private TextView txt_publishresources_offer_item;
        @ViewInject(R.id.txt_publishresources_theloading_item)
        private TextView txt_publishresources_theloading_item;
        @ViewInject(R.id.txt_publishresources_theunloading_item)
        private TextView txt_publishresources_theunloading_item;
        @ViewInject(R.id.txt_publishresources_item)
        private TextView txt_publishresources_item;
        @ViewInject(R.id.tv_publishresources_time)
        private TextView tv_publishresources_time;

        @ViewInject(R.id.ll_publish)
        private LinearLayout ll_publish;
        @ViewInject(R.id.tv_se)
        private TextView tv_se;

    }
}
