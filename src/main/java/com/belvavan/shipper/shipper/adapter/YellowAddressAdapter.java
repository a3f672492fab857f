/*
 * Backs an editable list of contact addresses, each holding its own list of phone numbers, with
 * one trailing row that adds a new address. getView binds each address row and gives it a fresh
 * YellowAddressTelAdapter that binds that address's phones into a nested ScrollListView. Text
 * typed by the user flows back into addressList through text watchers. Touch handlers record the
 * field being edited: index for an address, or telPosition plus telIndex for a phone. Touching one
 * kind of field resets the other's marker to -1. getJsonAddress later validates the edited list,
 * drops blank phones and serializes it with Gson.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.YellowAddress;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.LimitEditText;
import com.belvavan.shipper.shipper.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄页详情页面地址Adapter
 */

public class YellowAddressAdapter extends BaseAdapter {
    Context context;
    /**
     * May be null until the add row is first tapped; it is kept by reference, so all edits change
     * the caller's list.
     */
    List<YellowAddress> addressList;
    /**
     * Position of the address whose text field was last touched, or -1 when no address is being
     * edited; AddressTextWatcher writes only into this entry.
     */
    int index = -1;
    /**
     * Position of the phone being edited within its address, or -1; it is valid only together with
     * telPosition.
     */
    int telIndex = -1;
    /**
     * Position in addressList of the address that owns the phone at telIndex.
     */
    int telPosition = -1;
    /**
     * One watcher shared by every address row; it is created lazily in getView and moved between
     * rows as focus changes.
     */
    AddressTextWatcher watcher = null;

    public YellowAddressAdapter(Context context, List<YellowAddress> addressList) {
        this.context = context;
        this.addressList = addressList;
    }

    @Override
    public int getCount() {
        // Adds one row for the add button, so a null or empty list still shows that single row.
        return addressList != null ? addressList.size() + 1 : 1;
    }

