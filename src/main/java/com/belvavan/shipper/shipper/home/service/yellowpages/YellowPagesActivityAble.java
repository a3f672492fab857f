/*
 * View contract that the yellow-pages presenters drive: it hands out the list widget, opens the
 * detail and edit screens, receives the publish state and pin count, and switches between the list
 * and the empty placeholder.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.YellowPages;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;
import com.belvavan.shipper.shipper.entity.YellowTopCount;
import com.belvavan.shipper.shipper.view.XRecyclerView;

/*
* 精品专线页面
* */
public interface YellowPagesActivityAble extends MainViewAble {
    XRecyclerView getCarlistXRV();
    //进入专线详情
    void startDetailsActivity(YellowPagesListEntity.ResultBean.DataBean yellowPagesListEntity);
    //获取发布状态
    void getState(String state);
    //展示审核中
    void showUnderReview();
    //展示审核失败
    void showReviewFailed();
    //展示已经下线的信息
    void showOffline();

    //向页面发送获取得实体类
    void sendEntity(YellowPages yellowPages);
    void sendEntityinfo(YellowPages yellowPages);

    /**
     * The activity opens the editor for a count of "0" and branches on the stored publish state
     * for a count of "1".
     */
    void setTop(YellowTopCount yellowTopCount);
    void setNoData();
    void setData();

    void setRefresh();

    void startYellowPageEdit();
}
