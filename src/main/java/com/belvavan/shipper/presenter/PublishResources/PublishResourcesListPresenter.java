/*
 * Loads a page of published goods into a list fragment view. getPublishResourceslist shows the
 * loading circle and forwards the person, type, state and paging strings, with retHandler, to a
 * PublishResourcesListModel. For code 101 the handler passes the PublishResourcesList in msg.obj
 * straight to sendEntity, then calls setRefresh and hides the circle. For code 102 it reports an
 * error with the network toast. PublishResourcesHistoryActivityPresenter has the same body, so the
 * two should stay in step.
 */
package com.belvavan.shipper.presenter.PublishResources;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.PublishResourcesList;
import com.belvavan.shipper.model.remote.PublishResources.PublishResourcesListModel;
import com.belvavan.shipper.model.remote.PublishResourcesListModelAble;
import com.belvavan.shipper.view.publishresources.PublishResourcesListFragmentAble;

public class PublishResourcesListPresenter {
    private PublishResourcesListFragmentAble publishResourcesListFragmentAble;
    private PublishResourcesListModelAble publishResourcesListModelAble;

    public PublishResourcesListPresenter(PublishResourcesListFragmentAble publishResourcesListFragmentAble) {

        this.publishResourcesListFragmentAble = publishResourcesListFragmentAble;
        this.publishResourcesListModelAble = new PublishResourcesListModel();
    }

    private Handler retHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:

                    // The cast is unchecked and no status is read, so an error reply wrapped in
                    // this type still reaches sendEntity.
                    PublishResourcesList publishResourcesList = (PublishResourcesList) msg.obj;
                        publishResourcesListFragmentAble.sendEntity(publishResourcesList);
                        // setRefresh comes only after the data has been handed over, and only on
                        // the 101 path.
                        publishResourcesListFragmentAble.setRefresh();
                        publishResourcesListFragmentAble.hideLoadingCircle();

                    break;
                // A 102 message never calls setRefresh, only sendEntityError, the network toast
                // and the hidden circle.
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
     * The paging values are strings and pass through untouched; what counts as a first page or a
     * page size is left to the model.
     */
    public void getPublishResourceslist(Context context, String presonalid, String type, String state, String pageNo, String pageCount) {
        publishResourcesListFragmentAble.showLoadingCircle();
        publishResourcesListModelAble.getPublishResources(context, presonalid, type, state, pageNo, pageCount, retHandler);
    }



}
