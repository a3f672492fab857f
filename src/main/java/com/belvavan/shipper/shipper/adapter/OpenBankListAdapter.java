/*
 * Shows a list of bank names, each with a check box, and tracks a single choice in checkedPosition
 * and checkname. The constructor seeds both from a preselected name. A check box tap updates both
 * and rebinds every row. getPayType returns the name at checkedPosition. Binding first sets each
 * box from the name match and then from checkedPosition, so the position decides what is shown.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;
import com.belvavan.shipper.R;

import java.util.List;

public class OpenBankListAdapter extends RecyclerView.Adapter<OpenBankListAdapter.ViewHolder> {
                private List<String> list;

                /**
                 * Holds the name of the chosen entry. It starts as the preselected name and is
                 * compared with each row's name during binding.
                 */
                private String checkname = "";

                /**
                 * A value of -1 means no choice has been made; getPayType then returns an empty
                 * string.
                 */
                private int checkedPosition = -1;// 缺省为-1

                public OpenBankListAdapter( List<String> list,String checkbankname) {
                                this.list = list;
                                checkname =checkbankname;
                                if (!TextUtils.isEmpty(checkbankname)) {
                                                // lastIndexOf picks the last match: for
                                                // ["A","B","A"] and "A" the choice starts at 2. A
                                                // name not in the list gives -1.
                                                checkedPosition = list.lastIndexOf(checkbankname);
                                }
                }

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_openbaklist, parent, false);
                                return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, final int position) {
                                // Rows with an empty name are skipped entirely, so no text, check
                                // state or listener is set on them.
                                if (!TextUtils.isEmpty(list.get(position))) {
                                                holder.tv_openbanklist_name.setText(list.get(position));
                                                // A preselected name reaches getPayType from the
                                                // constructor, and binding its row sets it again. With
                                                // duplicate names, the last matching row bound wins.
                                                if(checkname.equals(list.get(position))){
                                                                holder.openbanklist_item_check.setChecked(true);
                                                                checkedPosition =position;
                                                }else{
                                                                holder.openbanklist_item_check.setChecked(false);
                                                }


                                                holder.openbanklist_item_check.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                                // Setting both fields keeps the name match and the
                                                                                // position check in agreement on the next bind.
                                                                                checkedPosition = position;
                                                                                checkname = list.get(position);
                                                                                // Rebinding all rows unchecks the previous choice.
                                                                                // Tapping the chosen box again re-checks it on
                                                                                // rebind, so a choice cannot be cleared this way.
                                                                                notifyDataSetChanged();
                                                                }
                                                });

                                                // This is applied last, so it decides the shown
                                                // state of this row.
                                                if (checkedPosition ==position){
                                                                holder.openbanklist_item_check.setChecked(true);
                                                }else{
                                                                holder.openbanklist_item_check.setChecked(false);
                                                }

                                }
                }
                @Override
                public int getItemCount() {
                                return list.size();
                }

                public String getPayType(){
                                // Returns an empty string when nothing is chosen or when the
                                // stored position is not below the list size.
                                if(checkedPosition != -1 && checkedPosition<list.size()){
                                                return list.get(checkedPosition);
                                }else{
                                                return "";
                                }
                }
    /**
     * Holds one bank row. The constructor sizes the row with AutoUtils, then ButterKnife fills the
     * two fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.openbanklist_item_check)
        CheckBox openbanklist_item_check;
        @BindView(R.id.tv_openbanklist_name)
        TextView tv_openbanklist_name;

                                public ViewHolder(View itemView) {
                                                super(itemView);
                                                //初始化AutoSize
                                                AutoUtils.autoSize(itemView);
                                                ButterKnife.bind(this, itemView);


                                }
                }
}
