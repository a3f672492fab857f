/*
 * Sends one refresh request for an id and shows the returned entries in the view's list, using its
 * own adapter rather than YellowPagesPresenter's. Item clicks from that adapter are forwarded to
 * the view's details screen.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.YellowPagesAdapter;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class YellowPagesRefreshPresenter implements YellowPagesAdapter.OnYellowPagesListItemClickListener {

    /**
     * Built from the first non-empty response; each later non-empty response replaces its items
     * through update.
     */
    private YellowPagesAdapter adapter;
    private YellowPagesActivityAble yellowPagesActivityAble;
    private YellowPagesRefreshModelAble yellowPagesRefreshModelAble;
    private Context context;

    public YellowPagesRefreshPresenter(YellowPagesActivityAble yellowPagesActivityAble,Context context) {
        this.context=context;
        this.yellowPagesActivityAble = yellowPagesActivityAble;
        yellowPagesRefreshModelAble = new YellowPagesRefreshModel();
    }

    /**
     * Non-empty data creates the adapter the first time, or replaces its contents after that, and
     * turns loading more back on. Empty data or a failure only ends the list's pending refresh and
     * hides the loading indicator, so the items already shown stay on screen.
     */
    public void getcardid(final String cardid) {
        yellowPagesActivityAble.showLoading();
        yellowPagesRefreshModelAble.getId(cardid, new MyCallback<YellowPagesListEntity>() {
            @Override
            public void onSuccessed(YellowPagesListEntity result, int id) {
                if (result.getResult().getData() == null || result.getResult().getData().size() == 0) {//一条数据都没有
                    yellowPagesActivityAble.getCarlistXRV().completed();
                    yellowPagesActivityAble.hideLoading();
                } else {
                            yellowPagesActivityAble.getCarlistXRV().setYes();
                            yellowPagesActivityAble.getCarlistXRV().setLoadAble(true);
                            if (adapter == null) {
                                adapter = new YellowPagesAdapter(result.getResult().getData());
                                adapter.setOnYellowPagesListItemClickListener(YellowPagesRefreshPresenter.this);
                                yellowPagesActivityAble.getCarlistXRV().setAdapter(adapter);
                            } else {
                                adapter.update(result.getResult().getData());
                            }
                    yellowPagesActivityAble.getCarlistXRV().completed();
                    yellowPagesActivityAble.hideLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                yellowPagesActivityAble.getCarlistXRV().completed();
                yellowPagesActivityAble.hideLoading();
            }
        });
    }
    @Override
    public void onYellowPagesListItemClickListener(YellowPagesListEntity.ResultBean.DataBean datas) {
        yellowPagesActivityAble.startDetailsActivity(datas);
    }
}
