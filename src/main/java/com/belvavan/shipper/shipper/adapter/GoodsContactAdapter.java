/*
 * Fills a ListView-style list in which position 0 is the shipper's (load) address and the later
 * positions are consignee (unload) addresses. Each row gets an icon, a labelled name, and
 * connecting line colours picked by its position and the list size. When type is 1, one extra
 * footer row either appends a placeholder third address or removes the last one. The adapter works
 * directly on the list reference it was given, changing it with set, add and remove and then
 * refreshing with notifyDataSetChanged. Row, call-icon and delete actions go to an optional
 * OnGoodsContactItemClickListener.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class GoodsContactAdapter extends android.widget.BaseAdapter {
    /**
     * Held by reference, not copied, so every change made here also changes the caller's list.
     * Only getCount and getItem check it for null.
     */
    List<LoadAndUnloadAddressEntity.ResultBean.DataBean> datas;
    Context context;
    /**
     * 1时列表末尾多一行添加/删除地址，3时隐藏电话号码
     */
    int type = 0;
    private int datasCount = 0;

    /**
     * type is compared only with 1 (footer row) and 3 (phone text hidden, call icon on unload
     * rows). Any other value gives plain address rows with no footer.
     */
    public GoodsContactAdapter(Context context, List<LoadAndUnloadAddressEntity.ResultBean.DataBean> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;

    }

    /**
     * Replaces the load address at index 0. A null entity is ignored, and the list must already
     * hold an index 0, otherwise List.set throws.
     */
    public void updateLoadAddress(LoadAndUnloadAddressEntity.ResultBean.DataBean addressEntity) {
        if (addressEntity != null) {
            this.datas.set(0, addressEntity);
            notifyDataSetChanged();
        }
    }

    /**
     * position must be an existing index. Index 0 is also accepted, but that would replace the
     * load address.
     */
    public void updateUnloadAddress(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean addressEntity) {
        if (addressEntity != null) {
            this.datas.set(position, addressEntity);
            notifyDataSetChanged();
        }
    }


    /**
     * Unlike the footer's add action, this appends without checking the current size and does not
     * skip null.
     */
    public void add(LoadAndUnloadAddressEntity.ResultBean.DataBean addressEntity) {
        this.datas.add(addressEntity);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // With type 1 the count is one more than the data size. For example, 2 addresses give a
        // count of 3, and position 2 becomes the footer.
        if (type == 1) {
            return datas == null ? 0 : datas.size() + 1;
        } else {
            return datas == null ? 0 : datas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // The footer position equals datas.size(), so asking for it here makes List.get throw.
        // Only address positions are valid.
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the footer adds or removes an entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the view's tag. Recycled rows reuse the
        // tagged holder, so every visibility and listener set below can carry over unless it is
        // set again.
        if (convertView == null) {
            // With a null parent, the layout_* attributes on the row's root element are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.contact_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every position other than datas.size() is an address row. Position datas.size() is
        // reached only when type is 1 adds the footer.
        if (position != datas.size()) {
            // Both visibilities are reset because a recycled view may last have been the footer.
            holder.addLL.setVisibility(View.GONE);
            holder.contentFM.setVisibility(View.VISIBLE);
            final LoadAndUnloadAddressEntity.ResultBean.DataBean data = datas.get(position);
            if (data == null) {
                return null;
            }
            // This default gradient is set before branching. The position 2 branch sets no line2
            // colour, so that row keeps this value.
            holder.line2V.setColor(Color.parseColor("#53dfa4"), Color.parseColor("#44cadb"));
            // The first stop has nothing above it, so the upper line is hidden and only the lower
            // connector is shown.
            if (position == 0) {
                //发货人
                holder.iconIV.setBackgroundResource(R.mipmap.fabubianji_dizhi_zhuang);
                holder.nameTV.setText(StringUtils.appand("发货人：", data.getName()));
                holder.line1V.setVisibility(View.INVISIBLE);
                holder.line2V.setVisibility(View.VISIBLE);
                holder.line2V.setColor(Color.parseColor("#53dfa4"), Color.parseColor("#44cadb"));
                if (type == 3) {
                    holder.phoneTV.setVisibility(View.GONE);
                    holder.phoneIV.setVisibility(View.GONE);
                }
            } else {
                //收货人
                holder.iconIV.setBackgroundResource(R.mipmap.fabubianji_dizhi_xie);
                holder.nameTV.setText(StringUtils.appand("收货人：", data.getName()));
                // The line layout depends on how many addresses exist. With 3 entries, row 1 is
                // the middle stop and shows both lines. With 2 entries, row 1 is the last stop, so
                // its lower line is hidden. Row 2 exists only with 3 or more entries and is always
                // drawn as the last stop.
                if (position == 1 && datas.size() == 3) {
                    holder.line1V.setVisibility(View.VISIBLE);
                    holder.line2V.setVisibility(View.VISIBLE);
                    holder.line1V.setColor(Color.parseColor("#40c4e9"), Color.parseColor("#42c6e5"));
                    holder.line2V.setColor(Color.parseColor("#42c6e5"), Color.parseColor("#42c6e5"));

                } else if (position == 1 && datas.size() == 2) {
                    holder.line1V.setVisibility(View.VISIBLE);
                    holder.line2V.setVisibility(View.INVISIBLE);
                    holder.line1V.setColor(Color.parseColor("#40c4e9"), Color.parseColor("#42c6e5"));
                    holder.line2V.setColor(Color.parseColor("#53dfa4"), Color.parseColor("#44cadb"));
                } else if (position == 2) {
                    holder.line1V.setVisibility(View.VISIBLE);
                    holder.line2V.setVisibility(View.INVISIBLE);
                    holder.line1V.setColor(Color.parseColor("#42c6e5"), Color.parseColor("#42c6e5"));
                }
            }
            // For type 3, phone text is hidden on every row. The call icon is hidden on the
            // shipper row but shown again on each unload row, where it passes that row's phone to
            // onCall.
            if (type == 3) {
                holder.phoneTV.setVisibility(View.GONE);
                holder.phoneIV.setVisibility(View.GONE);
                if (position!=0){
                    final LoadAndUnloadAddressEntity.ResultBean.DataBean finalData1 = data;
                    holder.phoneIV.setVisibility(View.VISIBLE);

                    holder.phoneIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onGoodsContactItemClickListener != null) {
                                onGoodsContactItemClickListener.onCall(finalData1.getPhone());
                            }
                        }

                    });

                }
            }
            // An empty adrid is treated as having no saved address, so phone and address are
            // cleared rather than left showing a recycled row's text.
            if (!TextUtils.isEmpty(data.getAdrid())) {
                holder.phoneTV.setText(data.getPhone());
                // When a province is present, its name, the city's name, the district's name (or
                // "" if there is no country object) and the detail address go to
                // StringUtils.appand in that order. The city is read without a null check.
                if (data.getPro() != null) {
                    String pName = data.getPro().getAreaName();
                    String cName = data.getCity().getAreaName();
                    String aName = "";
                    if (data.getCountry() != null) {
                        aName = data.getCountry().getAreaName();
                    }
                    holder.addressTV.setText(StringUtils.appand(pName, cName, aName, data.getAddress()));
                } else {
                    holder.addressTV.setText(data.getAddress());
                }
            } else {
                holder.phoneTV.setText("");
                holder.addressTV.setText("");
            }
            // The delete frame is always hidden on address rows. Removal goes only through the
            // footer.
            holder.deleteFM.setVisibility(View.GONE);
            final LoadAndUnloadAddressEntity.ResultBean.DataBean finalData = data;
            // Clicking position 0 reports onLoadAddressClick and any other row reports
            // onUnloadAddressClick, each with the entry bound at that time. After
            // updateLoadAddress or updateUnloadAddress, the refresh rebinds, so the listener gets
            // the new entry.
            holder.itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoodsContactItemClickListener != null) {
                        if (position == 0) {
                            onGoodsContactItemClickListener.onLoadAddressClick(position, finalData);
                        } else {
                            onGoodsContactItemClickListener.onUnloadAddressClick(position, finalData);
                        }
                    }
                }
            });

        } else {
            // Footer row. Its action depends on the list size, and sizes other than 2 or 3 set
            // neither text, icon nor listener.
            holder.addLL.setVisibility(View.VISIBLE);
            holder.contentFM.setVisibility(View.GONE);
            //添加
            if (datas.size() == 2) {
                // While the single unload address still has an empty adrid, the footer is hidden,
                // so a second unload slot cannot be added until the first one is filled.
                if (TextUtils.isEmpty(datas.get(1).getAdrid())) {
                    holder.addLL.setVisibility(View.GONE);
                    return convertView;
                }
                holder.addIV.setBackgroundResource(R.mipmap.zhuanxian_tianjiaxin);
                holder.addLL.setVisibility(View.VISIBLE);
                holder.addTV.setText("增加新地址");
                holder.addLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending the placeholder takes the list from 2 to 3 entries. The
                        // refresh then redraws this footer as the delete action and re-colours
                        // rows 1 and 2.
                        datas.add(new LoadAndUnloadAddressEntity.ResultBean.DataBean("点击添加卸货信息", "", ""));
                        GoodsContactAdapter.this.notifyDataSetChanged();
                    }
                });

            } else if (datas.size() == 3) {
                holder.addIV.setBackgroundResource(R.mipmap.zhuanxian_shanchu);
                holder.addLL.setVisibility(View.VISIBLE);
                holder.addTV.setText("删除地址");
                holder.addLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the last entry takes the list from 3 back to 2, and the refresh
                        // redraws the footer as the add action. onDeleteClick fires after the list
                        // has already shrunk.
                        datas.remove(datas.size() - 1);
                        GoodsContactAdapter.this.notifyDataSetChanged();
                        if (onGoodsContactItemClickListener != null) {
                            onGoodsContactItemClickListener.onDeleteClick();
                        }
                    }
                });
            }

        }
        return convertView;
    }

    /**
     * The fields stay package-private so that GoodsContactAdapter$ViewHolder_ViewBinding, in the
     * same package, can assign them during ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.contact_item_iv_line1)
        LineView line1V;
        @BindView(R.id.contact_item_iv_line2)
        LineView line2V;
        @BindView(R.id.contact_item_iv_icon)
        ImageView iconIV;
        @BindView(R.id.contact_list_item_icon)
        RelativeLayout iconRL;
        @BindView(R.id.contact_item_tv_name)
        TextView nameTV;
        @BindView(R.id.contact_item_tv_phone)
        TextView phoneTV;
        @BindView(R.id.contact_item_tv_address)
        TextView addressTV;
        @BindView(R.id.contact_list_ll_item)
        LinearLayout itemLL;
        @BindView(R.id.contact_list_fm_delete)
        FrameLayout deleteFM;
        @BindView(R.id.contact_item_ll_add)
        LinearLayout addLL;
        @BindView(R.id.contact_item_fm_content)
        FrameLayout contentFM;
        @BindView(R.id.contact_item_tv_add)
        TextView addTV;
        @BindView(R.id.contact_item_iv_add)
        ImageView addIV;
        @BindView(R.id.contact_item_iv_phone)
        ImageView phoneIV;
        @BindView(R.id.contact_item_fl_phone)
        FrameLayout phoneFL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * This is null until set. Each call site checks it, so clicks other than the footer's add and
     * delete do nothing without a listener.
     */
    OnGoodsContactItemClickListener onGoodsContactItemClickListener;

    public void setOnGoodsContactItemClickListener(OnGoodsContactItemClickListener onGoodsContactItemClickListener) {
        this.onGoodsContactItemClickListener = onGoodsContactItemClickListener;
    }

    public interface OnGoodsContactItemClickListener {
        /**
         * 加载装货地址
         */
        void onLoadAddressClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean dataBean);

        /**
         * 加载卸货地址
         */
        void onUnloadAddressClick(int position, LoadAndUnloadAddressEntity.ResultBean.DataBean dataBean);

        /**
         * 删除地址
         */
        void onDeleteClick();

        /**
         * 打电话
         *
         * @param phone
         */
        void onCall(String phone);
    }
}
