/*
 * Lists truck records so the user can pick one, and reports the pick to the
 * PublishResourcesCarDemandActivityAble callback. setTrue names the row that shows the check
 * image, and setPattern decides whether a quoted price is shown. The callback's pattern() is
 * invoked on every row bind. A tap on a row sends its index and truckgoid to the callback. The
 * adapter never moves the check by itself, so the mark changes only through setTrue and a redraw.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.SelectTruckInfo;
import com.belvavan.shipper.view.publishresources.PublishResourcesCarDemandActivityAble;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PublishResourcesCarDemandAdapter extends BaseAdapter {
    /**
     * -1 means no row is marked, since list positions start at 0.
     */
    private int positionPu = -1;
    private ViewHolder viewHolder;
    /**
     * Compared with "0" in getView: only "0" shows the quote line, and the default "-1" hides it.
     */
    private String patternP = "-1";
    private Context context;
    private List<SelectTruckInfo.ResultBean> list;
    private PublishResourcesCarDemandActivityAble publishResourcesCarDemandActivityAble;
    private SelectTruckInfo selectTruckInfo;

    public PublishResourcesCarDemandAdapter(Context context, List<SelectTruckInfo.ResultBean> list, PublishResourcesCarDemandActivityAble publishResourcesCarDemandActivityAble) {
        this.context = context;
        this.list = list;
        this.publishResourcesCarDemandActivityAble = publishResourcesCarDemandActivityAble;
    }

    /**
     * Stores the index only; the check image moves on the next bind.
     */
    public void setTrue(int position) {
        this.positionPu = position;
    }

    public void setPattern(String pattern) {
        this.patternP = pattern;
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
        final int positionn = position;
        if (view == null) {
            view = View.inflate(context, R.layout.item_publishresources_car_demand, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Invoked once per bound row, before patternP is read below, so a single redraw calls it
        // as many times as rows are bound.
        publishResourcesCarDemandActivityAble.pattern();
        viewHolder.txt_order_starting.setText(list.get(position).getStartingcode());
        viewHolder.txt_order_stoping.setText(list.get(position).getStopingcode());
        viewHolder.txt_order_carmessage.setText(list.get(position).getLicenseplate());
        viewHolder.tv_time_found.setText(list.get(position).getCreatetime());
        // Joins the two values with "/"; for example "X" and "9.6" show as "X/9.6".
        viewHolder.txt_order_time.setText(list.get(position).getScutcheon() + "/" + list.get(position).getTrucklenght());
        if (patternP.equals("0")) {
            viewHolder.tv_baojia.setVisibility(View.VISIBLE);
            // Example: a quotation of 500 shows "(报价500元)".
            viewHolder.tv_baojia.setText("(报价" + list.get(position).getOrderQuotation() + "元)");
        } else {
            viewHolder.tv_baojia.setVisibility(View.GONE);
        }
        // The check image shows on the selected row, however often it is bound. All other rows are
        // cleared to INVISIBLE.
        if (positionPu == position) {
            viewHolder.iv_xuanze.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_xuanze.setVisibility(View.INVISIBLE);
        }
        // The whole row container takes the tap, and positionn fixes the index the listener
        // reports even after the view is recycled for another row.
        viewHolder.ll_xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishResourcesCarDemandActivityAble.setVoiture(positionn);
                publishResourcesCarDemandActivityAble.getTruckgoid(list.get(positionn).getTruckgoid());
            }
        });
        return view;
    }

    private class ViewHolder {
        @ViewInject(R.id.txt_order_carmessage)
        private TextView txt_order_carmessage;
        @ViewInject(R.id.txt_order_time)
        private TextView txt_order_time;
        @ViewInject(R.id.txt_order_stoping)
        private TextView txt_order_stoping;
        @ViewInject(R.id.txt_order_starting)
        private TextView txt_order_starting;
        @ViewInject(R.id.img_order_head)
        private ImageView img_order_head;
        @ViewInject(R.id.tv_time_found)
        private TextView tv_time_found;
        @ViewInject(R.id.iv_xuanze)
        private ImageView iv_xuanze;
        @ViewInject(R.id.tv_baojia)
        private TextView tv_baojia;
        @ViewInject(R.id.ll_xuanze)
        private LinearLayout ll_xuanze;

    }
}
