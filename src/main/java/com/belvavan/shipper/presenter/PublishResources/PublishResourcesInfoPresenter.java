/*
 * Looks up the user's name and phone for the publish screen through the profile model.
 * getNameOrPhone stores the context, shows the loading circle and calls MyPageModel with
 * retHandler. On code 101, a MyPageInfo with status "0" goes to the view's send. Any other status
 * shows that reply's own message as a toast. Code 102 shows the network toast. Both branches hide
 * the loading circle.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.MyPageInfo;
import com.belvavan.shipper.model.remote.MyPageModelAble;
import com.belvavan.shipper.model.remote.mine.MyPageModel;
import com.belvavan.shipper.view.publishresources.PublishResourcesActivityAble;

public class PublishResourcesInfoPresenter {
    private PublishResourcesActivityAble publishResourcesActivityAble;
    private MyPageModelAble myPageModelAble;

    public PublishResourcesInfoPresenter(PublishResourcesActivityAble publishResourcesActivityAble) {
        this.publishResourcesActivityAble = publishResourcesActivityAble;
        this.myPageModelAble = new MyPageModel();
    }

    private Context context;
    private Handler retHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    MyPageInfo myPageInfo = (MyPageInfo) msg.obj;
                    if (myPageInfo.getStatus().equals("0")) {

                        publishResourcesActivityAble.send(myPageInfo);
                    } else {
                        // The toast text comes from the MyPageInfo reply itself, so the wording
                        // for a non-"0" status depends entirely on that object.
                        publishResourcesActivityAble.showToast(myPageInfo.getMessage());

                    }
                    publishResourcesActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    publishResourcesActivityAble.hideLoadingCircle();
                    publishResourcesActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
            }

        }
    };

    /**
     * The circle is shown before the model call, so the hide in either handler branch always
     * follows a matching show.
     */
    public void getNameOrPhone(final String personalid, Context context) {
        this.context = context;
        publishResourcesActivityAble.showLoadingCircle();
        myPageModelAble.getNameOrPhone(personalid, context, retHandler);
    }

}
