/*
 * Fills a RecyclerView of goods listings whose first row is always a carousel header, followed by
 * one row per ResultBean. Every row inflates the same goods_item layout, and binding chooses
 * whether to show the carousel or the content card. A bound row sets route, price, cargo, count
 * labels and status text from its bean. Clicks are forwarded to two optional listeners: header
 * clicks to OnGoodsHeaderClickListener, and row clicks to OnGoodsItemClickListener. Each row
 * callback receives the adapter position, which is one more than the bean's index in datas.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.AutoCardView;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.StartEndView;

import java.util.List;

public class GoodsAdapter extends BaseAdapter<GoodsListEntity.ResultBean, GoodsAdapter.ViewHolder> {

    public GoodsAdapter(List<GoodsListEntity.ResultBean> datas) {
        super(datas);
    }

    /**
     * Passes the list straight to BaseAdapter.update. The header offset is applied in getItemCount
     * and onBindViewHolder, not here.
     */
    public void update(List<GoodsListEntity.ResultBean> datas) {
        super.update(datas);
    }

    /**
     * Optional. It is read when the carousel is clicked, so a null value just ignores the click.
     */
    OnGoodsHeaderClickListener onGoodsHeaderClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, including the header, uses goods_item. This is why each holder has both the
        // carousel and the content card.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs for every bound row, not only the header, because imageIV exists in every inflated
        // row.
        if (!TextUtils.isEmpty(Constants.PIC)){
            holder.imageIV.addImgUrls(Constants.PIC);
        }
        holder.imageIV.setOnViewPagerItemOnClickListener(new CarouselView.OnViewPagerItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, int position) {
                if (onGoodsHeaderClickListener != null)
                    onGoodsHeaderClickListener.onGoodsHeaderClick();
            }
        });
        // Position 0 is the carousel header; data items are shifted by one
        if (position == 0) {
            holder.contentCV.setVisibility(View.GONE);
            holder.imageIV.setVisibility(View.VISIBLE);
            return;
        }
        // Data rows are offset by the header. For example, position 3 reads datas.get(2).
        final GoodsListEntity.ResultBean bean = datas.get(position - 1);
        holder.contentCV.setVisibility(View.VISIBLE);
        holder.imageIV.setVisibility(View.GONE);
        holder.adressSEV.setStart(bean.getStartLocal());
        // The stop string is split on ';'. For "A;B", end1 is A and end2 is B. For "A", end2 is
        // set to "" so a recycled row does not keep an old second stop. Any count other than
        // exactly two parts also leaves end2 empty.
        if (!TextUtils.isEmpty(bean.getStoplocal())) {
            String[] ends = bean.getStoplocal().split(";");
            if (ends != null) {
                holder.adressSEV.setEnd1(ends[0]);
                if (ends.length == 2) {
                    holder.adressSEV.setEnd2(ends[1]);
                } else {
                    holder.adressSEV.setEnd2("");
                }
            }
        }
        // A bidding value of "0" shows a formatted amount after the currency sign. Any other value
        // shows a fixed label in place of a price.
        if (bean.getBidding().equals("0")) {
            holder.freightTV.setText(StringUtils.appand("￥", StringUtils.formatDisplayMoney(bean.getMoney())));
        } else {
            holder.freightTV.setText("竞价");
        }

        holder.timeTV.setText(bean.getLoadtime());
        // Four cases by which of cube and loading are present. Loading only gives name/loading
        // plus a weight suffix. Both give name/loading/cube with both suffixes. Cube only gives
        // name/cube. Neither gives just the name.
        if (TextUtils.isEmpty(bean.getCargocube()) && !TextUtils.isEmpty(bean.getLoading())) {
            holder.infoTV.setText(StringUtils.appand(bean.getCargoname(), "/", bean.getLoading(), "吨"));
        } else if (!TextUtils.isEmpty(bean.getCargocube()) && !TextUtils.isEmpty(bean.getLoading())) {
            holder.infoTV.setText(StringUtils.appand(bean.getCargoname(), "/", bean.getLoading(), "吨/", bean.getCargocube(), "方"));
        } else if (!TextUtils.isEmpty(bean.getCargocube()) && TextUtils.isEmpty(bean.getLoading())) {
            holder.infoTV.setText(StringUtils.appand(bean.getCargoname(), "/", bean.getCargocube(), "方"));
        } else {
            holder.infoTV.setText(bean.getCargoname());
        }

        holder.typeTV.setText(bean.getPaytype());

        // A count is blue when it is non-empty and not "0", otherwise gray. For example, "0" and
        // "" both give gray.
        if (!TextUtils.isEmpty(bean.getCarnum()) && !bean.getCarnum().equals("0")) {
            holder.countTV.setTextColor(holder.itemView.getResources().getColor(R.color.text_blue));
        } else {
            holder.countTV.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray_2));
        }
        if (!TextUtils.isEmpty(bean.getLooknum()) && !bean.getLooknum().equals("0")) {
            holder.countTV_chak.setTextColor(holder.itemView.getResources().getColor(R.color.text_blue));
        } else {
            holder.countTV_chak.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray_2));
        }

        if (!TextUtils.isEmpty(bean.getFindcarnum()) && !bean.getFindcarnum().equals("0")) {
            holder.findcarCountTV.setTextColor(holder.itemView.getResources().getColor(R.color.text_blue));
        } else {
            holder.findcarCountTV.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray_2));
        }

        holder.countTV.setText(StringUtils.appand("匹配到", bean.getCarnum(), "条车辆"));
        holder.countTV_chak.setText(StringUtils.appand("查看车辆", bean.getLooknum()));
        holder.findcarCountTV.setText(StringUtils.appand("找到", bean.getFindcarnum(), "条车辆"));

        // Runs after the colour block above, so status "8" overrides countTV_chak to gray and
        // disables it. The other branches re-enable it, because a recycled holder may still be
        // disabled from an earlier row.
        if(bean.getStatusX().equals("8")){
            holder.countTV_chak.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray_2));
            holder.countTV_chak.setEnabled(false);
            holder.stateTV.setText("货源已过期");
        }else if (bean.getDepositstatus().equals("3")) {
            holder.stateTV.setText("未支付保障金");
            holder.countTV_chak.setEnabled(true);
        } else {
            holder.stateTV.setText("");
            holder.countTV_chak.setEnabled(true);
        }

        // The single-button row appears only when the deposit status is "3" and the status is not
        // "8"; otherwise the multi-button row is shown. The pay listener is set only in this
        // branch, because btnLL is hidden in the other one.
        if (bean.getDepositstatus().equals("3") && !bean.getStatusX().equals("8")) {
            holder.btnLL.setVisibility(View.VISIBLE);
            holder.btnsLL.setVisibility(View.GONE);
            holder.btnLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoodsItemClickListener != null)
                        onGoodsItemClickListener.onGoodsItemPayClick(position, bean);
                }
            });
        } else {
            holder.btnsLL.setVisibility(View.VISIBLE);
            holder.btnLL.setVisibility(View.GONE);
        }

        holder.agoTV.setText(bean.getTime());
        // These listeners capture this bind's bean and position. Rebinding a recycled holder
        // replaces them, so clicks always report the row currently shown.
        holder.infoLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsItemClickListener != null)
                    onGoodsItemClickListener.onGoodsItemDetailsClick(position, bean);
            }
        });
        holder.countTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsItemClickListener != null)
                    onGoodsItemClickListener.onGoodsItemCarsFindClick(position, bean);
            }
        });
        holder.countTV_chak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsItemClickListener != null)
                    onGoodsItemClickListener.onGoodsItemCarsChakanClick(position, bean);
            }
        });
        holder.findcarCountTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodsItemClickListener != null)
                    onGoodsItemClickListener.onGoodsItemFindCarsClick(position, bean);
            }
        });
    }

    /**
     * Optional. While this listener is unset, clicks on the carousel do nothing.
     */
    public void setOnGoodsHeaderClickListener(OnGoodsHeaderClickListener onGoodsHeaderClickListener) {
        this.onGoodsHeaderClickListener = onGoodsHeaderClickListener;
    }

    /**
     * Optional. Each row click handler checks it for null before calling it.
     */
    OnGoodsItemClickListener onGoodsItemClickListener;

    @Override
    public int getItemCount() {
        // One extra item for the header. Null data gives just the header row, and n beans give n +
        // 1 rows.
        return datas == null ? 1 : datas.size() + 1;
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener onGoodsItemClickListener) {
        this.onGoodsItemClickListener = onGoodsItemClickListener;
    }

    /**
     * Field names and ids match the binding class, which writes these package-private fields
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_item_iv_image)
        CarouselView imageIV;
        @BindView(R.id.goods_item_tv_freight)
        TextView freightTV;
        @BindView(R.id.goods_item_tv_type)
        TextView typeTV;
        @BindView(R.id.goods_item_tv_state)
        TextView stateTV;
        @BindView(R.id.goods_item_tv_time)
        TextView timeTV;
        @BindView(R.id.goods_item_tv_info)
        TextView infoTV;
        @BindView(R.id.goods_item_tv_ago)
        TextView agoTV;
        @BindView(R.id.goods_item_tv_car_count)
        TextView countTV;
        @BindView(R.id.goods_item_tv_car_chak)
        TextView countTV_chak;
        @BindView(R.id.goods_item_tv_find_car_count)
        TextView findcarCountTV;
        @BindView(R.id.goods_item_cv_content)
        AutoCardView contentCV;
        @BindView(R.id.goods_item_ll_info)
        LinearLayout infoLL;
        @BindView(R.id.goods_item_ll_btn)
        LinearLayout btnLL;
        @BindView(R.id.goods_item_ll_btns)
        LinearLayout btnsLL;
        @BindView(R.id.goods_item_sev_address)
        StartEndView adressSEV;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the inflated row. A missing id makes construction
            // fail.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method receives the adapter position, which counts the header, together with the bean
     * bound to that row.
     */
    public interface OnGoodsItemClickListener {
        void onGoodsItemDetailsClick(int position, GoodsListEntity.ResultBean bean);

        void onGoodsItemCarsFindClick(int position, GoodsListEntity.ResultBean bean);

        void onGoodsItemCarsChakanClick(int position, GoodsListEntity.ResultBean bean);

        void onGoodsItemPayClick(int position, GoodsListEntity.ResultBean bean);

        void onGoodsItemFindCarsClick(int position, GoodsListEntity.ResultBean bean);
    }

    public interface OnGoodsHeaderClickListener {
        void onGoodsHeaderClick();
    }
}
