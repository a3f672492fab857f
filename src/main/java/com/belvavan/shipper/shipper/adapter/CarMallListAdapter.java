/*
 * Shows car listings in a RecyclerView with the same row content as CarMallAdapter, but built on
 * BaseAdapter's datas list and with a click callback. Binding writes the name line, price, down
 * amount and thumbnail, then attaches a click listener that hands the item at the bound position
 * to the registered OnCarMailListItemClickListener, if one is set.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarMallListEntity.ResultBean.CarDataBean;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.List;

public class CarMallListAdapter extends BaseAdapter<CarDataBean, CarMallListAdapter.ViewHolder> {


    /**
     * Null until setOnCarMailListItemClickListener is called; clicks before that do nothing.
     */
    OnCarMailListItemClickListener onCarMailListItemClickListener;
    public interface OnCarMailListItemClickListener {
        void onCarMailListItemClick(CarDataBean carDataBean);
    }

    public CarMallListAdapter(List<CarDataBean> items) {
        super(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached;
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CarDataBean carBean = datas.get(position);
        // With the res map present, the car name, model, level, padded maxpower, cardrive, padded
        // carlength, introduction and noticemodel in parentheses are passed to StringUtils.appand;
        // empty map values become empty strings.
        if (carBean.getRes() != null) {
            String spower;
            if (!TextUtils.isEmpty((String) carBean.getRes().get("maxpower"))) {
                spower = StringUtils.appand(" ", (String) carBean.getRes().get("maxpower"), " ");
            } else {
                spower = "";
            }
            String scardrive;
            if (!TextUtils.isEmpty((String) carBean.getRes().get("cardrive"))) {
                scardrive = (String) carBean.getRes().get("cardrive");
            } else {
                scardrive = "";
            }
            String scarlength;
            if (!TextUtils.isEmpty((String) carBean.getRes().get("carlength"))) {
                scarlength = StringUtils.appand(" ", (String) carBean.getRes().get("carlength"), " ");
            } else {
                scarlength = "";
            }
            holder.nameTV.setText(StringUtils.appand(carBean.getCarname(), " "
                    , carBean.getCar_model()
                    , carBean.getLevels()
                    , spower
                    , scardrive
                    , scarlength
                    , carBean.getIntroduce()
                    , "(", (String) carBean.getRes().get("noticemodel"), ")"));
        }else {
            // Without the res map the name line falls back to the car name alone, where
            // CarMallAdapter blanks it.
            holder.nameTV.setText(carBean.getCarname());
        }

        holder.priceTV.setText(StringUtils.appand(StringUtils.formatPrice(carBean.getPrice()), "元"));
        holder.downTV.setText(StringUtils.appand("↓", StringUtils.formatPrice(carBean.getFloat_price()), "元"));
        ImageLoaderUtils.loadImage(holder.itemView.getContext(), StringUtils.getUrlFromStr(carBean.getLittle_picture_url())
                , holder.iv);
        // A new listener is set on every bind; it uses the position given at bind time and reads
        // the listener field only when clicked, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCarMailListItemClickListener!=null){
                    onCarMailListItemClickListener.onCarMailListItemClick(datas.get(position));
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_list_item_iv)
        ImageView iv;
        @BindView(R.id.car_list_item_tv_name)
        TextView nameTV;
        @BindView(R.id.car_list_item_tv_price)
        TextView priceTV;
        @BindView(R.id.car_list_item_tv_down)
        TextView downTV;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnCarMailListItemClickListener(OnCarMailListItemClickListener onCarMailListItemClickListener) {
        this.onCarMailListItemClickListener = onCarMailListItemClickListener;
    }
}
