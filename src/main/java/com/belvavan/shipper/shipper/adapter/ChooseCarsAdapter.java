/*
 * Feeds a RecyclerView with one goods_matching_item row per car in the list kept by BaseAdapter,
 * filling the name, the car number, model and length, the quoted price, the star rating, the score
 * text and the photo. The int type given at construction picks one of three row modes: 1 offers
 * the car to pick, 2 shows the owner's answer to a booking, and 3 offers to book and shows how
 * often the car was viewed. In modes 1 and 2, bidding decides whether the price is shown. All taps
 * go to one OnMatchingCarsItemClickListener, and a row bound while it is null gets neither click
 * handlers nor its mode-specific setup.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.willy.ratingbar.ScaleRatingBar;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.ChooseCarsListEntity;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.List;

/**
 * 类描述：匹配车源信息适配器<br/>
 */
public class ChooseCarsAdapter extends BaseAdapter<ChooseCarsListEntity.ResultBean.CarListBean, ChooseCarsAdapter.ViewHolder> {

    /**
     * Read at bind time, and when it is null the click wiring and the type branches below are both
     * skipped.
     */
    OnMatchingCarsItemClickListener onMatchingCarsItemClickListener;
    /**
     * Row mode: 1, 2 or 3 selects a branch in onBindViewHolder, and any other value, including the
     * default 0, leaves only the common fields.
     */
    int type = 0;
    /**
     * Compared with "1" in modes 1 and 2 to show or hide the price and its label, so it must not
     * be null.
     */
    String bidding = "";

    public ChooseCarsAdapter(List<ChooseCarsListEntity.ResultBean.CarListBean> datas, int type) {
        super(datas);
        this.type = type;
    }

    public ChooseCarsAdapter(List<ChooseCarsListEntity.ResultBean.CarListBean> datas, int type, String bidding) {
        super(datas);
        this.type = type;
        this.bidding = bidding;
    }

    /**
     * Stores bidding before handing the list to BaseAdapter.update, so any row bound after the
     * refresh sees the new value.
     */
    public void update(List<ChooseCarsListEntity.ResultBean.CarListBean> datas, String bidding) {
        this.bidding = bidding;
        update(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, and parent is
        // passed only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_matching_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChooseCarsListEntity.ResultBean.CarListBean data = datas.get(position);
        holder.nameTV.setText(data.getName());
        holder.infoTV.setText(StringUtils.appand(data.getCar_number(), "/",
                data.getCar_model(), "/", data.getCar_length()));
        holder.moneyTV.setText(StringUtils.appand(StringUtils.formatDisplayMoney(data.getQuoted_price()), "元"));

        // The bar is reset on every bind: five stars, a step of 0.1 so fractional scores show, and
        // touch and clearing turned off so it only displays.
        holder.ratingBar.setNumStars(5);
        holder.ratingBar.setStarPadding(5);
        holder.ratingBar.setStepSize(0.1f);
        holder.ratingBar.setTouchable(false);
        holder.ratingBar.setClearRatingEnabled(false);
        holder.ratingBar.setEmptyDrawableRes(R.mipmap.wode_kongxing);
        holder.ratingBar.setFilledDrawableRes(R.mipmap.wode_xingxing);
        // A null or empty score fills no stars. Any other score must parse as a float, so
        // non-numeric text throws here. E.g. "4.5" fills four and a half of the five stars and
        // reads "4.5分".
        String scoreText = data.getScore();
        float score = (scoreText == null || scoreText.trim().isEmpty()) ? 0f : Float.valueOf(scoreText);
        holder.ratingBar.setRating(score);
        holder.gradeTV.setText(StringUtils.appand(data.getScore(), "分"));

        // Passes R.mipmap.cheyuan_pic_che as the placeholder image for the car photo.
        ImageLoaderUtils.loadImageWithPalceHolder(holder.itemView.getContext(), data.getCar_photo(), R.mipmap.cheyuan_pic_che, holder.photoIV);

        if (onMatchingCarsItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMatchingCarsItemClickListener.onMatchingCarsItemClick(data);
                }
            });

