/*
 * Fetches a page of published goods, filtered by person, type and state, and feeds it to a list
 * fragment view. getPublishResourceslist shows the loading circle and passes the filter and paging
 * strings, with retHandler, to a PublishResourcesListModel. On code 101 the PublishResourcesList
 * from msg.obj goes to the view. The refresh state is then updated and the circle hidden. On code
 * 102 the view gets an error and the network toast. The body matches PublishResourcesListPresenter
 * line for line, so a change to one may need repeating in the other.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.PublishResourcesList;
import com.belvavan.shipper.model.remote.PublishResources.PublishResourcesListModel;
import com.belvavan.shipper.model.remote.PublishResourcesListModelAble;
import com.belvavan.shipper.view.publishresources.PublishResourcesListFragmentAble;

public class PublishResourcesHistoryActivityPresenter {
    private PublishResourcesListFragmentAble publishResourcesListFragmentAble;
    private PublishResourcesListModelAble publishResourcesListModelAble;

    public PublishResourcesHistoryActivityPresenter(PublishResourcesListFragmentAble publishResourcesListFragmentAble) {

        this.publishResourcesListFragmentAble = publishResourcesListFragmentAble;
        this.publishResourcesListModelAble = new PublishResourcesListModel();
    }

    private Handler retHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:

                    // No status field is checked here, so the view receives whatever object was
                    // put in msg.obj.
                    PublishResourcesList publishResourcesList = (PublishResourcesList) msg.obj;

                        publishResourcesListFragmentAble.sendEntity(publishResourcesList);
                        // setRefresh runs after sendEntity, so the view already holds the new page
                        // when its refresh state changes.
                        publishResourcesListFragmentAble.setRefresh();
                        publishResourcesListFragmentAble.hideLoadingCircle();

                    break;
                // On this path the view gets sendEntityError, then the network toast, then the
                // hidden circle, and no setRefresh call.
                case 102:
                    publishResourcesListFragmentAble.sendEntityError();
                    publishResourcesListFragmentAble.showToast("网络不给力，请检查网络设置");
                    publishResourcesListFragmentAble.hideLoadingCircle();
                    break;
            }

        }

        ;

    };

    /**
     * presonalid, type, state, pageNo and pageCount reach the model exactly as given; none is
     * checked or converted here.
     */
    public void getPublishResourceslist(Context context, String presonalid, String type, String state, String pageNo, String pageCount) {
        publishResourcesListFragmentAble.showLoadingCircle();
        publishResourcesListModelAble.getPublishResources(context, presonalid, type, state, pageNo, pageCount, retHandler);
    }



}
