/*
 * Shows a shipper's bank cards in a RecyclerView, one row per BankResult.ResultBean in the list
 * BaseAdapter holds. For each row, onBindViewHolder masks the card number through NumberUtils,
 * looks the bank name up in the UnionCardUtil table by the number's first six characters, and
 * picks the icon and row background by searching that name for one of five bank names. Clicks on a
 * row go to the listener given to setOnBankListItemClickListener, with that row's card as the
 * argument.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.utils.NumberUtils;
import com.belvavan.shipper.shipper.utils.UnionCardUtil;

import java.util.List;

/**
 * 银行卡列表：每张卡一行（银行图标、名称、打码卡号），点击交给BankOnItemClickListener
 */
public class BanklistAdapter extends BaseAdapter<BankResult.ResultBean, BanklistAdapter.ViewHolder> {

    /**
     * Stays null until setOnBankListItemClickListener is called; clicks are ignored until then.
     */
    BankOnItemClickListener bankOnItemClickListener;

    public BanklistAdapter(List<BankResult.ResultBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener below captures this row's card; each bind sets a new
        // listener, so a recycled row never reports a card it showed before.
        final BankResult.ResultBean bank = datas.get(position);
        holder.tvBankNum.setText(NumberUtils.encryptionBank(bank.getCardnum()));
        //卡号前六位查银行名称
        String name = null;
        // The length check keeps substring from throwing: a null number, or one like "12345" with
        // five characters, skips the lookup and keeps name null.
        if (bank.getCardnum() != null && bank.getCardnum().length() >= 6) {
            name = UnionCardUtil.initData().get(bank.getCardnum().substring(0, 6));
        }
        // Any null or empty lookup result falls back to the generic label, so name is never null
        // below.
        if (TextUtils.isEmpty(name)) {
            name = "通用卡";
        }
        holder.tvBankName.setText(name);
        // The first bank name found wins; every other name, the generic label included, gets the
        // generic icon and background.
        if (name.contains("工商银行")) {
            holder.ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_icbc);
            holder.reBank.setBackgroundResource(R.drawable.linear_bank_icbc);
        } else if (name.contains("建设银行")) {
            holder.ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_ccb);
            holder.reBank.setBackgroundResource(R.drawable.linear_bank_ccb);
        } else if (name.contains("农业银行")) {
            holder.ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_abc);
            holder.reBank.setBackgroundResource(R.drawable.linear_bank_abc);
        } else if (name.contains("中国银行")) {
            holder.ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_boc);
            holder.reBank.setBackgroundResource(R.drawable.linear_bank_boc);
        } else if (name.contains("交通银行")) {
            holder.ivBankIcon.setBackgroundResource(R.mipmap.icon_bank_bcm);
            holder.reBank.setBackgroundResource(R.drawable.linear_bank_bcm);
        } else {
            holder.ivBankIcon.setBackgroundResource(R.mipmap.yinhangka_tongyong);
            holder.reBank.setBackgroundResource(R.drawable.linear_bank_all);
        }
        holder.reBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankOnItemClickListener != null) {
                    bankOnItemClickListener.onMessageListItemClick(bank);
                }
            }
        });
    }

    public void setOnBankListItemClickListener(BankOnItemClickListener bankOnItemClickListener) {
        this.bankOnItemClickListener = bankOnItemClickListener;
    }

    public interface BankOnItemClickListener {
        void onMessageListItemClick(BankResult.ResultBean dataBean);
    }

    /**
     * The four views are found once per holder so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout reBank;
        ImageView ivBankIcon;
        TextView tvBankName;
        TextView tvBankNum;

        public ViewHolder(View itemView) {
            super(itemView);
            reBank = (LinearLayout) itemView.findViewById(R.id.re_bank);
            ivBankIcon = (ImageView) itemView.findViewById(R.id.iv_bank_icon);
            tvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            tvBankNum = (TextView) itemView.findViewById(R.id.tv_bank_num);
        }
    }
}
