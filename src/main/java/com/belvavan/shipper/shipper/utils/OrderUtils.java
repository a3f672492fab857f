/*
 * Routes an order's current state to the next action on the host screen. Some states open another
 * screen for a result; others show a confirmation dialog through MyDialog. checkState stores the
 * order and the listener in fields, because the dialog callbacks and startLoad read them later.
 * The start-loading path runs from a dialog button to startLoad, then to an OrderModel request
 * made with the user id from SpDataUtils, and notifies the listener only when that request
 * succeeds. Results from the screens that were started come back to the host activity under the
 * request codes declared here.
 */
package com.belvavan.shipper.shipper.utils;

import android.content.Intent;

import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.OrderDetailsEntity;
import com.belvavan.shipper.shipper.home.order.OrderModel;
import com.belvavan.shipper.shipper.home.order.cancel.OrderCancelDetailsActivity;
import com.belvavan.shipper.shipper.home.order.evaluate.EvaluateActivity;
import com.belvavan.shipper.shipper.home.order.evaluate.EvaluateSecondActivity;
import com.belvavan.shipper.shipper.home.service.guarantee.edit.InsureActivity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.pay.CashierActivity;
import com.belvavan.shipper.shipper.view.MyDialog;

import java.math.BigDecimal;

/**
 * 操作订单的公共方法
 */

public class OrderUtils<T extends MainActivity> {
    /**
     * Host screen: the Context for every intent and dialog, the launcher of the result screens,
     * and the owner of the loading indicator shown around the request.
     */
    T activity;
    /**
     * Order last passed to checkState; the dialog callbacks and startLoad read its id from here,
     * so checkState must have stored it before any of them runs.
     */
    OrderDetailsEntity.ResultBean.DataBean data;
    /**
     * Request codes passed to startActivityForResult; the host activity receives the matching code
     * with each result.
     */
    private final int PAY_FREIGHT = 169;
    /**
     * Public and static, so code outside this class can compare a returned request code with it
     * without an instance.
     */
    public static final int PAY_INSURANCE = 176;
    private final int EVALUATE = 174;
    private final int ORDER_CANCEL_DETAILS = 169;
    private final int EVALUATE_DETAILS = 175;
    /**
     * Set by checkState and called by startLoad only after the start-loading request succeeds.
     */
    OnOrderStateChangedListener onOrderStateChangedListener;

    public OrderUtils(T activity) {
        this.activity = activity;
    }

    /**
     * 显示操作对话框
     *
     * @param data
     */
    public void checkState(OrderDetailsEntity.ResultBean.DataBean data, OnOrderStateChangedListener onOrderStateChangedListener) {
        // A null order is ignored, which leaves the previously stored order and listener in place.
        if (data == null) return;
        this.data = data;
        this.onOrderStateChangedListener = onOrderStateChangedListener;
        // The state string must be numeric, or Integer.valueOf throws NumberFormatException;
        // states with no case below (1, 6, 7, 8 and others) fall through the switch, and nothing
        // happens.
        int state = Integer.valueOf(data.getState());
        switch (state) {
            case 5://去装货
                // With the insurance flag "1", the payment status decides: "", "0" and "3" offer
                // to buy insurance; "1" and "2" ask to start loading with type "1"; any other
                // status shows nothing. Without the flag, a plain confirmation starts loading with
                // type "0".
                if (data.getIfinsurance().equals("1")) {
                    switch (data.getIfpayinsurance()) {
                        case "":
                            showBuyInsuranceDialog("\u8fd8\u672a\u8d2d\u4e70\u4fdd\u9669\uff0c\u662f\u5426\u8d2d\u4e70\uff1f");
                            break;
                        case "0"://未付款
                            showBuyInsuranceDialog("\u8fd8\u672a\u8d2d\u4e70\u4fdd\u9669\uff0c\u662f\u5426\u8d2d\u4e70\uff1f");
                            return;
                        case "1"://已付款，未生效
                            showBuyInsuranceSuccessDialog("\u4fdd\u9669\u8fd8\u672a\u751f\u6548\uff0c\u662f\u5426\u5f00\u59cb\u88c5\u8d27\uff1f");
                            break;
                        case "2"://保险已生效
                            showBuyInsuranceSuccessDialog("\u60a8\u8d2d\u4e70\u7684\u4fdd\u9669\u5df2\u751f\u6548\uff0c\u662f\u5426\u5f00\u59cb\u88c5\u8d27\uff1f");
                            break;
                        case "3"://保险购买失败
                            showBuyInsuranceDialog("\u60a8\u7684\u4fdd\u9669\u8d2d\u4e70\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u8d2d\u4e70\uff1f");
                            break;
                    }
                } else {
                    showLoadHint();
                }
                break;
            case 9://去付款
                // Pay type "0" only shows a waiting dialog; any other pay type opens the cashier
                // screen with the amount due.
                if (data.getPaytype().equals("0")) {
                    showWaitPayDialog();
                } else {
                    Intent intent = new Intent(activity, CashierActivity.class);
                    double money = 0;
                    // Bidding "0" takes the amount from getMoney, and any other value takes it
                    // from getPrice; both are divided by 100, e.g. "12345" becomes 123.45. A
                    // non-numeric string makes the BigDecimal constructor throw
                    // NumberFormatException.
                    if (data.getBidding().equals("0")){
                        money = new BigDecimal(data.getMoney()).divide(new BigDecimal(100)).doubleValue();
                    }else {
                        money = new BigDecimal(data.getPrice()).divide(new BigDecimal(100)).doubleValue();
                    }
                    intent.putExtra("money",money);
                    intent.putExtra("unionparam", data.getOid());
                    intent.putExtra("type", "2");
                    intent.putExtra("whichPayType", "pay");
                    activity.startActivityForResult(intent, PAY_FREIGHT);
                }
                break;
            case 10://待评价
            case 11://待评价
                // States 10 and 11 share this branch, passing the order id and the czname value to
                // the evaluation screen.
                Intent intent = new Intent(activity, EvaluateActivity.class);
                intent.putExtra("orderId", data.getOid());
                intent.putExtra("name", data.getCzname());
                activity.startActivityForResult(intent, EVALUATE);
                break;
            case 2:
            case 3:
            case 4:
                // States 2, 3 and 4 all open the same details screen with only the order id.
                Intent intent1 = new Intent(activity, OrderCancelDetailsActivity.class);
                intent1.putExtra("orderId", data.getOid());
                activity.startActivityForResult(intent1, ORDER_CANCEL_DETAILS);
                break;
            case 12:
            case 13:
                //评价详情
                Intent intent2 = new Intent(activity, EvaluateSecondActivity.class);
                intent2.putExtra("orderId", data.getOid());
                activity.startActivityForResult(intent2, EVALUATE_DETAILS);
                break;
            case 14://风险单
                showWarningDialog();
                break;
        }
    }

