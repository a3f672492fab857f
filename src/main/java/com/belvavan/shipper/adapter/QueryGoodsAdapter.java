/*
 * Shows goods entries as rows with route, date, stop codes and pricing, and lets one row carry a
 * check mark. The fragment calls setTrue with a tapped index, which toggles checked for that
 * index. The next getView of that row shows or hides the mark and reports the bidding type through
 * getBidding. Taps on either of two areas of any row pass that row's goods id to the fragment's
 * startActivity. Row views are reused through an xUtils-injected holder kept in each view's tag.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.entity.Querygoods;
import com.belvavan.shipper.view.selecttruck.SelectTruckQueryGoodsFragmentAble;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class QueryGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<Querygoods.ResultBean> list;
    private ViewHolder viewHolder;
    private SelectTruckQueryGoodsFragmentAble selectTruckQueryGoodsFragmentAble;
    /**
     * -1 selects no row, so every row hides the mark until setTrue runs.
     */
    private int position = -1;
    /** Whether the selected row is checked; tapping it again unchecks it. */
    private boolean checked;
    int i = 0;

    public QueryGoodsAdapter(Context context, List<Querygoods.ResultBean> list, SelectTruckQueryGoodsFragmentAble selectTruckQueryGoodsFragmentAble) {
        this.context = context;
        this.list = list;
        this.selectTruckQueryGoodsFragmentAble = selectTruckQueryGoodsFragmentAble;
    }

    /**
     * Stores the index, and checks the row, or unchecks it when it was the checked one. The check
     * mark follows on the next bind of that row.
     */
    public void setTrue(int position) {
        // Starting from position -1 and unchecked: setTrue(3) checks row 3, a second setTrue(3)
        // unchecks it, and a third checks it again; setTrue(5) while row 3 is checked moves the
        // check to row 5, checked.
        checked = this.position != position || !checked;
        this.position = position;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflater comes from the context's system service, and the row is inflated
            // without a parent.
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_selecttruck_goods, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            // The holder rides in the tag so a recycled view skips the injection step on later
            // binds.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cleared first because the text below is set only when both name and loading are
        // non-empty, and a recycled view would otherwise keep the previous row's route.
        viewHolder.txt_selecttruck_name_item.setText("");
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            if (!TextUtils.isEmpty(list.get(position).getLoading())) {
                String s = list.get(position).getLoading();
                // keep only the part after the slash
                if (s.indexOf("/") != -1) {
                    // With a limit of -1, "A/B/C" yields "B" at index 1 and "A/" yields an empty
                    // string.
                    s = s.split("/", -1)[1];
                }

                viewHolder.txt_selecttruck_name_item.setText(list.get(position).getTruckgoname() + "/" + s);
            }
        }
        viewHolder.txt_selecttruck_time_item.setText(list.get(position).getCreateDate());
        viewHolder.txt_selecttruck_theloading_item.setText(list.get(position).getStartingcode());
        viewHolder.txt_selecttruck_theunloading_item.setText(list.get(position).getStopingcode());
        // This default labelling runs for every row; the selected-row branch below repeats it and
        // adds the getBidding report.
        if (list.get(position).getBidding().equals("0")) {
            viewHolder.tv_se.setText("车主竞价");
            viewHolder.txt_selecttruck_offer_item.setText("");
        } else {
            viewHolder.tv_se.setText("货主定价:");
            // Cleared before the price so a recycled row without money shows no old amount.
            viewHolder.txt_selecttruck_offer_item.setText("");
            if (!TextUtils.isEmpty(list.get(position).getMoney())) {
                viewHolder.txt_selecttruck_offer_item.setText(list.get(position).getMoney() + "元");
            }
        }
        // the selected row toggles its check mark and reports the bidding type
        if (this.position == position) {

            // A checked row shows the mark and reports "0" or "1" by bidding type. An unchecked one
            // hides it and reports "-2". Rebinding keeps the state that the taps set.
            if (checked) {
                // This runs on every bind of the selected row, so getBidding is called again
                // whenever the list redraws that row, not only after a tap, and the receiver may
                // get the same value many times.
                viewHolder.iv_xuanze.setVisibility(View.VISIBLE);
                if (list.get(position).getBidding().equals("0")) {
                    viewHolder.tv_se.setText("车主竞价");
                    selectTruckQueryGoodsFragmentAble.getBidding("0");
                    viewHolder.txt_selecttruck_offer_item.setText("");
                } else {
                    viewHolder.tv_se.setText("货主定价:");
                    selectTruckQueryGoodsFragmentAble.getBidding("1");
                    if (!TextUtils.isEmpty(list.get(position).getMoney())) {
                        viewHolder.txt_selecttruck_offer_item.setText(list.get(position).getMoney() + "元");
                    }
                }

            } else {
                // INVISIBLE keeps the mark's space in the layout, unlike the GONE used for other
                // rows.
                viewHolder.iv_xuanze.setVisibility(View.INVISIBLE);
                selectTruckQueryGoodsFragmentAble.getBidding("-2");
            }

        } else {
            // Other rows use GONE.
            viewHolder.iv_xuanze.setVisibility(View.GONE);

        }

        // Both listeners capture this bind's final position, so after recycling each view opens
        // the goods id of the row it now shows.
        viewHolder.ll_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTruckQueryGoodsFragmentAble.startActivity(list.get(position).getGoodsid());
            }
        });

        // The image area triggers the same action as the body, so the row has two tap targets for
        // one result.
        viewHolder.ll_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTruckQueryGoodsFragmentAble.startActivity(list.get(position).getGoodsid());
            }
        });


        return convertView;
    }

    /**
     * xUtils assigns each field the view with its annotation id in the inflated
     * item_selecttruck_goods row.
     */
    private class ViewHolder {
        @ViewInject(R.id.txt_selecttruck_name_item)
        private TextView txt_selecttruck_name_item;
        @ViewInject(R.id.txt_selecttruck_time_item)
        private TextView txt_selecttruck_time_item;
        @ViewInject(R.id.txt_selecttruck_theloading_item)
        private TextView txt_selecttruck_theloading_item;
        @ViewInject(R.id.txt_selecttruck_theunloading_item)
        private TextView txt_selecttruck_theunloading_item;
        @ViewInject(R.id.iv_xuanze)
        private ImageView iv_xuanze;
        @ViewInject(R.id.ll_image)
        private LinearLayout ll_image;
        @ViewInject(R.id.ll_ll)
        private LinearLayout ll_ll;
        @ViewInject(R.id.txt_selecttruck_offer_item)
        private TextView txt_selecttruck_offer_item;
        @ViewInject(R.id.tv_se)
        private TextView tv_se;
    }
}
