/*
 * Backs the list of payment methods on the cashier screen and tracks which one is selected. The
 * constructor's mode string fixes the rows once: "pay" lists wallet, WeChat, Alipay and bank card,
 * "recharge" the same without the wallet. Each row's checkbox writes its position into a single
 * shared selection index and redraws the list, so at most one row shows as checked, and getPayType
 * turns that index into the chosen PayTypeBean type code.
 */
package com.belvavan.shipper.shipper.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavan.shipper.R;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

    private Context context;
    private List<PayTypeBean> typeList;
    /**
     * Starts at 0, so the first row is preselected: the wallet in "pay" mode, WeChat in "recharge"
     * mode.
     */
    private int checkedPosition = 0;
    private String whichpaytype;


    public PayTypeAdapter(Context context,String whichapy) {
        this.context = context;
        this.whichpaytype=whichapy;
        typeList=new ArrayList<>();
        initData();
    }

    /**
     * Any mode other than "pay" or "recharge" leaves the list empty, so getCount returns 0 and
     * getPayType returns 0.
     */
    private void initData() {
        if (whichpaytype.equals("pay")){
            // Only the wallet row gets a non-empty introduce_id ("0"), which is what makes getView
            // show its introduction text; the other rows pass "" and keep it hidden.
            PayTypeBean type1 = new PayTypeBean(R.mipmap.zhifu_wodeqianbao, "我的钱包", "方便、快捷", 2015,"0");
            PayTypeBean type2 = new PayTypeBean(R.mipmap.chongzhi_weixin, "微信支付", "亿万用户的选择，更快更安全", 2016,"");
            PayTypeBean type3 = new PayTypeBean(R.mipmap.chongzhi_zhifubao, "支付宝支付", "数亿用户都在用，安全可托付", 2017,"");
            PayTypeBean type4 = new PayTypeBean(R.mipmap.zhifu_tonglianzhifu, "银行卡支付", "多家银行，有卡就能付", 2020,"");
            typeList.add(type1);
            typeList.add(type2);
            typeList.add(type3);
            typeList.add(type4);
        }else if (whichpaytype.equals("recharge")){
            PayTypeBean type2 = new PayTypeBean(R.mipmap.chongzhi_weixin, "微信支付", "亿万用户的选择，更快更安全", 2016,"");
            PayTypeBean type3 = new PayTypeBean(R.mipmap.chongzhi_zhifubao, "支付宝支付", "数亿用户都在用，安全可托付", 2017,"");
            PayTypeBean type4 = new PayTypeBean(R.mipmap.zhifu_tonglianzhifu, "银行卡支付", "多家银行，有卡就能付", 2020,"");
            typeList.add(type2);
            typeList.add(type3);
            typeList.add(type4);
        }
    }

    @Override
    public int getCount() {
        return typeList != null ? typeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final PayTypeBean bean = typeList.get(position);
        // Rows are recycled: a fresh view is inflated and its child views cached in a ViewHolder
        // tag once, and later calls reuse the tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cashier_item, null);
            holder = new ViewHolder();
            holder.icIV = (ImageView) convertView.findViewById(R.id.cashier_item_iv_ic);
            holder.typeNameTV = (TextView) convertView.findViewById(R.id.cashier_item_tv_name);
            holder.describeTV = (TextView) convertView.findViewById(R.id.cashier_item_tv_describe);
            holder.tv_intruduce = (TextView) convertView.findViewById(R.id.tv_intruduce);
            holder.checkCB = (CheckBox) convertView.findViewById(R.id.cashier_item_cb_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may still carry the state of
        // the row it showed before.
        if (!TextUtils.isEmpty(bean.getIntroduce_id())){
            holder.tv_intruduce.setVisibility(View.VISIBLE);
        }else {
            holder.tv_intruduce.setVisibility(View.GONE);
        }
        holder.icIV.setImageResource(bean.getIcResourceId());
        holder.typeNameTV.setText(bean.getTypeName());
        holder.describeTV.setText(bean.getDescribe());

        // The listener is reattached on every bind so it captures this call's position, not the
        // one the recycled view was first created for.
        holder.checkCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition = position;
                // Redrawing the whole list lets every visible row re-check its state against the
                // new index, which unchecks the previous choice.
                notifyDataSetChanged();
            }
        });
        if (checkedPosition == position) {
            holder.checkCB.setChecked(true);
        } else {
            holder.checkCB.setChecked(false);
        }
        return convertView;
    }

    /**
     * 获取选中项的支付类型 type_id
     */
    public int getPayType() {
        // Maps the selection to a type code; for example in "recharge" mode with the second row
        // chosen, checkedPosition is 1 and the list holds 2016, 2017, 2020, so 2017 is returned.
        // An index past the end yields 0.
        return typeList != null && checkedPosition < typeList.size() ? typeList.get(checkedPosition).getType_id() : 0;
    }

    private class ViewHolder {
        ImageView icIV;
        TextView typeNameTV;
        TextView describeTV;
        TextView tv_intruduce;
        CheckBox checkCB;
    }
}
