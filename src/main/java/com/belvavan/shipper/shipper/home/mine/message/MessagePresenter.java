/*
 * Connects the message list view to the network: it fetches pages of messages, fills a shared
 * adapter, and tells the view whether to show the list, the empty state or a notice. It also
 * fetches one message's details and posts a reply to an order-cancel request, reporting back
 * through the view. Every callback checks isViewAttached before touching the view, so a response
 * that arrives after the view is gone is dropped.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.MessageAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.MessageCenter;
import com.belvavan.shipper.shipper.entity.MessageCenterDetailEntity;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.network.MyCallback;

import java.util.ArrayList;

public class MessagePresenter extends MainPresenter<MessageActivityAble> implements MessageAdapter.MessageOnItemClickListener {
    MessageModelAble messageModelAble =new MessageModel();
    /**
     * Made on the first getMessage call and kept afterwards, so refreshes replace its rows and
     * load-mores append to it.
     */
    MessageAdapter adapter;

    public void getMessage(Context context, String userId , final int pageNo){
        // Only the first call builds the adapter and attaches it to the list. It reads the list
        // from the view without the isViewAttached check, so the view must be attached by then.
        if(adapter==null){
            adapter=new MessageAdapter(new ArrayList<MessageCenter.ResultBean>());
            adapter.setOnMessageListItemClickListener(this);
            getMvpView().getMessagelistXRV().setAdapter(adapter);
        }
        messageModelAble.getMessage(userId, pageNo, new MyCallback<MessageCenter>() {
            @Override
            public void onSuccessed(MessageCenter result, int id) {
                if(isViewAttached()){
                    // A null or empty page means no rows. On page 1 the empty state is shown; on a
                    // later page load-more is switched off and a notice is shown. Either way
                    // completed is called to end the pending refresh or load.
                    if(result.getResult()==null||result.getResult().size()==0){//没有消息
                        if(pageNo==1){
                            getMvpView().noMessage();
                        }else{
                            getMvpView().getMessagelistXRV().setLoadAble(false);
                            getMvpView().showMsg("没有更多了");
                        }
                        getMvpView().getMessagelistXRV().completed();
                    }else{//有消息
                        // Page 1 replaces the adapter's rows and turns load-more back on, undoing
                        // an earlier switch-off; later pages append. For example, a refresh after
                        // load-more ran out fetches page 1 again and re-enables loading.
                        if(pageNo==1){
                            getMvpView().getMessagelistXRV().setYes();
                            getMvpView().yesMessage();
                            adapter.update(result.getResult());
                            getMvpView().getMessagelistXRV().setLoadAble(true);
                        }else{
                            adapter.add(result.getResult());
                        }
                        getMvpView().getMessagelistXRV().completed();
                    }
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if(isViewAttached()){
                    // A failure on the first page shows the empty state. A later page keeps the
                    // loaded rows and turns loading off until a refresh.
                    if(pageNo==1){
                        getMvpView().noMessage();
                    }else{
                        getMvpView().getMessagelistXRV().setLoadAble(false);
                    }
                    getMvpView().getMessagelistXRV().completed();
                }
            }
        });
    }



    @Override
    public void onMessageListItemClick(MessageCenter.ResultBean resultBean) {
        getMvpView().startMessageDetailsActivity(resultBean);
    }

    /**
     * Fetches one message's details and hands the entity to the view; a failure shows the server's
     * message.
     */
    public void getMessageDetail(String messageid,String type,String agreetype,String signstate,String revoke_type) {
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/getMessageDetail")
                .addParams("messageid",messageid).addParams("type",type)
                .addParams("agreetype",agreetype).addParams("revoke_type",revoke_type)
                .addParams("signstate",signstate)
                .build().execute(new MyCallback<MessageCenterDetailEntity>() {
            @Override
            public void onSuccessed(MessageCenterDetailEntity result, int id) {
                if(isViewAttached()){
                    getMvpView().setMessageCenterDetailEntity(result);
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if(isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }

    public void setAgreeCancleOrder(String orderid,final String agreetype,String text,String mesid) {
        HttpUtils.postJson().url(ApiUrl.BASE_API_APP+"/source/agreeCancleOrder").addParams("orderid",orderid).
                addParams("type",agreetype).addParams("content",text).addParams("mesid",mesid).build().execute(new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                if(isViewAttached()){
                    // Only status 0 counts as done. agreetype 1 and agreetype 0 each show their
                    // own notice, and only 0 also dismisses the dialog. tonext(-1) then runs for
                    // any agreetype. Other statuses show nothing.
                    if(result.getStatus().equals("0")){
                        if(agreetype.equals("1")){
                            getMvpView().showMsg("同意撤单");
                        }else if(agreetype.equals("0")){
                            getMvpView().showMsg("不同意撤单");
                            getMvpView().dialogdimiss();
                        }
                        getMvpView().tonext(-1);
                    }
                }
            }
            @Override
            public void onFailed(String msg, int id) {
                if(isViewAttached()){
                    getMvpView().showMsg(msg);
                }
            }
        });
    }
}
