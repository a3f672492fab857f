/*
 * Confirmation screen shown after an order is created. It displays the order number and car info
 * passed as intent extras, lets the title's right-hand action close the screen, and opens
 * OrderDetailsActivity for the orderId extra when the look button is pressed. It uses no
 * presenter, so createPresenter returns null and doPresenter is empty.
 */
package com.belvavan.shipper.shipper.home.goods.matching;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.basemvp.BasePresenter;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.order.details.OrderDetailsActivity;

public class SingleSuccessActivity extends MainActivity {
    @BindView(R.id.single_success_tv_order_num)
    TextView orderNumTV;
    @BindView(R.id.single_success_tv_info)
    TextView infoTV;
    @BindView(R.id.single_success_btn_look)
    Button lookBTN;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.single_success_title);
        titleView.setTitle("出单成功");
        titleView.setRightText("返回首页");
        // The right-hand title action only finishes this activity; what appears next is whatever
        // lies below it in the back stack.
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Missing or empty extras leave the text views with whatever text the layout gives them.
        String orderNum = getIntent().getStringExtra("orderNum");
        String carInfo = getIntent().getStringExtra("carInfo");
        if (!TextUtils.isEmpty(orderNum)){
            orderNumTV.setText(orderNum);
        }
        if (!TextUtils.isEmpty(carInfo)){
            infoTV.setText(carInfo);
        }
    }

    @Override
    protected void doPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_matching_single_success_ac);
    }

    /**
     * Finishes after starting the details screen, so going back from the details skips this
     * confirmation.
     */
    @OnClick(R.id.single_success_btn_look)
    public void onViewClicked() {
        String orderId = getIntent().getStringExtra("orderId");
        Intent intent = new Intent(SingleSuccessActivity.this, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }
}
