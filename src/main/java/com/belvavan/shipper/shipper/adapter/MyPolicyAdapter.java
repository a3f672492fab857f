/*
 * Lists insurance policies, one row per MyPolicyEntity.ResultBean, showing route, date, insured
 * party, amount and a status label. Two buttons are enabled according to the policy state code "0"
 * to "4". Download and payment taps go to the MyPolicyActivityAble given to the constructor. Row
 * taps go to an optional OnMyPolicyAdapterItemClickListener. Binding and the two button handlers
 * read from the list field, while the row-tap handler reads datas from BaseAdapter.
 */
package com.belvavan.shipper.shipper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.entity.MyPolicyEntity;
import com.belvavan.shipper.shipper.home.service.guarantee.mypolicy.MyPolicyActivityAble;

import java.io.File;
import java.util.List;

public class MyPolicyAdapter extends BaseAdapter<MyPolicyEntity.ResultBean, MyPolicyAdapter.holder> {
    /**
     * Evaluated once at class load as the external storage root plus a separator, so every
     * download targets the same policy.pdf file there.
     */
    private static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 数据列表
     */
    private List<MyPolicyEntity.ResultBean> list;
    /**
     * 点击事件
     */
    OnMyPolicyAdapterItemClickListener onMyPolicyAdapterItemClickListener;

    private LayoutInflater mInflater;

    /**
     * Receives download and payment requests. It must be non-null, because both button handlers
     * call it without a check.
     */
    private MyPolicyActivityAble myPolicyActivityAble;

