/*
 * Loads the tag list for the yellow-pages details screen. getTags asks YellowPageEditModel for the
 * tags and parses the JSON reply with Gson into a YellowTagsEntity. It then builds a
 * YellowDetailsTagsAdapter over the result and hands both the adapter and the list to the view.
 * Errors and cancellations are only printed, and in those cases the view receives nothing.
 */
package com.belvavan.shipper.presenter.mine.yellowpages;

import android.content.Context;

import com.google.gson.Gson;
import com.belvavan.shipper.adapter.YellowDetailsTagsAdapter;
import com.belvavan.shipper.entity.YellowTagsEntity;
import com.belvavan.shipper.view.mine.yellowpages.YellowPagesdetailsActivityAble;
import com.belvavan.shipper.view.mine.yellowpages.edit.YellowPageEditModel;
import com.belvavan.shipper.view.mine.yellowpages.edit.YellowPageEditModelAble;

import org.xutils.common.Callback;

public class YellowPagesdetailsActivityPresenter implements YellowPagesdetailsActivityPresenterAble {
    YellowPagesdetailsActivityAble yellowPagesdetailsActivityAble;
    YellowPageEditModelAble yellowPageEditModelAble;
    /**
     * Replaced on each successful getTags reply and null until the first one arrives.
     */
    YellowDetailsTagsAdapter adapter;
    public YellowPagesdetailsActivityPresenter( YellowPagesdetailsActivityAble activityAble) {
        this.yellowPagesdetailsActivityAble=activityAble;
        yellowPageEditModelAble=new YellowPageEditModel();
    }

    @Override
    public void getTags(final Context context) {
        // context is final so the anonymous callback can use it to build the adapter.
        yellowPageEditModelAble.getTags(context, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final YellowTagsEntity yellowTagsEntity = new Gson().fromJson(result,YellowTagsEntity.class);
                adapter = new YellowDetailsTagsAdapter(context,yellowTagsEntity.getResult());
                yellowPagesdetailsActivityAble.setTags(adapter,yellowTagsEntity.getResult());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                cex.printStackTrace();
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