    /**
     * Confirming opens InsureActivity for this order under PAY_INSURANCE; cancelling still starts
     * loading, with type "0".
     */
    private void showBuyInsuranceDialog(String info) {
        new MyDialog(activity)
                .setTitle("\u63d0\u793a")
                .setInfo(info)
                .setAButton(false)
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        Intent intent = new Intent(activity, InsureActivity.class);
                        intent.putExtra("code", "100310000");
                        intent.putExtra("name", "\u5355\u7968\u8d27\u8fd0\u9669");
                        intent.putExtra("orderid", data.getOid());
                        activity.startActivityForResult(intent, PAY_INSURANCE);
                    }
                })
                .setOnCancelTVClickListener(new MyDialog.OnCancelTVClickListener() {
                    @Override
                    public void onCancelClick() {
                        startLoad("0");
                    }
                })
                .show();
    }

    /**
     * Only a confirm listener is set, and it starts loading with type "1"; statuses "1" and "2"
     * both use this dialog and differ only in the message.
     */
    private void showBuyInsuranceSuccessDialog(String info) {
        new MyDialog(activity)
                .setTitle("\u63d0\u793a")
                .setInfo(info)
                .setAButton(false)
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        startLoad("1");
                    }
                })
                .show();
    }

    private void showLoadHint() {
        new MyDialog(activity)
                .setTitle("\u63d0\u793a")
                .setInfo("\u60a8\u786e\u5b9a\u5f00\u59cb\u88c5\u8d27\u5417\uff1f")
                .setAButton(false)
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        startLoad("0");
                    }
                })
                .show();
    }

    /**
     * Sends the start-loading request for the stored order and the current user, with type "0" or
     * "1" depending on which dialog called it. The loading indicator is shown first and hidden in
     * both callbacks, but the listener hears only of success, so a failure produces no
     * notification.
     */
    private void startLoad(String type) {
        activity.showLoading();
        // The user id comes from SpDataUtils, which reads it from preferences only when the cached
        // Constants value is empty.
        new OrderModel().startLoad(SpDataUtils.getUserId(activity), data.getOid(), type, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                activity.hideLoading();
                onOrderStateChangedListener.onStartLoadSuccess();
            }

            @Override
            public void onFailed(String msg, int id) {
                activity.hideLoading();
            }
        });
    }

    /**
     * 等待结算
     */
    private void showWaitPayDialog() {
        // Relabels the confirm button; tapping it dials the customer number through PhoneUtils.
        new MyDialog(activity)
                .setTitle("\u63d0\u793a")
                .setInfo("\u60a8\u7684\u8fd0\u5355\u8d39\u7528\u6211\u4eec\u6b63\u5728\u4e3a\u60a8\u7ed3\u7b97\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85...")
                .setSureText("\u8054\u7cfb\u5ba2\u670d")
                .setAButton(false)
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        PhoneUtils.call(activity, "4000000000");
                    }
                })
                .show();
    }

    /**
     * 风险单警告提示
     */
    private void showWarningDialog() {
        // Same shape as the waiting dialog: a relabeled confirm button that dials through
        // PhoneUtils.
        new MyDialog(activity).setTitle("\u63d0\u793a")
                .setInfo("\u5c0a\u656c\u7684\u7528\u6237\u60a8\u597d\uff0c\u7cfb\u7edf\u68c0\u6d4b\u51fa\u60a8\u7684\u8fd0\u5355\u53ef\u80fd\u5b58\u5728\u95ee\u9898\uff0c\u4e3a\u4e86\u4e0d\u5f71\u54cd\u60a8\u7684\u6b63\u5e38\u4f7f\u7528\uff0c\u8bf7\u5c3d\u5feb\u8054\u7cfb\u6211\u4eec")
                .setAButton(false)
                .setSureText("\u8054\u7cfb\u6211\u4eec")
                .setOnSureTVClickListener(new MyDialog.OnSureTVClickListener() {
                    @Override
                    public void onSureClick() {
                        PhoneUtils.call(activity, "4000000000");
                    }
                })
                .show();
    }


    /**
     * Implemented by the caller of checkState; its single method fires after a successful
     * start-loading request.
     */
    public interface OnOrderStateChangedListener {
        void onStartLoadSuccess();
    }
}
