/*
 * Drives a RecyclerView with three row kinds chosen by position alone. onCreateViewHolder inflates
 * a layout per view type, and onBindViewHolder dispatches on the holder class, so each view type
 * must keep exactly one holder class. The four filter labels live in this adapter and outlast
 * rebinding; callers change them through the setters, which rebind only position 1. Taps go to
 * three optional listener interfaces, each looked up at tap time, so listeners may be set before
 * or after the rows are bound.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.CarResourceListEntity;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.CarouselView;

import java.util.List;

/**
 * Truck-resource list. Row 0 is the carousel header, row 1 the filter row (start, end, vehicle,
 * transport) and every later row a truck card for datas.get(position - 2), so the row count is two
 * more than the list size.
 */
public class CarResourceListAdapter extends BaseAdapter<CarResourceListEntity.ResultBean.DataBean, RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and compared in onCreateViewHolder; the two methods must use the
     * same values.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FILTER = 1;
    private static final int TYPE_CAR = 2;

    /**
     * Labels shown in the filter row; while empty the row keeps its default text.
     */
    private String start = "";
    private String end = "";
    private String carTypeLength = "";
    private String transport = "";

    /**
     * Null until their setters run. Every click handler checks for null, so a tap with no listener
     * set does nothing.
     */
    OnGoodsHeaderClickListener onGoodsHeaderClickListener;
    OnFilterClickListener onFilterClickListener;
    OnCarResourceItemClickListener onCarResourceItemClickListener;

    public CarResourceListAdapter(List<CarResourceListEntity.ResultBean.DataBean> datas) {
        super(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three trucks: getItemCount is 5, positions 0 and 1 are the header and the
        // filter row, and positions 2 to 4 are TYPE_CAR.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == 1) {
            return TYPE_FILTER;
        }
        return TYPE_CAR;
    }

    @Override
    public int getItemCount() {
        // The header and the filter row show even without data.
        return datas == null ? 2 : datas.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.car_resource_list_header, parent, false));
        } else if (viewType == TYPE_FILTER) {
            return new FilterViewHolder(inflater.inflate(R.layout.car_resource_list_filter, parent, false));
        }
        return new CarViewHolder(inflater.inflate(R.layout.car_resource_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class instead of the view type; this works because each view
        // type creates exactly one holder class.
        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder);
        } else if (holder instanceof FilterViewHolder) {
            bindFilter((FilterViewHolder) holder);
        } else {
            // Subtracting two maps the row to its truck, so position 2 shows datas.get(0). When
            // datas is null the count is 2 and this branch is never reached.
            bindCar((CarViewHolder) holder, datas.get(position - 2));
        }
    }

    private void bindHeader(HeaderViewHolder holder) {
        // Constants.PIC is handed to the carousel only when it is non-empty; an empty value adds
        // nothing.
        if (!TextUtils.isEmpty(Constants.PIC)) {
            holder.imageCV.addImgUrls(Constants.PIC);
        }
        // The page index num is ignored, so a tap on any carousel page raises the same header
        // callback.
        holder.imageCV.setOnViewPagerItemOnClickListener(new CarouselView.OnViewPagerItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, int num) {
                if (onGoodsHeaderClickListener != null)
                    onGoodsHeaderClickListener.onGoodsHeaderClick();
            }
        });
    }

    private void bindFilter(final FilterViewHolder holder) {
        // TextUtils.isEmpty treats null and "" alike, so setStart(null) and setStart("") both
        // bring back the layout's own text saved in startDefault. The other three labels follow
        // the same rule.
        if (!TextUtils.isEmpty(start)) {
            holder.startTV.setText(start);
        } else {
            holder.startTV.setText(holder.startDefault);
        }
        if (!TextUtils.isEmpty(end)) {
            holder.endTV.setText(end);
        } else {
            holder.endTV.setText(holder.endDefault);
        }
        if (!TextUtils.isEmpty(carTypeLength)) {
            holder.carTV.setText(carTypeLength);
        } else {
            holder.carTV.setText(holder.carDefault);
        }
        if (!TextUtils.isEmpty(transport)) {
            holder.transTV.setText(transport);
        } else {
            holder.transTV.setText(holder.transDefault);
        }
        // Listeners are set anew on each bind, and each one passes the tapped TextView to the
        // filter listener.
        holder.startTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFilterClickListener != null)
                    onFilterClickListener.onStartClick(holder.startTV);
            }
        });
        holder.endTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFilterClickListener != null)
                    onFilterClickListener.onEndClick(holder.endTV);
            }
        });
        holder.carTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFilterClickListener != null)
                    onFilterClickListener.onCarClick(holder.carTV);
            }
        });
        holder.transTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFilterClickListener != null)
                    onFilterClickListener.onTransportTypeClick(holder.transTV);
            }
        });
    }

    private void bindCar(CarViewHolder holder, final CarResourceListEntity.ResultBean.DataBean data) {
        holder.nameTV.setText(data.getName());
        // StringUtils.appand receives the car number, model and length with "/" between them, and
        // its result fills the single info TextView.
        holder.infoTV.setText(StringUtils.appand(data.getCar_number(), "/", data.getCar_model(), "/", data.getCar_length()));
        // Same rule as the details screen: "0" is a whole truck, anything else part load.
        if ("0".equals(data.getDemand())) {
            // Calling equals on the literal keeps a null demand from throwing. A null demand, like
            // any value other than "0", shows the part-load label.
            holder.transTV.setText("整车");
        } else {
            holder.transTV.setText("零担");
        }
        holder.startTV.setText(data.getStartlocal());
        holder.endTV.setText(data.getStoping());
        // The adapter keeps no Context, so the one from itemView is used to load the car photo
        // into photoIV.
        ImageLoaderUtils.loadImageWithPalceHolder(holder.itemView.getContext(), data.getCar_photo(), R.mipmap.cheyuan_pic_che, holder.photoIV);
        // data is final and captured per bind, so a row tap reports the truck bound at that
        // moment; rebinding a recycled card replaces this listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarResourceItemClickListener != null)
                    onCarResourceItemClickListener.onCarResourceItemClick(data);
            }
        });
        holder.callTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarResourceItemClickListener != null)
                    onCarResourceItemClickListener.onCarResourceItemCallClick(data.getPhone());
            }
        });
    }

    /**
     * The four setters store a filter label and redraw the filter row.
     */
    public void setStart(String start) {
        this.start = start;
        // Position 1 is fixed by getItemViewType, so only bindFilter runs again; the carousel and
        // the truck cards are not rebound. The other three setters work the same way.
        notifyItemChanged(1);
    }

    public void setEnd(String end) {
        this.end = end;
        notifyItemChanged(1);
    }

    public void setCarTypeLength(String carTypeLength) {
        this.carTypeLength = carTypeLength;
        notifyItemChanged(1);
    }

    public void setTransport(String transport) {
        this.transport = transport;
        notifyItemChanged(1);
    }

    public void setOnGoodsHeaderClickListener(OnGoodsHeaderClickListener onGoodsHeaderClickListener) {
        this.onGoodsHeaderClickListener = onGoodsHeaderClickListener;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnCarResourceItemClickListener(OnCarResourceItemClickListener onCarResourceItemClickListener) {
        this.onCarResourceItemClickListener = onCarResourceItemClickListener;
    }

    public interface OnGoodsHeaderClickListener {
        void onGoodsHeaderClick();
    }

    public interface OnFilterClickListener {
        void onStartClick(TextView view);

        void onEndClick(TextView view);

        void onCarClick(TextView view);

        void onTransportTypeClick(TextView view);
    }

    /**
     * A row tap delivers the whole DataBean, while a call tap delivers only its phone string.
     */
    public interface OnCarResourceItemClickListener {
        void onCarResourceItemClick(CarResourceListEntity.ResultBean.DataBean data);

        void onCarResourceItemCallClick(String phone);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        CarouselView imageCV;

        HeaderViewHolder(View view) {
            super(view);
            imageCV = (CarouselView) view.findViewById(R.id.car_resource_list_header_cv);
        }
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView startTV, endTV, carTV, transTV;
        /**
         * The defaults are read in the constructor, before any bind has set text, so they keep the
         * text the layout was inflated with. bindFilter falls back to them when a label is empty.
         */
        CharSequence startDefault, endDefault, carDefault, transDefault;

        FilterViewHolder(View view) {
            super(view);
            startTV = (TextView) view.findViewById(R.id.car_resource_list_filter_tv_start);
            endTV = (TextView) view.findViewById(R.id.car_resource_list_filter_tv_end);
            carTV = (TextView) view.findViewById(R.id.car_resource_list_filter_tv_car);
            transTV = (TextView) view.findViewById(R.id.car_resource_list_filter_tv_trans);
            startDefault = startTV.getText();
            endDefault = endTV.getText();
            carDefault = carTV.getText();
            transDefault = transTV.getText();
        }
    }

    /**
     * All seven views are looked up once here, so binding a card makes no findViewById calls.
     */
    static class CarViewHolder extends RecyclerView.ViewHolder {
        ImageView photoIV;
        TextView nameTV, infoTV, transTV, startTV, endTV, callTV;

        CarViewHolder(View view) {
            super(view);
            photoIV = (ImageView) view.findViewById(R.id.car_resource_list_item_iv_photo);
            nameTV = (TextView) view.findViewById(R.id.car_resource_list_item_tv_name);
            infoTV = (TextView) view.findViewById(R.id.car_resource_list_item_tv_info);
            transTV = (TextView) view.findViewById(R.id.car_resource_list_item_tv_trans);
            startTV = (TextView) view.findViewById(R.id.car_resource_list_item_tv_start);
            endTV = (TextView) view.findViewById(R.id.car_resource_list_item_tv_end);
            callTV = (TextView) view.findViewById(R.id.car_resource_list_item_tv_call);
        }
    }
}
