/*
 * Draws a twelve-key numeric pad as a grid and reports taps to one registered listener. Each
 * constructor inflates keyboard_layout into this LinearLayout and gives its GridView a
 * KeyboardAdapter. The adapter builds one cell per entry in its key array and wires each cell's
 * click to the outer onKeyClickListener. setKeyboardClickAble passes the flag to the adapter.
 */
package com.belvavan.shipper.shipper.pay.walletpay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;

public class KeyboardView extends LinearLayout{
    GridView keyboardGV;
    KeyboardAdapter adapter;
    public KeyboardView(Context context) {
        super(context);
        initView(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root places the layout inside this view, so findViewById finds the
     * grid right after.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.keyboard_layout, this);
        keyboardGV = (GridView) findViewById(R.id.password_keyboard_gv);
        adapter = new KeyboardAdapter(context);
        keyboardGV.setAdapter(adapter);
    }

    public void setKeyboardClickAble(boolean clickAble) {
        adapter.setClickAble(clickAble);
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    OnKeyClickListener onKeyClickListener;

    /**
     * position is the cell index from 0 to 11, and key is that cell's label.
     */
    public interface OnKeyClickListener {
        public void onKeyClick(int position, String key);
    }

    private class KeyboardAdapter extends BaseAdapter {
        Context context;
        /**
         * Array order is grid order: 1 to 9, a blank at 9, 0 at 10 and the delete cell at 11. Both
         * 9 and 11 carry the empty label.
         */
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
        boolean clickAble = true;

        public KeyboardAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return keys.length;
        }

        @Override
        public Object getItem(int position) {
            return keys[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * notifyDataSetChanged makes the grid call getView again, so every cell picks up the new
         * enabled state.
         */
        public void setClickAble(boolean clickAble) {
            this.clickAble = clickAble;
            notifyDataSetChanged();
        }

        /**
         * Reuses a recycled cell and its tagged ViewHolder, or else inflates a new one. Label,
         * enabled state, icon and click handler are set on every call, because a recycled cell
         * keeps what an earlier position set.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String key = keys[position];
            ViewHolder holder = null;
            if (key != null) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.keyboard_item, null);
                    holder = new ViewHolder();
                    holder.keyIV = (ImageView) convertView.findViewById(R.id.keyboard_item_iv_key);
                    holder.keyTV = (TextView) convertView.findViewById(R.id.keyboard_item_tv_key);
                    holder.keyRe = (RelativeLayout) convertView.findViewById(R.id.key_Re);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.keyTV.setText(key);
            }
            // Cell 9 is then forced disabled whatever clickAble says. A disabled view does not
            // fire its OnClickListener, so the blank never reports a tap.
            convertView.setEnabled(clickAble);
            holder.keyTV.setEnabled(clickAble);
            //空格
            if (position == 9) {
                convertView.setEnabled(false);
                holder.keyTV.setEnabled(false);
            }
            // Only cell 11 shows the icon and delete background. Other cells hide the icon so a
            // recycled delete cell does not keep it.
            if (position == 11) {
                holder.keyIV.setVisibility(VISIBLE);
                holder.keyRe.setBackgroundResource(R.drawable.selector_key_del);
            } else {
                holder.keyIV.setVisibility(GONE);
            }

            // position and key are captured per cell. The outer listener is read at click time, so
            // one set after drawing still gets clicks.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onKeyClickListener != null) {
                        onKeyClickListener.onKeyClick(position, key);
                    }
                }
            });

            return convertView;
        }

        private class ViewHolder {
            TextView keyTV;
            ImageView keyIV;
            RelativeLayout keyRe;
        }
    }

}
