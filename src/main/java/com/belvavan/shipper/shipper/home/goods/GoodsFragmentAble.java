/*
 * Contract GoodsFragment fulfils: it exposes the list view, installs an adapter, and opens the
 * detail, vehicle-matching, payment or invitation screen for a chosen goods entry.
 */
package com.belvavan.shipper.shipper.home.goods;

import com.belvavan.shipper.shipper.adapter.GoodsAdapter;
import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.view.XRecyclerView;

public interface GoodsFragmentAble extends MainViewAble {

    void setAdapter(GoodsAdapter adapter);

    XRecyclerView getListRV();

    void toGoodsDetailsActivity(GoodsListEntity.ResultBean bean);

    /**
     * type is passed unchanged to MatchingActivity as the "type" extra.
     */
    void toCarsActivity(GoodsListEntity.ResultBean bean, int type);

    void toPay(GoodsListEntity.ResultBean data);

    void toInvitationActivity();
}
