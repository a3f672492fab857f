/*
 * Presenter for the yellow pages screen. It shows loading, queries the top count for the user id
 * stored in SpDataUtils and passes the parsed YellowTopCount to the view's setTop. Loading is
 * hidden on both paths.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;

import com.belvavan.shipper.shipper.entity.YellowTopCount;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesActivityAble;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class YellowTopCountPresenter {
    YellowPagesActivityAble yellowPagesActivityAble;
    YellowTopCountModelAble yellowTopCountModelAble;
    public YellowTopCountPresenter(YellowPagesActivityAble yellowPagesActivityAble){
        this.yellowPagesActivityAble = yellowPagesActivityAble;
        yellowTopCountModelAble = new YellowTopCountModel();
    }
    /**
     * 置顶次数
     */
    public void topCount(Context context, String state){
        // Loading is shown before the request and hidden in each callback, so every finished
        // request ends the indicator.
        yellowPagesActivityAble.showLoading();
        yellowTopCountModelAble.toTopCount(context, SpDataUtils.getUserId(context), state, new MyCallback<YellowTopCount>() {
            @Override
            public void onSuccessed(YellowTopCount result, int id) {
                yellowPagesActivityAble.setTop(result);
                yellowPagesActivityAble.hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // Any failure shows the same fixed message saying the top slots are full, whatever
                // msg contains.
                yellowPagesActivityAble.showMsg("置顶位置已满");
                yellowPagesActivityAble.hideLoading();
            }
        });
    }
}
