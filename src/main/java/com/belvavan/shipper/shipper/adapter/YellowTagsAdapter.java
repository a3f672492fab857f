package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.YellowTagsEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Feature tags of the yellow-page edit form, one check box each. Any number may be chosen; the
 * chosen tag ids are read and restored as a comma list.
 */
public class YellowTagsAdapter extends BaseAdapter {
    Context context;
    List<YellowTagsEntity.ResultBean> tagsList;
    //选中的标签id
    Set<String> checkedIds = new HashSet<>();

    public YellowTagsAdapter(Context context, List<YellowTagsEntity.ResultBean> tagsList) {
        this.context = context;
        this.tagsList = tagsList;
    }

    @Override
    public int getCount() {
        return tagsList != null ? tagsList.size() : 0;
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.yellow_page_edit_tags_item, viewGroup, false);
            holder.yellow_page_edit_tags_item_cb = (CheckBox) view.findViewById(R.id.yellow_page_edit_tags_item_cb);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final YellowTagsEntity.ResultBean resultBean = tagsList.get(i);
        final CheckBox cb = holder.yellow_page_edit_tags_item_cb;
        cb.setText(resultBean.getTag());
        // Rows are recycled, so the state comes from checkedIds on every bind.
        cb.setChecked(checkedIds.contains(resultBean.getTagid()));
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    checkedIds.add(resultBean.getTagid());
                } else {
                    checkedIds.remove(resultBean.getTagid());
                }
            }
        });
        return view;
    }

    /**
     * Chosen tag ids in list order joined with ",", e.g. "id1,id3"; "" when none is chosen.
     */
    public String getTagIds() {
        StringBuilder ids = new StringBuilder();
        if (tagsList != null) {
            for (YellowTagsEntity.ResultBean bean : tagsList) {
                if (checkedIds.contains(bean.getTagid())) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(bean.getTagid());
                }
            }
        }
        return ids.toString();
    }

    /**
     * Replaces the choice with the given ids; ids that match no tag are ignored.
     */
    public void setTagIds(String[] tagIds) {
        checkedIds.clear();
        if (tagIds != null && tagsList != null) {
            for (String id : tagIds) {
                for (YellowTagsEntity.ResultBean bean : tagsList) {
                    if (bean.getTagid() != null && bean.getTagid().equals(id)) {
                        checkedIds.add(id);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private class ViewHolder {
        CheckBox yellow_page_edit_tags_item_cb;
    }
}
