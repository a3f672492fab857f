/*
 * Feeds a ListView-style widget with car listings held in a plain list, reusing row views through
 * a holder stored in each view's tag. Each row shows a thumbnail, a name line built from the car's
 * fields and its res attribute map, the price, and a down amount after an arrow; both amounts go
 * through StringUtils.formatPrice and are followed by 元.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarMallDataEntity.ResultBean.CarDetailBean;
import com.belvavan.shipper.shipper.utils.ImageLoaderUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.List;

public class CarMallAdapter extends android.widget.BaseAdapter {
    Context context;
    List<CarDetailBean> list;

    public CarMallAdapter(Context context, List<CarDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; its holder is stored in the
        // tag so a recycled view skips the id lookups.
        if (convertView == null) {
            // Inflating with a null parent means the layout params declared on the row's root in
            // XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.car_mall_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The list is read directly here, which relies on getCount having reported 0 rows for a
        // null list.
        CarDetailBean carBean = list.get(position);
        ImageLoaderUtils.loadImage(context, StringUtils.getUrlFromStr(carBean.getLittle_picture_url()), viewHolder.iv);
        // The name line is filled when the extra attributes map exists, and cleared otherwise.
        if (carBean.getRes() != null) {
            String spower;
            // maxpower and carlength are passed with a space on each side and cardrive without; a
            // missing or empty value becomes an empty string. The casts assume the map holds
            // strings under these keys.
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
            // noticemodel goes between the parentheses without the empty-value check the other
            // keys get.
            viewHolder.nameTV.setText(StringUtils.appand(carBean.getCarname(), " "
                    , carBean.getCar_model()
                    , carBean.getLevels()
                    , spower
                    , scardrive
                    , scarlength
                    , carBean.getIntroduce()
                    , "(", (String) carBean.getRes().get("noticemodel"), ")"));
        } else {
            viewHolder.nameTV.setText("");
        }
        viewHolder.downTV.setText(StringUtils.appand("↓", StringUtils.formatPrice(carBean.getFloat_price()), "元"));
        viewHolder.priceTV.setText(StringUtils.appand(StringUtils.formatPrice(carBean.getPrice()), "元"));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.car_mall_item_iv)
        ImageView iv;
        @BindView(R.id.car_mall_item_tv_name)
        TextView nameTV;
        @BindView(R.id.car_mall_item_tv_price)
        TextView priceTV;
        @BindView(R.id.car_mall_item_tv_down)
        TextView downTV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
