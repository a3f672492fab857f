/*
 * Loads the user's profile and updates the user's address. getInformation goes through the page
 * model to inforHandler, and setAddress goes through the information model to retHandler. Both
 * models report with the same codes, 101 with a parsed object in msg.obj and 102 on failure, so
 * the separate Handlers are what tell the two replies apart. Each method shows the loading circle
 * before its request, and either code hides it again.
 */
package com.belvavan.shipper.presenter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.entity.SendNoResult;
import com.belvavan.shipper.model.remote.MyInformationModelAble;
import com.belvavan.shipper.model.remote.MyPageModelAble;
import com.belvavan.shipper.model.remote.mine.MyInformationModel;
import com.belvavan.shipper.model.remote.mine.MyPageModel;
import com.belvavan.shipper.view.mine.MyInformationActivityAble;

public class MyInformationPresenter {
    private MyInformationActivityAble myInformationActivityAble;
    private MyInformationModelAble myInformationModelAble;
    private MyPageModelAble myPageModelAble;
    public MyInformationPresenter(MyInformationActivityAble myInformationActivityAble){
        this.myInformationActivityAble = myInformationActivityAble;
        myInformationModelAble = new MyInformationModel();
        myPageModelAble = new MyPageModel();
    }
    /**
     * 修改地址
     * **/
    public void setAddress(Context context,String personalid,String address){
        myInformationActivityAble.showLoadingCircle();
        myInformationModelAble.setAddress(context, personalid, address, retHandler);
    }
    /**
     * 请求用户信息
     */
    public void getInformation(Context context,String personalid){
        myInformationActivityAble.showLoadingCircle();
        // Uses the same account lookup as ForgetPayPwdFirstPresenter.getNote, with a different
        // Handler receiving the reply.
        myPageModelAble.getNameOrPhone(personalid, context, inforHandler);}

    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101://修改地址
                    SendNoResult body = (SendNoResult) msg.obj;
                    // Status "0" shows a success toast and calls startIntent; any other status
                    // shows the server message, and the circle is cleared afterwards in both
                    // cases.
                    if (body.getStatus().equals("0")){//提交成功
                        myInformationActivityAble.showToast("修改地址成功");
                        myInformationActivityAble.startIntent();
                    }else {
                        myInformationActivityAble.showToast(body.getMessage());
                    }
                    myInformationActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    myInformationActivityAble.hideLoadingCircle();
                    myInformationActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };
    private Handler inforHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101://获取用户信息
                    MyPageInfo myPageInfo = (MyPageInfo) msg.obj;
                    // Only status "0" hands the MyPageInfo to sendEntity; otherwise the server
                    // message is toasted and the view receives no entity.
                    if (myPageInfo.getStatus().equals("0")){//请求获取信息成功
                        myInformationActivityAble.sendEntity(myPageInfo);
                    }else {
                        myInformationActivityAble.showToast(myPageInfo.getMessage());
                    }
                    myInformationActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    // A failed lookup sends no entity; the circle is hidden and only a network
                    // toast is shown.
                    myInformationActivityAble.hideLoadingCircle();
                    myInformationActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }
        }
    };
}
