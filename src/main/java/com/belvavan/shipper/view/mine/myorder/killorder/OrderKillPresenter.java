package com.belvavan.shipper.view.mine.myorder.killorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.KillOrderEntity;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.RevocationOrderModelAble;
import com.belvavan.shipper.model.remote.mine.RevocationOrderModel;
import com.belvavan.shipper.utils.SpUtils;

import org.xutils.common.Callback;

/**
 * Fetches the cancellation record and sends the user's decision. The last parsed record is kept
 * for agree().
 */
public class OrderKillPresenter implements OrderKillPresenterAble {
    OrderKillActivityAble orderKillActivityAble;
    OrderKillModelAble orderKillModelAble;
    RevocationOrderModelAble revocationOrderModelAble;

    public OrderKillPresenter(OrderKillActivityAble orderKillActivityAble) {
        this.orderKillActivityAble = orderKillActivityAble;
        orderKillModelAble =new OrderKillModel();
        revocationOrderModelAble=new RevocationOrderModel();
    }

    /**
     * Null until a query succeeds. agree() reads goodsId and revokeid from it.
     */
    KillOrderEntity entity;
    @Override
    public void queryCancellation(Context context, String goodid, String carId) {
        // If either id is empty, no request is sent and no loading dialog appears.
        if (!TextUtils.isEmpty(goodid)&&!TextUtils.isEmpty(carId)){
            String personelId = SpUtils.getID(context, "personalid");
            orderKillActivityAble.showLoadingCircle();
            orderKillModelAble.queryCancellation(context, personelId, goodid,carId, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Malformed JSON or a missing result is only logged, and the loading dialog is
                    // still hidden below.
                    try {
                        entity = new Gson().fromJson(result,KillOrderEntity.class);
                        checkState(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    orderKillActivityAble.hideLoadingCircle();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    orderKillActivityAble.hideLoadingCircle();
                    orderKillActivityAble.showToast("网络不给力，请检查网络设置");
                   // A failed query closes the screen with RESULT_OK.
                   orderKillActivityAble.setResultFinish();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    orderKillActivityAble.hideLoadingCircle();
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    @Override
    public void checkState(KillOrderEntity entity) {
        // The branch follows the "titlestate" extra. Values other than "10", "5", "0" and "6"
        // leave the views untouched.
        String getOrderSate = orderKillActivityAble.getOrderSate();
        entity.getResult().getState();
        if (!TextUtils.isEmpty(getOrderSate)){
            if (getOrderSate.equals("10")){
                //对方申请撤单中
                orderKillActivityAble.setOrtherKillOrder(entity);
            }else if (getOrderSate.equals("5")){
                //我申请的撤单
                orderKillActivityAble.setMyKillOrder(entity);
            }else if (getOrderSate.equals("0")){
                //撤单失败
                orderKillActivityAble.setKillOrderFailed(entity);
            }else if (getOrderSate.equals("6")){
                //我申请撤单成功
                orderKillActivityAble.setMyKillOrderSeccess(entity);
            }
        }
    }

    @Override
    public void agree(Context context, final String type) {
        orderKillActivityAble.showLoadingCircle();
        // Needs entity from an earlier successful query.
        orderKillModelAble.setState(context, entity.getResult().getGoodsId(), type, entity.getResult().getRevokeid(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SendNoResult sendNoResult =new Gson().fromJson(result,SendNoResult.class);
                orderKillActivityAble.hideLoadingCircle();
                // A refused request shows the server's message. Otherwise any type other than "1"
                // shows the refuse dialog.
                if (!"0".equals(sendNoResult.getStatus())){
                    orderKillActivityAble.showToast(sendNoResult.getMessage());
                } else if (type.equals("1")){
                    orderKillActivityAble.showAgreeDialog();
                }else {
                    orderKillActivityAble.showDisagreeDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                orderKillActivityAble.hideLoadingCircle();
                orderKillActivityAble.showToast("网络不给力，请检查网络设置");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                orderKillActivityAble.hideLoadingCircle();
            }

            @Override
            public void onFinished() {
                // This runs after onSuccess, onError or onCancelled, so the dialog is hidden
                // twice. hideLoadingCircle tolerates that.
                orderKillActivityAble.hideLoadingCircle();
            }
        });
    }

    @Override
    public void onAgreeClick(View view) {
        orderKillActivityAble.showAgreeDialog();
    }

    @Override
    public void onDisagreeClick() {
        orderKillActivityAble.showDisagreeDialog();
    }
}
