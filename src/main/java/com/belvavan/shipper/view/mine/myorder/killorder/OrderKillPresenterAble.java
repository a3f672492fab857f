package com.belvavan.shipper.view.mine.myorder.killorder;

import android.content.Context;
import android.view.View;

import com.belvavan.shipper.entity.KillOrderEntity;

public interface OrderKillPresenterAble {
    /**
     * Sends nothing unless goodid and carId are both non-empty.
     */
    void queryCancellation(Context context, String goodid, String carId);
    //根据传的状态 判断该显示图形
    void checkState(KillOrderEntity entity);
    //同意或不同意撤单，type为"1"时同意
    void agree(Context context, String type);
    //同意处理
    void onAgreeClick(View view);

    void onDisagreeClick();
}
