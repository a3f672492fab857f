/*
 * Builds each share cell in code rather than from an XML layout: a vertical LinearLayout with a
 * square icon above a small label. Binding copies the icon resource id and the text from
 * ShareBean, and a tap passes only the bean's share type to the optional listener.
 */
package com.belvavan.shipper.shipper.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.shipper.bean.ShareBean;

import java.util.List;

/**
 * Grid of share targets (icon over label) in the share sheet; a tap reports the target's share
 * type.
 */
public class ShareAdapter extends BaseAdapter<ShareBean, ShareAdapter.ViewHolder> {

    OnShareClickListener onShareClickListener;

    public ShareAdapter(List<ShareBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // dp sizes become pixels by multiplying by density and truncating with the int cast. At
        // density 3.0 the cell padding is 36 px, the icon is 144 px square and the label's top
        // padding is 18 px.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (12 * density);
        item.setPadding(0, padding, 0, padding);
        // RecyclerView.LayoutParams is used because the item is a direct child of the
        // RecyclerView. Matching the parent's width lets the centre gravity place the icon and
        // label in the middle of the cell.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        int size = (int) (48 * density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(parent.getContext());
        // Sized in sp, so the label follows the user's font scale, unlike the dp-based icon.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(Color.parseColor("#333333"));
        text.setPadding(0, (int) (6 * density), 0, 0);
        item.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The views have no ids, so the holder receives them directly instead of looking them up.
        return new ViewHolder(item, icon, text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShareBean bean = datas.get(position);
        holder.iconIV.setImageResource(bean.getIvResId());
        holder.textTV.setText(bean.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(bean.getShareType());
                }
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconIV;
        TextView textTV;

        ViewHolder(View view, ImageView iconIV, TextView textTV) {
            super(view);
            this.iconIV = iconIV;
            this.textTV = textTV;
        }
    }

    public interface OnShareClickListener {
        /**
         * @param shareType ShareBean.SHARE_* 之一
         */
        void onShareClick(int shareType);
    }
}
