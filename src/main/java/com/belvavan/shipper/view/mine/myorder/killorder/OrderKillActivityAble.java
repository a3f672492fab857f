package com.belvavan.shipper.view.mine.myorder.killorder;

import com.belvavan.shipper.entity.KillOrderEntity;

/**
 * View contract for the cancellation screen, driven by OrderKillPresenter.
 */
public interface OrderKillActivityAble {
    void showToast(String msg);
    void showLoadingCircle();
    void hideLoadingCircle();
    /**
     * Takes a View visibility constant such as View.GONE.
     */
    void setReasonVisibility(int visible);
    void startOrderDetailAC();
    String getOrderSate();
    //对方申请撤单
    void setOrtherKillOrder(KillOrderEntity entity);
    //我申请撤单
    void setMyKillOrder(KillOrderEntity entity);
    //撤单成功
    void setKillOrderSuccess(KillOrderEntity entity);
    //撤单失败
    void setKillOrderFailed(KillOrderEntity entity);
    //申请撤单成功
    void setMyKillOrderSeccess(KillOrderEntity entity);
    /**
     * Each state setter calls this to fill the shared fields.
     */
    void setInfo(KillOrderEntity entity);
    //显示不同意提示框
    void showDisagreeDialog();
    //显示同意提示框
    void showAgreeDialog();

    void setResultFinish();
}
