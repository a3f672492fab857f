/*
 * Feeds a list widget with rows built from CarNeedEntity.ResultBean entries, each row a radio
 * button labelled with the entry's name, while keeping a single selected index. The type passed in
 * picks which of the row's two buttons is used: 0 uses cb, 1 hides cb and shows cb1. Clicking a
 * checked button stores its position as selected and calls notifyDataSetChanged, so the visible
 * rows are redrawn and only that position is checked, and the registered listener is then told of
 * the click. setSelected and getSelected let callers move or read the selection by entity id.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.CarNeedEntity;

import java.util.List;

public class TagRadioAdapter extends android.widget.BaseAdapter {
    List<CarNeedEntity.ResultBean> datas;
    Context context;
    int type=0;
    OnItemClickListener onItemClickListener;
    /**
     * Index into datas of the chosen row; it starts at 0, so the first row shows as checked before
     * any click or setSelected call.
     */
    int selected=0;
    public TagRadioAdapter(Context context, List<CarNeedEntity.ResultBean> datas, int type) {
        this.context=context;
        this.datas=datas;
        this.type=type;
    }
    @Override
    public int getCount() {
        // A null list reports zero rows.
        return datas!=null ? datas.size():0;
    }

    @Override
    public Object getItem(int position) {
        return datas!=null ? datas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CarNeedEntity.ResultBean entity = datas.get(position);

        ViewHolder holder;

        // A recycled row already carries its holder as its tag from inflation, so the view lookups
        // run once per row view, not once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_add_car_need_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(type==0){
            holder.cb.setText(entity.getName());
            final ViewHolder finalHolder = holder;
            // The click listener is replaced on every bind because a recycled row may have shown
            // another position; position and entity are captured for this row only.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a checked button moves the selection and triggers a redraw; the item
                    // listener is called whether or not it is checked.
                    if(finalHolder.cb.isChecked()){
                        selected=position;
                        notifyDataSetChanged();
                    }
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(position, entity);
                    }
                }
            });
            // Checked state is set from selected on every bind, so a recycled row never keeps the
            // state of the position it showed before.
            if (selected==position){
                holder.cb.setChecked(true);
            } else {
                holder.cb.setChecked(false);
            }
        }else  if (type==1){
            // Only type 1 changes visibility; type 0 keeps the visibility from the inflated
            // layout.
            holder.cb.setVisibility(View.GONE);
            holder.cb1.setVisibility(View.VISIBLE);
            holder.cb1.setText(entity.getName());
            final ViewHolder finalHolder = holder;
            holder.cb1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(finalHolder.cb1.isChecked()){
                        selected=position;
                        notifyDataSetChanged();
                    }
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(position, entity);
                    }
                }
            });
            if (selected==position){
                holder.cb1.setChecked(true);
            } else {
                holder.cb1.setChecked(false);
            }
        }

        return convertView;
    }

    public CarNeedEntity.ResultBean getSelected(){
        // Returns the entry at the stored index, which with the default 0 is the first entry even
        // if nothing was clicked.
        return datas.get(selected);
    }
    public void setSelected(CarNeedEntity.ResultBean data){
        for (int i=0;i<datas.size();i++){
            // Matches by id with equals, not by reference, so an entry with an equal id from
            // another list still finds its row; it stops at the first match, and if nothing
            // matches the selection is left as it was.
            if (datas.get(i).getId().equals(data.getId())){
                selected=i;
                notifyDataSetChanged();
                break;
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, CarNeedEntity.ResultBean entity);
    }
    static class ViewHolder {
        @BindView(R.id.car_need_item_cb)
        RadioButton cb;

        @BindView(R.id.car_need_item_cb1)
        RadioButton cb1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
