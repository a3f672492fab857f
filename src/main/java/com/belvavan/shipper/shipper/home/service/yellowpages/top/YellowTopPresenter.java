/*
 * Collects the placement days and amount from the view, checks that days were set, and sends a
 * top-placement request through the model, reporting progress and outcome back to the view.
 * setDays and setMoney must run before toTop, because toTop reads the days and money fields they
 * store and shows a prompt instead of sending while days is still unset.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.top;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

public class YellowTopPresenter implements YellowTopPresenterAble {

    YellowTopActivityAble yellowTopActivityAble;
    YellowTopModelAble yellowTopModelAble;
    Double money;
    String days;
    String state;

    public YellowTopPresenter(YellowTopActivityAble yellowTopActivityAble) {
        this.yellowTopActivityAble = yellowTopActivityAble;
        yellowTopModelAble = new YellowTopModel();
    }

    @Override
    public void toTop(Context context, String state) {
        // isEmpty is also true for null, which days stays until setDays stores a nonzero count.
        if (TextUtils.isEmpty(days)) {
            yellowTopActivityAble.showMsg("请填写置顶天数");
        } else {
            yellowTopActivityAble.showLoading();
            // The amount is sent in hundredths, truncated: 12.345 moves to 1234.5, rounds down to
            // 1234 and goes out as "1234".
            yellowTopModelAble.toTop(context, SpDataUtils.getUserId(context),
                    "1", String.valueOf(BigDecimal.valueOf(money).movePointRight(2)
                            .setScale(0, RoundingMode.DOWN).intValue()), days,
                    "0", state, new MyCallback<BaseEntity>() {
                        @Override
                        public void onSuccessed(BaseEntity result, int id) {
                            yellowTopActivityAble.setResultFinish();
                            yellowTopActivityAble.showMsg(result.getMessage());
                            yellowTopActivityAble.hideLoading();
                        }

                        @Override
                        public void onFailed(String msg, int id) {
                            yellowTopActivityAble.showMsg(msg);
                            yellowTopActivityAble.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void setMoney(Double money) {
        this.money = money;
    }

    @Override
    public void setDays(String days) {
        // Zero is refused with the same prompt and leaves any earlier days in place; a non-numeric
        // string makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(days) == 0) {
            yellowTopActivityAble.showMsg("请填写置顶天数");
        } else {
            this.days = days;
        }
    }
}
