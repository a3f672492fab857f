/*
 * Binds a list of bank cards into RecyclerView rows for choosing a withdrawal card. For each card
 * it shows the last four digits, takes the bank name from the first six digits via the
 * UnionCardUtil table, picks a logo by matching that name, and shows a check mark on the card
 * whose number equals the one passed in at construction. Tapping a row only passes that card to
 * the registered listener; the adapter itself never changes which card is checked.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.BankResult;
import com.belvavan.shipper.shipper.utils.UnionCardUtil;

import java.util.List;

/**
 * 提现银行卡列表
 */
public class WithdrawBanklistAdapter extends BaseAdapter<BankResult.ResultBean, WithdrawBanklistAdapter.ViewHolder> {

    /**
     * Compared with each card's full number in onBindViewHolder, so it holds a card number, not a
     * bank name.
     */
    private String checkname;

    public WithdrawBanklistAdapter(List<BankResult.ResultBean> datas, String checkbankname) {
        super(datas);
        checkname = checkbankname;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawbanklist, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BankResult.ResultBean banklist = datas.get(position);
        if (banklist != null) {
            // Card numbers must have at least six characters, since this line and the next cut
            // slices from them; for a 16-digit number this one takes substring(12, 16).
            holder.bank_num.setText("尾号:" + banklist.getCardnum().substring(banklist.getCardnum().length() - 4, banklist.getCardnum().length()));
            String CardNum = banklist.getCardnum().substring(0, 6);
            String name;
            // The first six digits are the lookup key; a missing or empty result falls back to the
            // fixed label below.
            if (!TextUtils.isEmpty(UnionCardUtil.initData().get(CardNum))) {
                name = UnionCardUtil.initData().get(CardNum);
            } else {
                name = "通用卡";
            }
            holder.bank_name.setText(name);
            // An exact string match, so only the card whose number equals checkname gets the
            // visible check mark; setting GONE on the others clears a mark left on a recycled row.
            if (banklist.getCardnum().equals(checkname)) {
                holder.iv_check.setVisibility(View.VISIBLE);
            } else {
                holder.iv_check.setVisibility(View.GONE);
            }
            // The logo is chosen by substring match on the resolved name, tested in this order;
            // any other name, including the fallback label, gets the generic card icon.
            if (name.contains("工商银行")) {
                holder.bank_pic.setBackgroundResource(R.mipmap.icon_bank_icbc);
            } else if (name.contains("建设银行")) {
                holder.bank_pic.setBackgroundResource(R.mipmap.icon_bank_ccb);
            } else if (name.contains("农业银行")) {
                holder.bank_pic.setBackgroundResource(R.mipmap.icon_bank_abc);
            } else if (name.contains("中国银行")) {
                holder.bank_pic.setBackgroundResource(R.mipmap.icon_bank_boc);
            } else if (name.contains("交通银行")) {
                holder.bank_pic.setBackgroundResource(R.mipmap.icon_bank_bcm);
            } else {
                holder.bank_pic.setBackgroundResource(R.mipmap.yinhangka_tongyong);
            }
            holder.re_with_draw_bank_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after the rows are bound
                    // still gets the clicks.
                    if (withdrawBankOnItemCheckClickListener != null) {
                        withdrawBankOnItemCheckClickListener.onBankListItemCheckClick(banklist);
                    }
                }
            });
        }
    }

    WithdrawBankOnItemCheckClickListener withdrawBankOnItemCheckClickListener;

    public void setOnBankListItemClickListener(WithdrawBankOnItemCheckClickListener myWithdrawBankOnItemCheckClickListener) {
        this.withdrawBankOnItemCheckClickListener = myWithdrawBankOnItemCheckClickListener;
    }

    public interface WithdrawBankOnItemCheckClickListener {
        void onBankListItemCheckClick(BankResult.ResultBean bankItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView iv_check;

        @BindView(R.id.bank_pic)
        ImageView bank_pic;

        @BindView(R.id.bank_name)
        TextView bank_name;

        @BindView(R.id.bank_num)
        TextView bank_num;

        @BindView(R.id.re_with_draw_bank_list)
        RelativeLayout re_with_draw_bank_list;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
