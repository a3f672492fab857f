/*
 * Lists cancellation reasons as checkboxes in a widget BaseAdapter and lets at most one be chosen.
 * The choice is kept only as the index checkedPosition; each checkbox click changes it and redraws
 * the list, so every row's checked state is rebuilt from that one index. getChecked turns the
 * index back into the reason.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CancelReasonEntity;

import java.util.List;

/**
 * 撤单原因列表：单选，getChecked()返回选中的原因，未选时为null
 */
public class CancelReasonAdapter extends android.widget.BaseAdapter {

    Context context;
    List<CancelReasonEntity.ResultBean> datas;
    /**
     * 选中的位置，-1为未选
     */
    int checkedPosition = -1;

    public CancelReasonAdapter(Context context, List<CancelReasonEntity.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_cancel_reason_item, parent, false);
        }
        CheckBox reasonCB = (CheckBox) convertView.findViewById(R.id.order_cancel_reason_item_cb);
        reasonCB.setText(datas.get(position).getName());
        // Checked state comes from the index, not from the recycled convertView, so a reused view
        // cannot keep a stale tick.
        reasonCB.setChecked(position == checkedPosition);
        reasonCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次点击已选项则取消选择
                checkedPosition = checkedPosition == position ? -1 : position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 获取选中的撤单原因
     */
    public CancelReasonEntity.ResultBean getChecked() {
        // An index beyond an older, longer list is rejected; e.g. index 4 with three rows returns
        // null, as does an unset -1.
        if (datas != null && checkedPosition >= 0 && checkedPosition < datas.size()) {
            return datas.get(checkedPosition);
        }
        return null;
    }
}
