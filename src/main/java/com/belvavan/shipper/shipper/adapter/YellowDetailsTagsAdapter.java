/*
 * Shows up to three tags from tagsList, each as the text of a single TextView row; a null list
 * shows no rows.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.YellowTagsEntity;

import java.util.List;

public class YellowDetailsTagsAdapter extends BaseAdapter {
    Context context;
    List<YellowTagsEntity.ResultBean> tagsList;

    public YellowDetailsTagsAdapter(Context context, List<YellowTagsEntity.ResultBean> tagsList) {
        this.tagsList = tagsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Caps the row count at three; for example, 5 tags give 3 rows and 2 tags give 2.
        return tagsList != null ? Math.min(tagsList.size(), 3) : 0;
    }

    @Override
    public Object getItem(int i) {
        return tagsList != null ? tagsList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // getCount limits positions to 0–2, so the null branch is reached only if getView is
        // called with a larger position.
        if (i <= 2) {
            ViewHolder holder;
            YellowTagsEntity.ResultBean resultBean = tagsList.get(i);
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.yellow_details_page_edit_tags_item, null);
                holder.yellow_tags_item_tv = (TextView) view.findViewById(R.id.yellow_tags_item_tv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.yellow_tags_item_tv.setText(resultBean.getTag());
            return view;
        }else{
            return null;
        }
    }

    /**
     * Holds the row's tag TextView in the view tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView yellow_tags_item_tv;
    }
}
