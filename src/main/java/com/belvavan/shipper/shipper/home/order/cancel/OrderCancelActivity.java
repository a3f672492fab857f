/*
 * Screen where the user cancels an order. On init it loads the cancel reasons from OrderModel into
 * a CancelReasonAdapter, and only then enables the confirm button; if that request fails, the
 * screen closes. On confirm, cancelOrder checks the chosen reason and the remark. It then sends
 * the user id, the goodsId and orderId intent extras, the reason id and the remark to
 * OrderModel.cancelOrder. A successful cancel returns RESULT_OK to the caller and finishes. The
 * view fields come from the @BindView annotations, and init reads them, so binding must already
 * have happened.
 */
package com.belvavan.shipper.shipper.home.order.cancel;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.CancelReasonAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.CancelReasonEntity;
import com.belvavan.shipper.shipper.home.order.OrderModel;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.InputFilterUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.view.ScrollListView;

public class OrderCancelActivity extends MainActivity {

    @BindView(R.id.order_cancel_slv_reasons)
    ScrollListView reasonsSLV;
    @BindView(R.id.order_cancel_et_remark)
    EditText remarkET;
    @BindView(R.id.order_cancel_btn_sure)
    Button sureBTN;
    /**
     * Null until the reason list arrives; cancelOrder does nothing while it is null.
     */
    CancelReasonAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_cancel_ac);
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
        titleView = (TitleView) findViewById(R.id.order_cancel_title);
        titleView.setTitle("取消订单");
        // Disabled until the reasons load, so the user cannot submit before an adapter exists to
        // hold a choice.
        sureBTN.setEnabled(false);
        // setFilters replaces any filters from the layout, so the remark keeps only the first
        // filter from getEN_CN_NUM_Filter plus a 50-character cap.
        remarkET.setFilters(new InputFilter[]{InputFilterUtils.getEN_CN_NUM_Filter()[0], new InputFilter.LengthFilter(50)});
        getCancelOrderReasons();
    }

    private void getCancelOrderReasons() {
        showLoading();
        new OrderModel().getCancelOrderReasons(new MyCallback<CancelReasonEntity>() {
            @Override
            public void onSuccessed(CancelReasonEntity result, int id) {
                hideLoading();
                // The server's result list becomes the adapter's data, which is where cancelOrder
                // later reads the checked reason from.
                adapter = new CancelReasonAdapter(OrderCancelActivity.this, result.getResult());
                reasonsSLV.setAdapter(adapter);
                sureBTN.setEnabled(true);
            }

            @Override
            public void onFailed(String msg, int id) {
                hideLoading();
                // With no reasons to choose from, the screen closes instead of staying empty.
                finish();
            }
        });
    }

    @OnClick(R.id.order_cancel_btn_sure)
    public void onViewClicked() {
        cancelOrder();
    }

    /**
     * Validation runs in order. With no adapter yet, nothing happens. With no checked reason, the
     * user is asked to pick one. If "其它" is picked with an empty remark, the user is asked to type
     * one. Otherwise the request is sent. For example, picking any other reason with an empty
     * remark still submits, and the remark is sent as an empty string.
     */
    private void cancelOrder() {
        if (adapter != null) {
            if (adapter.getChecked() == null) {
                showMsg("请选择撤单原因");
            } else {
                String reason = remarkET.getText().toString();
                String reasonId = adapter.getChecked().getId();
                if (adapter.getChecked().getName().equals("其它") && TextUtils.isEmpty(reason)) {
                    showMsg("请输入撤单原因");
                } else {
                    // Both ids come from the intent that started this screen; a missing extra is
                    // passed on as null.
                    String orderId = getIntent().getStringExtra("orderId");
                    String goodsId = getIntent().getStringExtra("goodsId");
                    showLoading();
                    new OrderModel().cancelOrder(SpDataUtils.getUserId(OrderCancelActivity.this), goodsId, orderId, reasonId, reason, new MyCallback<BaseEntity>() {
                        @Override
                        public void onSuccessed(BaseEntity result, int id) {
                            hideLoading();
                            setResult();
                        }

                        @Override
                        public void onFailed(String msg, int id) {
                            // On failure only the loading indicator goes away; the screen stays
                            // open and the button stays enabled, so the user can try again.
                            hideLoading();
                        }
                    });
                }

            }

        }
    }

    /**
     * Overload without arguments that reports RESULT_OK and closes; it is reached only after a
     * successful cancel.
     */
    private void setResult() {
        setResult(RESULT_OK);
        finish();
    }
}
