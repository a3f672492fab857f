/*
 * Shows saved load or unload address contacts in a RecyclerView and reports row taps and delete
 * taps to a single listener. onBindViewHolder fills each row from the inherited datas list and
 * attaches click handlers. Two pieces of shared state shape every row. delete switches every row
 * between a delete button and a selection marker, and selected holds the position of the single
 * marked row. Each change to either calls notifyDataSetChanged so all visible rows rebind.
 * setSelected maps an address id to a position, while a tap sets the position directly.
 */
package com.belvavan.shipper.shipper.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.LoadAndUnloadAddressEntity;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.LineView;

import java.util.List;

public class ContactAdapter extends BaseAdapter<LoadAndUnloadAddressEntity.ResultBean.DataBean, ContactAdapter.ViewHolder> {

    /**
     * When true, every row shows its delete button and hides the selection marker.
     */
    private boolean delete = false;
    /**
     * 0 gives names the sender prefix; any other value gives the receiver prefix.
     */
    private int type = 0;
/**
 * Position in datas rather than an id, -1 meaning no row; it refers to whatever item sits at that
 * index.
 */
private int selected=-1;
    public ContactAdapter(List<LoadAndUnloadAddressEntity.ResultBean.DataBean> datas, int type) {
        super(datas);
        this.type = type;
    }
    /**
     * May be null; both click handlers check it before calling.
     */
    OnContactItemClickListener onContactItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.line1IV.setColor(Color.parseColor("#40c4e9"), Color.parseColor("#42c6e5"));
        holder.line2IV.setColor(Color.parseColor("#53dfa4"), Color.parseColor("#44cadb"));
        // Each of getPro, getCity and getCountry below must return non-null for this entry, since
        // getAreaName is called on them directly.
        final LoadAndUnloadAddressEntity.ResultBean.DataBean data = datas.get(position);
        if (type == 0)
            holder.nameTV.setText(StringUtils.appand("发货人:", data.getName()));
        else
            holder.nameTV.setText(StringUtils.appand("收货人:", data.getName()));
        holder.phoneTV.setText(data.getPhone());
        String pro = data.getPro().getAreaName();
        String city = data.getCity().getAreaName();
        String country = data.getCountry().getAreaName();
        holder.addressTV.setText(StringUtils.appand(pro, city, country, data.getAddress()));
// The icon container is hidden on every row, whatever the mode.
holder.iconFL.setVisibility(View.GONE);
        if (delete) {
            holder.deleteFM.setVisibility(View.VISIBLE);
            // The handler captures position and data at bind time; the full refresh after each
            // state change rebinds rows so these stay current.
            holder.deleteFM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onContactItemClickListener != null)
                        onContactItemClickListener.onDeleteClick(position, data);

                }
            });
        } else holder.deleteFM.setVisibility(View.GONE);

        // In delete mode the marker is hidden even for the selected row, but selected is kept, so
        // the marker returns after setDelete(false).
        if (!delete&&selected==position)
            holder.selectedFL.setVisibility(View.VISIBLE);
        else
            holder.selectedFL.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Set before notifying the listener and refreshing, so the old row loses its marker
              // on the redraw; taps still change selection in delete mode.
              selected=position;
                if (onContactItemClickListener != null)
                    onContactItemClickListener.onContactItemClick(position, data);

                notifyDataSetChanged();
            }
        });


    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyDataSetChanged();

    }
    /**
     * The scan does not stop at a match, so the last match wins: ids [a, b, a] with "a" gives
     * selected = 2. No match keeps the old selection, and a null or empty id skips even the
     * refresh.
     */
    public void setSelected(String adrid) {
        if(!TextUtils.isEmpty(adrid)){
            for (int i = 0; i <datas.size() ; i++) {
                if(adrid.equals(datas.get(i).getAdrid()))
                    selected=i;
            }
            notifyDataSetChanged();
        }


    }
    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        this.onContactItemClickListener = onContactItemClickListener;
    }

    public boolean getDelete() {
        return delete;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which applies the matching
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_item_iv_line1)
        LineView line1IV;
        @BindView(R.id.contact_item_iv_icon)
        ImageView icIV;
        @BindView(R.id.contact_item_iv_line2)
        LineView line2IV;
        @BindView(R.id.contact_list_item_icon)
        RelativeLayout iconFL;
        @BindView(R.id.contact_list_fm_delete)
        FrameLayout deleteFM;
        @BindView(R.id.contact_item_tv_name)
        TextView nameTV;
        @BindView(R.id.contact_item_tv_phone)
        TextView phoneTV;
        @BindView(R.id.contact_item_tv_address)
        TextView addressTV;
        @BindView(R.id.contact_list_ll_item)
        LinearLayout itemLL;
        @BindView(R.id.contact_list_fm_selected)
        FrameLayout selectedFL;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive the bound position and the entry shown in that row.
     */
    public interface OnContactItemClickListener {

        void onDeleteClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean data);

        void onContactItemClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean data);
    }

}
