/*
 * Drives the yellow-pages screen. Listing pages are fetched through YellowPagesModel, which
 * answers on setHandler, and the user's listing state through an xUtils CommonCallback. The state
 * string is cached in the state field, and checkSate reads it to choose which screen to open, so
 * it reflects only the most recent getState reply. Each request shows the view's loading circle
 * first, and each handled reply hides it again.
 */
package com.belvavan.shipper.presenter.mine.yellowpages;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.entity.YellowPageStateEntity;
import com.belvavan.shipper.entity.YellowPages;
import com.belvavan.shipper.model.remote.mine.yellowpages.YellowPagesModel;
import com.belvavan.shipper.model.remote.mine.yellowpages.YellowPagesModelAble;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.mine.yellowpages.YellowPagesActivityAble;

import org.xutils.common.Callback;

public class YellowPagesPresenter {
    private Context context;
    private YellowPagesActivityAble yellowPagesActivityAble;
    private YellowPagesModelAble yellowPagesModelAble;
    /**
     * Last listing state known from the server, "0" until a getState reply carries a result;
     * checkSate maps "4", "1" and "3" to their screens and anything else, including "0", to the
     * editor.
     */
    String state="0";


    public YellowPagesPresenter(YellowPagesActivityAble activityAble, Context context) {
        this.context = context;
        this.yellowPagesActivityAble = activityAble;

        yellowPagesModelAble = new YellowPagesModel();
    }

    /**
     * The filter and paging values are passed to the model unchanged; the page arrives later on
     * setHandler as message 101, 102 or 111.
     */
    public void getIds(String personalType, String personid, String originCode, String destinationCode, String goodsType, String pageCount, String pageNo) {
        yellowPagesActivityAble.showLoadingCircle();
        yellowPagesModelAble.getId(context,personalType,personid,originCode,destinationCode,goodsType,pageCount,pageNo,setHandler);
    }
    /**
     * Works only from the cached state, so it should follow a getState reply; for example, state
     * "3" shows the offline view and state "2" opens the editor.
     */
    public void checkSate(){
        if(state.equals("4")){
            yellowPagesActivityAble.showUnderReview();
        }else if(state.equals("1")){
            yellowPagesActivityAble.showReviewFailed();
        }else if(state.equals("3")){
            yellowPagesActivityAble.showOffline();
        }else{
            yellowPagesActivityAble.startYellowPageEdit();
        }
    }
    /**
     * The personal id is read from SpUtils under "personalid". flag 1 toasts a message for states
     * "4" and "2" after a submission, flag 2 runs checkSate on the fresh state, and any other flag
     * only refreshes state and the view.
     */
    public void getState(Context context,int flag){
        yellowPagesActivityAble.showLoadingCircle();
        yellowPagesModelAble.getState(context, SpUtils.getID(context,"personalid"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                YellowPageStateEntity entity = new Gson().fromJson(result,YellowPageStateEntity.class);
                // The result block updates state and the view whenever it is present, even when
                // the status is not "0".
                if (entity.getResult() != null) {
                    state = entity.getResult().getState();
                    yellowPagesActivityAble.getState(state);
                }
                // Only status "0" counts as success; any other status shows the server's own
                // message instead.
                if(entity.getStatus().equals("0")) {
                    state = entity.getResult().getState();
                    if(flag==1&&state.equals("4")){
                        yellowPagesActivityAble.showToast("已成功提交审核，请耐心等待");
                    }else if(flag==1&&state.equals("2")){
                        yellowPagesActivityAble.showToast("您的信息发布成功");
                    }
                    if (flag == 2) {
                        checkSate();
                    }
                }else {
                    yellowPagesActivityAble.showToast(entity.getMessage());
                }
                yellowPagesActivityAble.hideLoadingCircle();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                yellowPagesActivityAble.hideLoadingCircle();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                cex.printStackTrace();
                yellowPagesActivityAble.hideLoadingCircle();
            }

            @Override
            public void onFinished() {
                // Also runs after onSuccess, so the circle may be hidden twice, which leaves it
                // hidden either way.
                yellowPagesActivityAble.hideLoadingCircle();
            }
        });
    }

    public String getState(){
        return state;
    }
    /**
     * Code 101 carries a YellowPages page, forwarded only when its status is "0"; 102 is a network
     * failure and 111 a SendNoResult reply, and both are reported through sendEntityError.
     */
    private Handler setHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    YellowPages sendNoResult=(YellowPages) msg.obj;
                    if (sendNoResult.getStatus().equals("0")){
                       yellowPagesActivityAble.sendEntity(sendNoResult);
                        yellowPagesActivityAble.hideLoadingCircle();
                    }
                    // Runs for every 101 reply, so loading also ends when the status is not "0"
                    // and nothing is forwarded.
                    yellowPagesActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    yellowPagesActivityAble.showToast("网络不给力，请检查网络设置");
                    yellowPagesActivityAble.hideLoadingCircle();
                    yellowPagesActivityAble.sendEntityError();
                    break;
                case 111:
                    SendNoResult checkResult = (SendNoResult) msg.obj;
                    yellowPagesActivityAble.hideLoadingCircle();
                    yellowPagesActivityAble.sendEntityError();
                    break;

            }
        }
    };

}