    /**
     * The list goes both to BaseAdapter and to the list field. Binding reads through list, and the
     * row-tap handler reads through datas.
     */
    public MyPolicyAdapter(Context context, List<MyPolicyEntity.ResultBean> list, MyPolicyActivityAble myPolicyActivityAble) {
        super(list);
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.myPolicyActivityAble = myPolicyActivityAble;

    }
    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_policy, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(holder holder, final int position) {
        // Empty fields clear the view's text.
        if (!TextUtils.isEmpty(list.get(position).getInsured())) {
            holder.tvBeibaoxianren.setText(list.get(position).getInsured());
        } else {
            holder.tvBeibaoxianren.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getDeparture())) {
            // Pipe characters are removed rather than replaced: "A|B" becomes "AB". The
            // destination below is treated the same way.
            holder.tvQishidi.setText(list.get(position).getDeparture().replaceAll("\\|", ""));
        } else {
            holder.tvQishidi.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getDepartureDate())) {
            holder.tvDate.setText(list.get(position).getDepartureDate());
        } else {
            holder.tvDate.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getDestination())) {
            holder.tvMudidi.setText(list.get(position).getDestination().replaceAll("\\|", ""));
        } else {
            holder.tvMudidi.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getInsuranceAmount())) {
            holder.tvMoneyyy.setText(list.get(position).getInsuranceAmount());

        } else {
            holder.tvMoneyyy.setText("");
        }
        // Codes "0" to "4" each pick a status label, and any other code leaves the label
        // unchanged.
        if (list.get(position).getState().equals("0")) {
            holder.tvStart.setText("未支付");
        } else if (list.get(position).getState().equals("1")) {
            holder.tvStart.setText("未出单");
        } else if (list.get(position).getState().equals("2")) {
            holder.tvStart.setText("已出单");
        } else if (list.get(position).getState().equals("3")) {
            holder.tvStart.setText("已过期");
        } else if (list.get(position).getState().equals("4")) {
            holder.tvStart.setText("投保失败");
            // State "4" uses the order-number view for its note instead of a policy number.
            holder.tvDingdanhao.setText("保费已退还至我的钱包");
        }
        // Code "0" enables only the pay button, shown in red. Codes "1" and "4" disable both
        // buttons, shown in grey. Codes "2" and "3" enable only the download button, shown in red.
        // Other codes leave both buttons as last bound.
        if (list.get(position).getState().equals("0")) {
            holder.btnXiazai.setEnabled(false);
            holder.btnQueren.setEnabled(true);
            holder.btnXiazai.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
            holder.btnQueren.setBackgroundResource(R.mipmap.baoxian_baodan_btn_red);
            holder.btnXiazai.setTextColor(Color.parseColor("#b9b9b9"));
            holder.btnQueren.setTextColor(Color.parseColor("#e94b35"));
        } else if (list.get(position).getState().equals("1") || list.get(position).getState().equals("4")) {
            holder.btnXiazai.setEnabled(false);
            holder.btnQueren.setEnabled(false);
            holder.btnXiazai.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
            holder.btnQueren.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
            holder.btnXiazai.setTextColor(Color.parseColor("#b9b9b9"));
            holder.btnQueren.setTextColor(Color.parseColor("#b9b9b9"));
        } else if (list.get(position).getState().equals("2") || list.get(position).getState().equals("3")) {
            holder.btnXiazai.setEnabled(true);
            holder.btnQueren.setEnabled(false);
            holder.btnQueren.setTextColor(Color.parseColor("#b9b9b9"));
            holder.btnXiazai.setTextColor(Color.parseColor("#e94b35"));
            holder.btnXiazai.setBackgroundResource(R.mipmap.baoxian_baodan_btn_red);
            holder.btnQueren.setBackgroundResource(R.mipmap.baoxian_baodan_btn_g);
        }

        // This runs after the state block and leaves the state-4 refund note in place.
        if (!TextUtils.isEmpty(list.get(position).getId()) && !list.get(position).getState().equals("4")) {
            // The policy number is shown only when the id is non-empty. An empty id clears the
            // view, so state "2" with no id shows nothing.
            holder.tvDingdanhao.setText(list.get(position).getPolicyNumber());
        } else if (!list.get(position).getState().equals("4")) {
            holder.tvDingdanhao.setText("");
        }
        // Listeners are replaced on every bind and capture the position as bound. Every download
        // reuses the single policy.pdf path.
        holder.btnXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = list.get(position).getDoc();
                String path = BASE_PATH + "policy.pdf";
                myPolicyActivityAble.downloadFile(url,path);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps are ignored until a listener is set with
                // setOnMyPolicyAdapterItemClickListener.
                if (onMyPolicyAdapterItemClickListener != null) {
                    onMyPolicyAdapterItemClickListener.onMyPolicyAdapterItemClickListener(datas.get(position));
                }
            }
        });
        holder.btnQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The pay button is enabled only for state "0", and a disabled view does not
                  // deliver clicks.
                  myPolicyActivityAble.setzhifu(list.get(position));
            }
        });
    }

    /**
     * Being static, the holder keeps no reference to the adapter. Its views are bound once in the
     * constructor.
     */
    static class holder extends RecyclerView.ViewHolder {
        holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_dingdanhao)
        TextView tvDingdanhao;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_beibaoxianren)
        TextView tvBeibaoxianren;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_qishidi)
        TextView tvQishidi;
        @BindView(R.id.tv_mudidi)
        TextView tvMudidi;
        @BindView(R.id.tv_moneyyy)
        TextView tvMoneyyy;
        @BindView(R.id.btn_xiazai)
        TextView btnXiazai;
        @BindView(R.id.btn_queren)
        TextView btnQueren;

    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    public void setOnMyPolicyAdapterItemClickListener(OnMyPolicyAdapterItemClickListener onMyPolicyAdapterItemClickListener) {
        this.onMyPolicyAdapterItemClickListener = onMyPolicyAdapterItemClickListener;
    }

    //创建item点击接口
    public interface OnMyPolicyAdapterItemClickListener {
        /**
         * Called with the bean of the tapped row.
         */
        void onMyPolicyAdapterItemClickListener(MyPolicyEntity.ResultBean resultBean);
    }
}
