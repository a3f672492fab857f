/*
 * Binds one order record per row of a RecyclerView: onCreateViewHolder inflates the row layout and
 * the ViewHolder's bind fills its fields, then onBindViewHolder writes order number, time,
 * addresses, price, payment type, goods, extras and vehicle into them. The numeric order state
 * picks which of the four action buttons shows and with what label. Because holders are recycled,
 * each bind first hides every button through hideBtns before the state switch shows the right one.
 * Clicks go to two optional listeners: whole-row clicks pass the order id, and button clicks pass
 * the full record.
 */
package com.belvavan.shipper.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.OrderListEntity;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.StartEndView;

import java.util.List;

public class OrderListAdapter extends BaseAdapter<OrderListEntity.ResultBean, OrderListAdapter.ViewHolder> {

    /**
     * Receives row clicks; read when the click happens, so it may be set before or after rows are
     * bound.
     */
    OnOrderItemClickListener onOrderItemClickListener;
    /**
     * Receives the four button clicks; unlike the row listener it is read at bind time, so it has
     * to be set before rows are bound to reach them.
     */
    OnButtonClickListener onButtonClickListener;

    public OrderListAdapter(List<OrderListEntity.ResultBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listeners created below can capture this bind's record.
        final OrderListEntity.ResultBean data = datas.get(position);
        //订单编号
        holder.orderNumTV.setText(data.getOrderNo());
        //创建时间
        holder.createTimeTV.setText(data.getCreate_date());
        //发货地 收货地(多个收货地以;分隔)
        holder.addressSEV.setStart(data.getStartLocal());
        // Only an exact two-part split fills the second end. For example "A;B" shows A and B,
        // "A;B;C" shows A and an empty second end, and "A;" splits to just ["A"] because Java's
        // split drops trailing empty strings.
        if (!TextUtils.isEmpty(data.getStoplocal())) {
            String[] ends = data.getStoplocal().split(";");
            holder.addressSEV.setEnd1(ends[0]);
            if (ends.length == 2) {
                holder.addressSEV.setEnd2(ends[1]);
            } else {
                holder.addressSEV.setEnd2("");
            }
        } else {
            // An empty stop list must still blank both ends, or a recycled row would keep the
            // previous order's destinations.
            holder.addressSEV.setEnd1("");
            holder.addressSEV.setEnd2("");
        }
        //金额
        if (data.getBidding().equals("0")) {
            holder.moneyTV.setText(StringUtils.appand("￥", StringUtils.formatDisplayMoney(data.getMoney())));
        } else {
            holder.moneyTV.setText(StringUtils.appand("￥", StringUtils.formatDisplayMoney(data.getPrice())));
        }
        //付款方式
        holder.paytypeTV.setText(Constants.PAY_TYPE_MAP.get(data.getPaytype()));
        //装货时间
        holder.loadtimeTV.setText(data.getLoadtime());
        //货物信息
        if (TextUtils.isEmpty(data.getCargocube())) {
            // With no volume the goods line is name/weight吨/transport type; with a volume it
            // becomes name/weight吨/volume方/transport type, the type coming from TRANS_TYPE_MAP
            // keyed by demand.
            holder.goodsInfoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getLoading(), "吨/", Constants.TRANS_TYPE_MAP.get(data.getDemand())));
        } else {
            holder.goodsInfoTV.setText(StringUtils.appand(data.getCargoname(), "/", data.getLoading(), "吨/", data.getCargocube(), "方/", Constants.TRANS_TYPE_MAP.get(data.getDemand())));
        }
        //其他
        String orhter = "";
        // Each flag equal to "1" appends a separator and a label, so the built text always starts
        // with "/".
        if (data.getIfinsurance().equals("1")) { //保险是否需要
            orhter = StringUtils.appand(orhter, "/", "保险");
        }
        if (data.getIfticnet().equals("1")) { //是否需要发票
            orhter = StringUtils.appand(orhter, "/", "发票");
        }
        if (data.getDeposit().equals("1")) { //是否需要保证金
            orhter = StringUtils.appand(orhter, "/", "保证金");
        }
        if (!TextUtils.isEmpty(orhter)) {
            // Cutting from index 1 to the end drops that leading separator, for example "/保险/保证金"
            // becomes "保险/保证金"; when no flag is set the string stays empty and is not cut.
            orhter = StringUtils.sub(orhter, 1, orhter.length());
        }
        holder.ortherTV.setText(orhter);
        //车辆信息
        holder.carInfoTV.setText(StringUtils.appand(data.getCarnumber(), "/", data.getCar_type(), "/", data.getCarlength()));
        //按钮操作
        holder.hideBtns();
        // State is parsed from a string, so a value that is not a number throws
        // NumberFormatException here.
        switch (Integer.valueOf(data.getState())) {
            case 14:
                holder.bigBlueTV.setVisibility(View.VISIBLE);
                holder.bigBlueTV.setEnabled(true);
                holder.bigBlueTV.setText("重要警告");
                break;
            case 13:
                holder.smallWhiteRightTV.setVisibility(View.VISIBLE);
                holder.smallWhiteRightTV.setText("我的评价");
                break;
            case 12:
                holder.smallWhiteRightTV.setVisibility(View.VISIBLE);
                holder.smallWhiteRightTV.setText("我的评价");
                break;
            // States 10 and 11 share the same prompt through the fall-through.
            case 10:
            case 11:
                holder.bigBlueTV.setVisibility(View.VISIBLE);
                holder.bigBlueTV.setText("去评价");
                break;
            case 9:
                holder.bigBlueTV.setVisibility(View.VISIBLE);
                holder.bigBlueTV.setEnabled(true);
                // A pay type of "0" shows a settling message, but the button stays enabled and
                // clickable; otherwise it reads as a pay button.
                if (data.getPaytype().equals("0")) {
                    holder.bigBlueTV.setText("运单费用结算中...");
                } else {
                    holder.bigBlueTV.setText("支 付");
                }
                break;
            case 7:
                break;
            case 6:
                holder.bigBlueTV.setVisibility(View.VISIBLE);
                // State 6 is the only place a button is disabled, which is why hideBtns re-enables
                // bigBlueTV on the next bind.
                holder.bigBlueTV.setEnabled(false);
                holder.bigBlueTV.setText("等待车主装车...");
                break;
            case 5:
                holder.bigBlueTV.setVisibility(View.VISIBLE);
                holder.bigBlueTV.setText("开始装货");
                break;
            case 4:
                // The left button stays hidden even though its text is set, so only the right
                // button is visible in state 4.
                holder.smallWhiteLeftTV.setVisibility(View.GONE);
                holder.smallWhiteRightTV.setVisibility(View.VISIBLE);
                holder.smallWhiteRightTV.setText("撤单详情");
                holder.smallWhiteLeftTV.setText("去评论");
                break;
            case 3:
                holder.bigWhiteTV.setVisibility(View.VISIBLE);
                holder.bigWhiteTV.setText("撤单详情");
                break;
            case 2:
                holder.bigWhiteTV.setVisibility(View.VISIBLE);
                holder.bigWhiteTV.setText("车主申请撤单，点击查看详情");
                break;
        }
        // The row listener is replaced on every bind, so a recycled row always reports the id of
        // its current record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderItemClickListener != null) {
                    onOrderItemClickListener.onOrderItemClick(data.getOid());
                }
            }
        });
        // When no button listener is set, the button views keep any click listeners attached by an
        // earlier bind of this holder.
        if (onButtonClickListener != null) {
            holder.bigBlueTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.onBigBlueButtonClick(data);
                }
            });
            holder.bigWhiteTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.onBigWhiteButtonClick(data);
                }
            });
            holder.smallWhiteLeftTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.onSmallLeftButtonClick(data);
                }
            });
            holder.smallWhiteRightTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClickListener.onSmallRightButtonClick(data);
                }
            });
        }
    }

    public void setOnOrderItemClickListener(OnOrderItemClickListener onOrderItemClickListener) {
        this.onOrderItemClickListener = onOrderItemClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Static, so it holds no adapter reference; ButterKnife.bind fills the annotated fields
     * through the matching ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_tv_num)
        TextView orderNumTV;
        @BindView(R.id.order_item_tv_time)
        TextView createTimeTV;
        @BindView(R.id.order_item_sev_address)
        StartEndView addressSEV;
        @BindView(R.id.order_item_tv_money)
        TextView moneyTV;
        @BindView(R.id.order_item_tv_paytype)
        TextView paytypeTV;
        @BindView(R.id.order_item_loadtime)
        TextView loadtimeTV;
        @BindView(R.id.order_item_tv_orther)
        TextView ortherTV;
        @BindView(R.id.order_item_goods_info)
        TextView goodsInfoTV;
        @BindView(R.id.order_item_car_info)
        TextView carInfoTV;
        @BindView(R.id.order_item_tv_big_blue)
        TextView bigBlueTV;
        @BindView(R.id.order_item_tv_big_white)
        TextView bigWhiteTV;
        @BindView(R.id.order_item_rl_btns)
        RelativeLayout btnsRL;
        @BindView(R.id.order_item_tv_small_white_right)
        TextView smallWhiteRightTV;
        @BindView(R.id.order_item_tv_small_white_left)
        TextView smallWhiteLeftTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Leaves btnsRL itself visible and only hides the four buttons; only bigBlueTV has its
         * enabled state reset, since it is the only button ever disabled.
         */
        public void hideBtns() {
            bigBlueTV.setVisibility(View.GONE);
            bigWhiteTV.setVisibility(View.GONE);
            smallWhiteRightTV.setVisibility(View.GONE);
            smallWhiteLeftTV.setVisibility(View.GONE);
            bigBlueTV.setEnabled(true);
        }
    }

    public interface OnOrderItemClickListener {
        /**
         * Receives the clicked record's oid, not its list position.
         */
        void onOrderItemClick(String orderId);
    }

    /**
     * Each callback gets the whole record, so the handler can look at its state or pay type to
     * decide what the button means.
     */
    public interface OnButtonClickListener {
        void onBigBlueButtonClick(OrderListEntity.ResultBean entity);

        void onBigWhiteButtonClick(OrderListEntity.ResultBean entity);

        void onSmallLeftButtonClick(OrderListEntity.ResultBean entity);

        void onSmallRightButtonClick(OrderListEntity.ResultBean entity);
    }
}
