/*
 * Supplies a fixed set of payment-method rows to a list widget and marks one of them as chosen.
 * The constructor's boolean sets the row count to 3 when true and 4 when false. getView inflates
 * or recycles an item view through a holder that xUtils injects, and has setResource fill in the
 * icon and texts for that index. It then sets the selection icon by comparing the index with the
 * position field. setPostition only stores a new index, so the mark moves only after the list is
 * redrawn.
 */
package com.belvavan.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.view.mine.MyOrderPayActivityAble;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyOrderPayAdapter  extends BaseAdapter {

    /**
     * Holder of whichever row was bound last; it is reassigned on every getView call and carries
     * no per-row state.
     */
    private ViewHolder viewHolder;
    /**
     * Index of the marked row, starting at 0, so the first row shows as selected before
     * setPostition is ever called; a value outside 0..number-1 leaves every row unmarked.
     */
    private int position=0;
    /**
     * 上下文
     */
    private Context context;

    /**
     * Row count returned by getCount, fixed in the constructor and never changed afterwards.
     */
    int number;
    private MyOrderPayActivityAble myOrderPayActivityAble;
    /**
     * 用于将xml 转化为view
     */
    private LayoutInflater mInflater;

    /**
     * Chooses which of the two tables in setResource is applied: true gives three rows without the
     * icon_pay_mywallet row, false gives four rows with that row first.
     */
    private boolean source;

    /**
     * @param context：activity传过来
     */
    public MyOrderPayAdapter(Context context, MyOrderPayActivityAble myOrderPayActivityAble, boolean source) {
        this.context = context;
        this.myOrderPayActivityAble=myOrderPayActivityAble;
        this.mInflater = LayoutInflater.from(context);
        this.source=source;
        // The count must match the cases in setResource for the chosen table, indices 0-2 when
        // source is true and 0-3 otherwise, or rows would bind with no case.
        if (source==true){
            number=3;
        }else{
            number=4;
        }

    }
    /**
     * Stores the index only; nothing here redraws the list, so the selection icons change on the
     * next bind.
     */
    public void setPostition(int position) {
        this.position = position;
    }


    @Override
    public int getCount() {
        return number;
    }

    @Override
    public Object getItem(int i) {
        // Rows have no backing object, so a click handler can only act on the index, whose meaning
        // follows the order of the cases in setResource.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // The view is inflated with a null parent, the holder is injected once, and the holder is
        // cached in the tag so recycled views skip the lookup.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_myorder_pay, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Content is written before the selection icon on every bind, because a recycled view may
        // still show another row's values.
        setResource(i,viewHolder);
        // Example: after setPostition(2), row 2 gets icon_selectgoods_true and every other row
        // gets icon_selectgoods_false.
        if (position==i){
            viewHolder.txt_myorderpay_select.setBackgroundResource(R.mipmap.icon_selectgoods_true);
        }else{
            viewHolder.txt_myorderpay_select.setBackgroundResource(R.mipmap.icon_selectgoods_false);
        }
        return view;
    }

    /**
     * Writes the icon, title, subtitle and the visibility of the two extra labels for index i; an
     * index with no matching case leaves the recycled view's previous values in place.
     */
    private void setResource(int i,ViewHolder viewHolder) {
        if (source==true){
            switch (i){
                case 0:
                    viewHolder.txt_myorderpay_nor.setVisibility(View.GONE);
                    viewHolder.img_myorderpay_method.setBackgroundResource(R.mipmap.icon_pay_wechat);
                    viewHolder.txt_myorderpay_method.setText("微信支付");
                    viewHolder.txt_myorderpay_paper.setText("亿万用户的选择,更快更安全");
                    viewHolder.txt_myorderpay_tuijian.setVisibility(View.GONE);
                    break;
                case 1:
                    viewHolder.txt_myorderpay_nor.setVisibility(View.GONE);
                    viewHolder.img_myorderpay_method.setBackgroundResource(R.mipmap.icon_pay_treasure);
                    viewHolder.txt_myorderpay_method.setText("支付宝");
                    viewHolder.txt_myorderpay_paper.setText("数亿用户都在用,安全可托付");
                    viewHolder.txt_myorderpay_tuijian.setVisibility(View.GONE);
                    break;
                case  2:
                    viewHolder.img_myorderpay_method.setBackgroundResource(R.mipmap.icon_pay_union);
                    viewHolder.txt_myorderpay_method.setText("银联支付");
                    viewHolder.txt_myorderpay_paper.setText("支持所有用户");
                    viewHolder.txt_myorderpay_tuijian.setVisibility(View.GONE);
                    break;
            }
        }else{
            switch (i){
                // Only this row makes txt_myorderpay_tuijian visible; every other case in both
                // tables sets it to GONE, so recycling cannot carry it onto another row.
                case 0:
                    viewHolder.img_myorderpay_method.setBackgroundResource(R.mipmap.icon_pay_mywallet);
                    viewHolder.txt_myorderpay_method.setText("我的钱包");
                    viewHolder.txt_myorderpay_paper.setText("方便,快捷");
                    viewHolder.txt_myorderpay_tuijian.setVisibility(View.VISIBLE);
                    viewHolder.txt_myorderpay_nor.setVisibility(View.GONE);
                    break;
                case 1:
                    viewHolder.img_myorderpay_method.setBackgroundResource(R.mipmap.icon_pay_wechat);
                    viewHolder.txt_myorderpay_method.setText("微信支付");
                    viewHolder.txt_myorderpay_paper.setText("亿万用户的选择,更快更安全");
                    viewHolder.txt_myorderpay_tuijian.setVisibility(View.GONE);
                    viewHolder.txt_myorderpay_nor.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.img_myorderpay_method.setBackgroundResource(R.mipmap.icon_pay_treasure);
                    viewHolder.txt_myorderpay_method.setText("支付宝");
                    viewHolder.txt_myorderpay_paper.setText("数亿用户都在用,安全可托付");
                    viewHolder.txt_myorderpay_tuijian.setVisibility(View.GONE);
                    viewHolder.txt_myorderpay_nor.setVisibility(View.GONE);
                    break;
                case  3:
                    viewHolder.img_myorderpay_method.setBackgroundResource(R.mipmap.icon_pay_union);
                    viewHolder.txt_myorderpay_method.setText("银联支付");
                    viewHolder.txt_myorderpay_paper.setText("支持所有用户");
                    viewHolder.txt_myorderpay_tuijian.setVisibility(View.GONE);
                    break;
            }

        }

    }

    private class ViewHolder {
        @ViewInject(R.id.img_myorderpay_method)
        private ImageView img_myorderpay_method;
        @ViewInject(R.id.txt_myorderpay_method)
        private TextView txt_myorderpay_method;
        @ViewInject(R.id.txt_myorderpay_paper)
        private TextView txt_myorderpay_paper;
        @ViewInject(R.id.txt_myorderpay_tuijian)
        private TextView txt_myorderpay_tuijian;
        @ViewInject(R.id.txt_myorderpay_nor)
        private TextView txt_myorderpay_nor;
        @ViewInject(R.id.txt_myorderpay_select)
        private TextView txt_myorderpay_select;


    }
}
