/*
 * Connects a MyPolicyActivityAble view with MyPolicyModel for the policy list query. getInfos
 * shows the loading indicator and forwards the filter and paging arguments. It then parses the
 * JSON reply with Gson into MyPolicyEntity and hands it to the view only when its status is "0".
 */
package com.belvavan.shipper.view.serverfuncation.guarantee.insurednew.mypolicy;

import com.google.gson.Gson;
import com.belvavan.shipper.entity.MyPolicyEntity;

import org.xutils.common.Callback;

public class MyPolicyPresenter {
    private MyPolicyModelAble myPolicyModelAble;
    private MyPolicyActivityAble myPolicyActivityAble;

    public MyPolicyPresenter(MyPolicyActivityAble myPolicyActivityAble){
        this.myPolicyActivityAble=myPolicyActivityAble;
        // The model is always the concrete MyPolicyModel; only the view is supplied by the caller.
        myPolicyModelAble = new MyPolicyModel();
    }

    public void getInfos(String memberId, String betweenDate, String endDate, String insured, String pageCount, String pageNo){
        myPolicyActivityAble.showLoading();
        myPolicyModelAble.getInfo(memberId, betweenDate, endDate, insured, pageCount, pageNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply whose status is not "0" is dropped without any message to the user;
                // getStatus must be non-null.
                MyPolicyEntity myPolicyEntity = new Gson().fromJson(result,MyPolicyEntity.class);
                if(myPolicyEntity.getStatus().equals("0")){
                    myPolicyActivityAble.setInfo(myPolicyEntity);
                }
                myPolicyActivityAble.hideLoading();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                myPolicyActivityAble.showToast("网络不给力，请检查网络设置");
                myPolicyActivityAble.hideLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                myPolicyActivityAble.hideLoading();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after onSuccess, onError or onCancelled, so the view's
                // hideLoading is called a second time here.
                myPolicyActivityAble.hideLoading();
            }
        });
    }
}
