/*
 * Loads an order's detail, asks the server to pay for it, cancels it, and checks the shipper's
 * ID-card state before opening a screen, reporting results to the view interface passed in. The
 * three order requests show the view's loading circle and hand a model the matching Handler. The
 * model replies with what 101 (answered, obj holds the parsed entity) or 102 (failed), and the
 * handler hides the circle. A status of "0" in an answer is treated as success. The Handlers are
 * fields created with the presenter, so they bind to the looper of the constructing thread and
 * their messages run there.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.MyOrderDetail;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.MyOrderDetailModelAble;
import com.belvavan.shipper.model.remote.RevocationOrderModelAble;
import com.belvavan.shipper.model.remote.idcard.CheckIdCardStateModel;
import com.belvavan.shipper.model.remote.idcard.CheckIdCardStateModelAble;
import com.belvavan.shipper.model.remote.mine.MyOrderDetailModel;
import com.belvavan.shipper.model.remote.mine.RevocationOrderModel;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.MyOrderDetailActivityAble;

import org.xutils.common.Callback;

public class MyOrderDetailPresenter {
    private MyOrderDetailActivityAble myOrderDetailActivityAble;
    private MyOrderDetailModelAble myOrderDetailModelAble;
    private RevocationOrderModelAble revocationOrderModelAble;
    private CheckIdCardStateModelAble checkIdCardStateModelAble;

    /**
     * The models are created once here and reused for every later request made through this
     * presenter.
     */
    public MyOrderDetailPresenter(MyOrderDetailActivityAble myOrderDetailActivityAble) {
        this.myOrderDetailActivityAble = myOrderDetailActivityAble;
        myOrderDetailModelAble = new MyOrderDetailModel();
        revocationOrderModelAble = new RevocationOrderModel();
        checkIdCardStateModelAble = new CheckIdCardStateModel();
    }

    /**
     * The answer arrives on retHandler, which fills the view or shows the server's message.
     */
    public void getMyOrderDetail(Context context, String goodsid) {
        myOrderDetailActivityAble.showLoadingCircle();
        myOrderDetailModelAble.getMyOrderDetail(context, goodsid, retHandler);
    }

    /**
     * Uses the same detail model as getMyOrderDetail but answers on payHandler; type is passed to
     * the model unchanged.
     */
    public void getPayMoney(Context context, String goodsid, String type) {
        myOrderDetailActivityAble.showLoadingCircle();
        myOrderDetailModelAble.getPayM(context, goodsid, type, payHandler);
    }

    /**
     * All eight values reach the model as given; the outcome comes back through revocationHandler.
     */
    public void revocationOrder(Context context, String personalid, String personnelType, String vehicleId, String goodsid, String content, String operationType, String state) {
        myOrderDetailActivityAble.showLoadingCircle();
        revocationOrderModelAble.setRemoveCargo(context, personalid, personnelType, vehicleId, goodsid, content, operationType, state, revocationHandler);
    }

    // 101: request answered, 102: request failed
    private Handler retHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // obj is cast without a check, so the model must post a MyOrderDetail with
                    // what 101.
                    MyOrderDetail myOrderDetail  = (MyOrderDetail) msg.obj;
                    // Status "0" fills the screen; any other status shows the server's message
                    // instead. The circle is hidden in both cases.
                    if (myOrderDetail.getStatus().equals("0")){
                    myOrderDetailActivityAble.setEntity(myOrderDetail);
                    }else {
                        myOrderDetailActivityAble.showToast(myOrderDetail.getMessage());
                    }
                    myOrderDetailActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    // On failure the view only gets senErrorEntity so it can show its error state;
                    // no toast is shown here.
                    myOrderDetailActivityAble.hideLoadingCircle();
                    myOrderDetailActivityAble.senErrorEntity();
                    break;
            }
        }
    };


    /**
     * Answers getPayMoney.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    // On status "0" the circle is hidden before startPayIntent, so the next screen
                    // opens without a spinner left behind. The toast asks the user to contact the
                    // vehicle owner promptly.
                    if (sendNoResult.getStatus().equals("0")) {
                        myOrderDetailActivityAble.showToast("请及时与车主联系");
                        myOrderDetailActivityAble.hideLoadingCircle();
                        myOrderDetailActivityAble.startPayIntent();
                    } else {
                        myOrderDetailActivityAble.showToast(sendNoResult.getMessage());
                        myOrderDetailActivityAble.hideLoadingCircle();
                    }
                    break;
                case 102:
                    myOrderDetailActivityAble.showToast("网络不给力，请检查网络设置");
                    myOrderDetailActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };


    /**
     * Answers revocationOrder. On success sendRevocation tells the view after a "cancelled" toast,
     * and the circle is hidden on either status.
     */
    private Handler revocationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    SendNoResult sendNoResult = (SendNoResult) msg.obj;
                    if (sendNoResult.getStatus().equals("0")) {
                        myOrderDetailActivityAble.showToast("撤销成功");
                        myOrderDetailActivityAble.sendRevocation();
                    } else{
                        myOrderDetailActivityAble.showToast(sendNoResult.getMessage());
                    }
                    myOrderDetailActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myOrderDetailActivityAble.showToast("网络不给力，请检查网络设置");
                    myOrderDetailActivityAble.hideLoadingCircle();
                    break;
            }
        }
    };
    /**
     * Uses an xUtils callback rather than a Handler and shows no loading circle. Status "0" opens
     * the no-ID-card dialog; any other status starts the given intent with the given context, so
     * the caller must build that intent in advance. The shipper id comes from SpUtils and the role
     * is fixed to "shipper".
     */
    public void queryIdentityCard(final Context context,final Intent intent){
        String shipperId = SpUtils.getShipperId(context);
        checkIdCardStateModelAble.queryIdentityCard(context, shipperId, "shipper",new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                SendNoResult noResult = new Gson().fromJson(s, SendNoResult.class);
                if (noResult.getStatus().equals("0")) {
                    myOrderDetailActivityAble.showNoIdCardDialog();
                }else {
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network error only shows a toast; the intent is not started.
                myOrderDetailActivityAble.showToast("网络不给力，请检查网络设置");
            }

            // Cancel and finish need no work here.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

}
