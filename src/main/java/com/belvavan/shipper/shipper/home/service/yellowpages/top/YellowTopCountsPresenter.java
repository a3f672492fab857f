/*
 * Does the same top-count query for the cashier screen. It shows loading, sends the stored user id
 * with state, calls setTop with the YellowTopCount and hides loading whether the call succeeds or
 * fails.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;

import com.belvavan.shipper.shipper.entity.YellowTopCount;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.pay.CashierActivityAble;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class YellowTopCountsPresenter {
    CashierActivityAble cashierActivityAble;
    YellowTopCountModelAble yellowTopCountModelAble;
    public YellowTopCountsPresenter(CashierActivityAble cashierActivityAble){
        this.cashierActivityAble = cashierActivityAble;
        yellowTopCountModelAble = new YellowTopCountModel();
    }
    /**
     * 置顶次数
     */
    public void topCount(Context context, String state){
        // Only the view type differs from YellowTopCountPresenter. The request, the callbacks and
        // the fixed failure message are the same.
        cashierActivityAble.showLoading();
        yellowTopCountModelAble.toTopCount(context, SpDataUtils.getUserId(context), state, new MyCallback<YellowTopCount>() {
            @Override
            public void onSuccessed(YellowTopCount result, int id) {
                cashierActivityAble.setTop(result);
                cashierActivityAble.hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The server's msg is ignored, and every failure is reported as the slots being
                // full.
                cashierActivityAble.showMsg("置顶位置已满");
                cashierActivityAble.hideLoading();
            }
        });
    }
}
