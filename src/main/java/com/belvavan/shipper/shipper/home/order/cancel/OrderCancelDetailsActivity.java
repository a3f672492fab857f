/*
 * Shows the outcome of a cancel request for one order. init colours the two LineViews and fetches
 * the details for the orderId intent extra; if that request fails, the screen closes. setData then
 * fills the labels from the result. It uses revoke_type to decide which side made the request,
 * state to pick the result text and whether the result row shows, and the reason and remark to
 * build the reason text. Two tappable rows dial either the support line or the phone number from
 * the loaded data.
 */
package com.belvavan.shipper.shipper.home.order.cancel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.OrderCancelDetailsEntity;
import com.belvavan.shipper.shipper.home.order.OrderModel;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;
import com.belvavan.shipper.shipper.view.LineView;

public class OrderCancelDetailsActivity extends MainActivity {

    @BindView(R.id.order_cancel_details_tv_time)
    TextView startTimeTV;
    @BindView(R.id.order_cancel_details_tv_role)
    TextView roleTV;
    @BindView(R.id.order_cancel_details_tv_reason)
    TextView reasonTV;
    @BindView(R.id.order_cancel_details_tv_result_time)
    TextView resultTimeTV;
    @BindView(R.id.order_cancel_details_tv_result)
    TextView resultTV;
    @BindView(R.id.order_cancel_details_ll_service)
    LinearLayout serviceLL;
    @BindView(R.id.order_cancel_details_ll_call_owner)
    LinearLayout callOwnerLL;
    @BindView(R.id.order_cancel_details_ll_second)
    LinearLayout secondLL;
    @BindView(R.id.order_cancel_details_lv_line1)
    LineView line1;
    @BindView(R.id.order_cancel_details_lv_line2)
    LineView line2;

    /**
     * Null until the details request succeeds; setData and the call-owner click both read it.
     */
    OrderCancelDetailsEntity.ResultBean data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_cancel_details_ac);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.order_cancel_details_title);
        titleView.setTitle("撤单详情");
        line1.setColor(Color.parseColor("#53dfa4"), Color.parseColor("#44cadb"));
        line2.setColor(Color.parseColor("#40c4e9"), Color.parseColor("#42c6e5"));
        getOrderCancelDetails();
    }

    private void getOrderCancelDetails() {
        showLoading();
        String orderId = getIntent().getStringExtra("orderId");
        new OrderModel().getCancelOrderDetails(orderId, new MyCallback<OrderCancelDetailsEntity>() {
            @Override
            public void onSuccessed(OrderCancelDetailsEntity result, int id) {
                hideLoading();
                data = result.getResult();
                setData();
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
                finish();
            }
        });
    }
    private void setData() {
        startTimeTV.setText(data.getCreate_date());
        // revoke_type "0" marks the vehicle owner as the requester and the cargo owner as the
        // responder; any other value swaps the two roles in every text.
        if (data.getRevoke_type().equals("0")) {
            roleTV.setText("(车主)提出撤单");
            if (data.getState().equals("2")) {
                // 2已同意,3不同意
                resultTV.setText("货主已同意撤单，需要帮助请联系客服");
            } else if (data.getState().equals("3")) {
                // A state other than "2" or "3" leaves resultTV with its layout text.
                resultTV.setText("货主不同意撤单，需要帮助请联系客服");
            }
        } else {
            roleTV.setText("(货主)提出撤单");
            if (data.getState().equals("2")) {
                resultTV.setText("车主已同意撤单，需要帮助请联系客服");
            } else if (data.getState().equals("3")) {
                resultTV.setText("车主不同意撤单，需要帮助请联系客服");
            }
        }
        // Picks the reason text. "其它" shows the remark alone. An empty reason with remark "B"
        // passes just "B" to StringUtils.appand. Reason "A" with an empty remark passes just "A".
        // Reason "A" with remark "B" passes "A", "," and "B". When both are empty, no branch
        // matches and reasonTV keeps its layout text.
        if (data.getReason().equals("其它")) {
            reasonTV.setText(data.getRemark());
        } else if (TextUtils.isEmpty(data.getReason()) && !TextUtils.isEmpty(data.getRemark())) {
            reasonTV.setText(StringUtils.appand(data.getRemark()));
        } else if (!TextUtils.isEmpty(data.getReason()) && TextUtils.isEmpty(data.getRemark())) {
            reasonTV.setText(StringUtils.appand(data.getReason()));
        } else if (!TextUtils.isEmpty(data.getReason()) && !TextUtils.isEmpty(data.getRemark())) {
            reasonTV.setText(StringUtils.appand(data.getReason(), ",", data.getRemark()));
        }
        // State "1" hides the result row and line1. Any other state, such as "2" or "3", shows
        // them along with the result time. line2 is never changed here.
        if (!data.getState().equals("1")) {
            secondLL.setVisibility(View.VISIBLE);
            resultTimeTV.setText(data.getResultime());
            line1.setVisibility(View.VISIBLE);
        } else {
            secondLL.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.order_cancel_details_ll_service, R.id.order_cancel_details_ll_call_owner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_cancel_details_ll_service:
                // The support number is fixed in code and does not depend on the loaded data.
                PhoneUtils.call(OrderCancelDetailsActivity.this,"4000000000");
                break;
            case R.id.order_cancel_details_ll_call_owner:
                // Dials the phone number from the loaded details.
                PhoneUtils.call(OrderCancelDetailsActivity.this,data.getPhone());
                break;
        }
    }
}