            holder.phoneLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMatchingCarsItemClickListener.onCallClick(data);
                }
            });

            holder.matchingItemLlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the car number is passed here, not the whole record.
                    onMatchingCarsItemClickListener.onAddress_Car(data.getCar_number());
                }
            });

            // In mode 1 the address and choose areas are shown, and a choose tap goes to
            // onChooseCar.
            if (type == 1) {//可约车辆
                holder.matchingItemLlAddress.setVisibility(View.VISIBLE);
                holder.chooseLL.setVisibility(View.VISIBLE);
                holder.chooseTV.setText("选我");
                holder.chooseLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMatchingCarsItemClickListener.onChooseCar(data);
                    }
                });
                holder.moneyTagTV.setText("报价:");

                // The price is hidden unless bidding is exactly "1". Both branches set visibility
                // because a recycled row keeps whatever an earlier bind left.
                if(bidding.equals("1")){
                    holder.moneyTV.setVisibility(View.VISIBLE);
                    holder.moneyTagTV.setVisibility(View.VISIBLE);
                }else {
                    holder.moneyTV.setVisibility(View.GONE);
                    holder.moneyTagTV.setVisibility(View.GONE);
                }
            } else if (type == 2) {//已约车辆
                holder.matchingItemLlAddress.setVisibility(View.GONE);
                // Agreetype "0" means refused, "1" means agreed, and any other value means still
                // waiting. It must be non-null because equals is called on it.
                if (data.getAgreetype().equals("0")) {
                    holder.chooseTV.setText("车主已拒绝");
                } else if (data.getAgreetype().equals("1")) {
                    holder.chooseTV.setText("车主已同意");
                } else {
                    holder.chooseTV.setText("等待车主确认中");
                }

                holder.moneyTagTV.setText("报价:");

                if(bidding.equals("1")){
                    holder.moneyTV.setVisibility(View.VISIBLE);
                    holder.moneyTagTV.setVisibility(View.VISIBLE);
                }else {
                    holder.moneyTV.setVisibility(View.GONE);
                    holder.moneyTagTV.setVisibility(View.GONE);
                }

            } else if (type == 3) {
                // In mode 3 a choose tap goes to onAboutCar. The price slot is reused for the
                // last-viewed time, which overwrites the price set above, and the view-count text
                // is shown.
                holder.matchingItemLlAddress.setVisibility(View.VISIBLE);
                holder.chooseLL.setVisibility(View.VISIBLE);
                holder.chooseTV.setText("约我");
                holder.chooseLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMatchingCarsItemClickListener.onAboutCar(data);
                    }
                });
                holder.moneyTagTV.setText("最近查看:");
                holder.moneyTV.setText(data.getLookTime());
                holder.matching_item_chakan.setVisibility(View.VISIBLE);
                holder.matching_item_chakan.setText(StringUtils.appand(data.getLooknum(), "次查看"));
            }
        }

    }

    /**
     * Takes effect only for rows bound afterwards, since onBindViewHolder checks it when it wires
     * the row.
     */
    public void setOnMatchingCarsItemClickListener(OnMatchingCarsItemClickListener onMatchingCarsItemClickListener) {
        this.onMatchingCarsItemClickListener = onMatchingCarsItemClickListener;
    }

    /**
     * Callbacks for row taps, each receiving the bound car record except onAddress_Car, which gets
     * only the car number.
     */
    public interface OnMatchingCarsItemClickListener {

        void onMatchingCarsItemClick(ChooseCarsListEntity.ResultBean.CarListBean car);

        void onCallClick(ChooseCarsListEntity.ResultBean.CarListBean car);

        void onChooseCar(ChooseCarsListEntity.ResultBean.CarListBean car);

        void onAboutCar(ChooseCarsListEntity.ResultBean.CarListBean car);

        void onAddress_Car(String car_number);

    }

    /**
     * Holds one row's views, which ButterKnife fills from the inflated row in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.matching_item_iv_photo)
        ImageView photoIV;
        @BindView(R.id.matching_item_tv_name)
        TextView nameTV;
        @BindView(R.id.matching_item_tv_grade)
        TextView gradeTV;
        @BindView(R.id.goods_matching_item_tv_info)
        TextView infoTV;
        @BindView(R.id.goods_matching_item_tv_money)
        TextView moneyTV;
        @BindView(R.id.goods_matching_item_tv_money_tag)
        TextView moneyTagTV;
        @BindView(R.id.matching_item_ll_phone)
        LinearLayout phoneLL;
        @BindView(R.id.matching_item_ll_address)
        LinearLayout matchingItemLlAddress;
        @BindView(R.id.matching_item_ll_choose)
        LinearLayout chooseLL;
        @BindView(R.id.matching_item_rb_grad)
        ScaleRatingBar ratingBar;
        @BindView(R.id.matching_item_tv_choose)
        TextView chooseTV;
        @BindView(R.id.matching_item_chakan)
        TextView matching_item_chakan;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each view is looked up once per row view rather
            // than on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