    @Override
    public Object getItem(int i) {
        return addressList != null ? addressList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The last position (getCount() - 1 == addressList.size()) is the add row; every other
     * position is bound to the address at the same index.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.yellow_page_address_item, null);
            holder.yellow_address_item_rl_bg = (RelativeLayout) view.findViewById(R.id.yellow_address_item_rl_bg);
            holder.yellow_address_item_ll_bg = (LinearLayout) view.findViewById(R.id.yellow_address_item_ll_bg);
            holder.yellow_address_item_et_address = (LimitEditText) view.findViewById(R.id.yellow_address_item_et_address);
            holder.yellow_address_item_slv_tels = (ScrollListView) view.findViewById(R.id.yellow_address_item_slv_tels);
            holder.yellow_address_item_tv_delete = (TextView) view.findViewById(R.id.yellow_address_item_tv_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (watcher == null) {
            watcher = new AddressTextWatcher();
        }
        //地址输入框监听输入
        holder.yellow_address_item_et_address.removeTextChangedListener(watcher);
        // Touching an address field makes it the edited row and sets telIndex to -1 so phone
        // watchers stop writing. Returning false lets the EditText still take focus and place the
        // cursor.
        holder.yellow_address_item_et_address.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                index = i;
                telIndex = -1;
                EditText editText = (EditText) view;
                editText.addTextChangedListener(watcher);
                return false;
            }
        });
        // Recycled views may still hold focus or the watcher from another position. So focus is
        // cleared, and only the row matching index regains focus and the watcher. Because the
        // watcher is attached before setText below, rebinding the active row writes its own text
        // back into the same entry and never into another one.
        holder.yellow_address_item_et_address.clearFocus();
        if (index != -1 && index == i) {
            //如果是此条目
            holder.yellow_address_item_et_address.requestFocus();
            holder.yellow_address_item_et_address.addTextChangedListener(watcher);
        } else {
            holder.yellow_address_item_et_address.removeTextChangedListener(watcher);
        }
        //联系电话适配器
        final ViewHolder finalHolder = holder;
        // A new phone adapter is built on every bind, tied to address i and to this adapter so
        // that phone add/delete can refresh the outer list.
        final YellowAddressTelAdapter addressTelAdapter = new YellowAddressTelAdapter(i, this);
        if (i == getCount() - 1) {
            holder.yellow_address_item_ll_bg.setVisibility(View.VISIBLE);
            holder.yellow_address_item_rl_bg.setVisibility(View.GONE);
            holder.yellow_address_item_ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addressList == null) {
                        addressList = new ArrayList<YellowAddress>();
                    }
                    // Caps the list at three addresses. Each new address starts with one empty
                    // phone so a phone field shows at once. With 3 addresses, getCount is 4, and
                    // tapping row 3 only shows the toast.
                    if (addressList.size() < 3) {
                        YellowAddress address = new YellowAddress();
                        List<String> tels = new ArrayList<String>();
                        tels.add("");
                        address.setPhones(tels);
                        addressList.add(address);
                        finalHolder.yellow_address_item_slv_tels.setAdapter(addressTelAdapter);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "最多添加三组联系地址", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            holder.yellow_address_item_ll_bg.setVisibility(View.GONE);
            holder.yellow_address_item_rl_bg.setVisibility(View.VISIBLE);
            // Recycled rows must be overwritten, so an address with no text gets "" rather than
            // keeping the previous row's text.
            if (!TextUtils.isEmpty(addressList.get(i).getAddress()) && i != getCount() - 1) {
                holder.yellow_address_item_et_address.setText(addressList.get(i).getAddress());
            } else {
                holder.yellow_address_item_et_address.setText("");
            }
            // Puts the cursor after the last character of the bound text.
            holder.yellow_address_item_et_address.setSelection(holder.yellow_address_item_et_address.getText().length());
            holder.yellow_address_item_slv_tels.setAdapter(addressTelAdapter);
        }

        holder.yellow_address_item_tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add row has i == addressList.size(), so the check makes delete do nothing
                // there. After removal the later rows shift up; for example, deleting row 0 of 2
                // moves row 1 to 0. index is reset so the address watcher does not write into the
                // shifted entry.
                if (i < addressList.size()) {
                    addressList.remove(i);
                    index = -1;
                    notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    public List<YellowAddress> getAddressList() {
        return addressList;
    }

    /**
     * 检查数据
     */
    public String getJsonAddress() {
        // An empty string is returned both when there is nothing to send and when any check fails,
        // so callers can only tell success by a non-empty result. Each address is checked in
        // order: its text is non-empty, then it has at least one non-empty phone, then every
        // non-blank phone is checked with PhoneUtils.isPhoneNumber. The first failure shows a
        // toast and stops.
        String s = "";
        if (addressList != null && addressList.size() != 0) {
            for (int i = 0; i < addressList.size(); i++) {
                String address = addressList.get(i).getAddress();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(context, "请检查联系地址是否填写完全", Toast.LENGTH_SHORT).show();
                    return s;
                }
                if (!checkTels(i)) {
                    Toast.makeText(context, "每组地址至少添加一个联系电话", Toast.LENGTH_SHORT).show();
                    return s;
                }
                // Blank phones are removed in place, and j is decremented so the element that
                // shifts down is checked next. For example, ["", "123"] removes index 0, and j
                // goes back to 0 to check "123". Blanks already removed from earlier addresses
                // stay removed even if a later address fails.
                for (int j = 0; j < addressList.get(i).getPhones().size(); j++) {
                    String tel = addressList.get(i).getPhones().get(j);
                    if (TextUtils.isEmpty(tel)) {
                        addressList.get(i).getPhones().remove(j);
                        j--;
                    } else {
                        if (!PhoneUtils.isPhoneNumber(tel)) {
                            Toast.makeText(context, "请检查联系电话格式是否全部正确", Toast.LENGTH_SHORT).show();
                            return s;
                        }
                    }
                }
            }
            Gson gson = new Gson();
            // The JSON holds the whole list as it now stands, with blank phones already stripped.
            s = gson.toJson(addressList);
            return s;
        }
        return s;
    }

    /**
     * 验证联系电话是否添加
     */
    private boolean checkTels(int position) {
        // Returns true as soon as any phone is non-empty. A null or empty phone list gives false.
        // For example, ["", "", "123"] goes false, false, true and ends true.
        boolean is = false;
        if (addressList.get(position).getPhones() == null) {
            return is;
        }
        for (int i = 0; i < addressList.get(position).getPhones().size(); i++) {
            String tel = addressList.get(position).getPhones().get(i);
            if (!is) {
                if (TextUtils.isEmpty(tel)) {
                    is = false;
                    continue;
                } else {
                    is = true;
                    continue;
                }
            } else {
                is = true;
            }
        }
        return is;
    }

    /**
     * Caches the row's child views in the view tag so recycled rows skip findViewById.
     */
    private class ViewHolder {
        RelativeLayout yellow_address_item_rl_bg;
        LinearLayout yellow_address_item_ll_bg;
        TextView yellow_address_item_tv_delete;
        LimitEditText yellow_address_item_et_address;
        ScrollListView yellow_address_item_slv_tels;
    }

    /**
     * 地址联系电话适配器
     */
    private class YellowAddressTelAdapter extends BaseAdapter {
        /**
         * Index in addressList of the address whose phones this adapter shows.
         */
        private int position;
        /**
         * Outer adapter, refreshed when a phone is added or removed so the nested list's row
         * changes size.
         */
        YellowAddressAdapter adapter;

        public YellowAddressTelAdapter(int position, YellowAddressAdapter adapter) {
            this.position = position;
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            // A null phone list shows no rows.
            return addressList.get(position).getPhones() != null ?
                    addressList.get(position).getPhones().size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return addressList.get(position).getPhones() != null ?
                    addressList.get(position).getPhones().get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inside this inner class, watcher means its own TelsTextWatcher field, not the outer
         * AddressTextWatcher.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.yellow_page_address_tel_item, null);
                holder.yellow_address_tel_item_et = (EditText) view.findViewById(R.id.yellow_address_tel_item_et);
                holder.yellow_address_tel_item_iv = (ImageView) view.findViewById(R.id.yellow_address_tel_item_iv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Touching a phone field records which phone of which address is being edited, and
            // sets index to -1 so the address watcher stops writing. The watcher is removed before
            // being added so it is never registered twice on the same field. It runs only after
            // getView has created the watcher below.
            holder.yellow_address_tel_item_et.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    telIndex = i;
                    telPosition = position;
                    index = -1;
                    EditText editText = (EditText) view;
                    editText.removeTextChangedListener(watcher);
                    editText.addTextChangedListener(watcher);
                    return false;
                }
            });
            if (watcher == null) {
                watcher = new TelsTextWatcher();
            }
            holder.yellow_address_tel_item_et.clearFocus();
            // Only the field matching both telIndex and this adapter's address gets focus and the
            // watcher. Other recycled fields lose it, so setText below does not overwrite the
            // edited phone.
            if (telIndex != -1 && telIndex == i && telPosition == position) {
                holder.yellow_address_tel_item_et.requestFocus();
                holder.yellow_address_tel_item_et.addTextChangedListener(watcher);
            } else {
                holder.yellow_address_tel_item_et.removeTextChangedListener(watcher);
            }

            if (!TextUtils.isEmpty(addressList.get(position).getPhones().get(i))) {
                holder.yellow_address_tel_item_et.setText(addressList.get(position).getPhones().get(i));
            } else {
                holder.yellow_address_tel_item_et.setText("");
            }
            holder.yellow_address_tel_item_et.setSelection(holder.yellow_address_tel_item_et.getText().length());
            // The last phone row shows the add icon and the others show the delete icon. With 2
            // phones, row 0 shows delete and row 1 shows add.
            if (i == getCount() - 1) {
                holder.yellow_address_tel_item_iv.setImageResource(R.mipmap.zhuanxian_tianjia);
            } else {
                holder.yellow_address_tel_item_iv.setImageResource(R.mipmap.shanchu_huangye);
            }
            holder.yellow_address_tel_item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same icon either appends an empty phone (last row) or removes phone i.
                    // Both adapters are then refreshed so the nested list grows or shrinks.
                    if (i == getCount() - 1) {
                        //添加
                        addressList.get(position).getPhones().add("");
                    } else {
                        //删除
                        addressList.get(position).getPhones().remove(i);
                    }
                    adapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        private class ViewHolder {
            EditText yellow_address_tel_item_et;
            ImageView yellow_address_tel_item_iv;
        }

        /**
         * 电话文本改变监听
         */
        private TelsTextWatcher watcher;

        /**
         * Writes the trimmed text into the phone at telIndex of this adapter's address. This
         * happens only when telPosition matches this adapter and both indices are still in range,
         * for example after a phone or address was removed.
         */
        private class TelsTextWatcher implements TextWatcher {
            private int mPosition;

            public void updatePosition(int position) {
                mPosition = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (position != -1 && position < addressList.size() && telPosition == position
                        && telIndex != -1 && telIndex < addressList.get(position).getPhones().size()) {
                    addressList.get(position).getPhones().set(telIndex, s.toString().trim());
                }
            }
        }
    }

    /**
     * 地址文本改变监听
     */
    private class AddressTextWatcher implements TextWatcher {
        private int mPosition;

        public void updatePosition(int position) {
            mPosition = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        /**
         * Unlike phones, the address text is stored untrimmed. Writing is skipped when no address
         * is active or index has gone past the end of the list.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (index != -1 && index < addressList.size()) {
                addressList.get(index).setAddress(s.toString());
            }
        }
    }
}
