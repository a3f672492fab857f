/*
 * Loads the current user's goods list one page at a time into a single adapter and turns taps on
 * rows and the header into view navigation. `getGoodsList` creates the adapter on its first call
 * and hands it to the view. It then requests the page held in `pageNum`, ten rows at a time, for
 * the user id stored in preferences. `refresh` and `loadMore` set `pageNum` before calling it, and
 * the callbacks read `pageNum` again to decide whether rows replace or extend the list. The row
 * listeners check a count on the row before opening the cars screen with a mode number.
 */
package com.belvavan.shipper.shipper.home.goods;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.GoodsAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.constants.Constants;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.util.ArrayList;

public class GoodsPresenter extends MainPresenter<GoodsFragmentAble> {
    GoodsModelAble model;
    /**
     * A 1-based page index shared by the request and its callbacks. The callbacks read it when the
     * response arrives, not when the request was sent.
     */
    private int pageNum = 1;
    private final int pageCount = 10;
    private GoodsAdapter adapter;

    public GoodsPresenter() {
        model = new GoodsModel();
    }

    public void getGoodsList(Context context) {
        // The adapter is built only once, so later `update` and `add` calls work on the same list
        // the view already shows. The listener fields are assigned when the presenter is
        // constructed, so they are non-null here.
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<GoodsListEntity.ResultBean>());
            adapter.setOnGoodsHeaderClickListener(onGoodsHeaderClickListener);
            adapter.setOnGoodsItemClickListener(onGoodsItemClickListener);
            getMvpView().setAdapter(adapter);
        }
        String id = SpDataUtils.getUserId(context);
        model.getGoodsList(id,
                String.valueOf(pageCount),
                String.valueOf(pageNum),
                "0",
                "",
                new MyCallback<GoodsListEntity>() {
                    @Override
                    public void onSuccessed(GoodsListEntity result, int id) {
                        if (isViewAttached()) {
                            // `completed` runs before either branch, so the list's loading state
                            // ends whether or not rows came back.
                            getMvpView().getListRV().completed();
                            if (result.getResult() != null && result.getResult().size() > 0) {
                                getMvpView().getListRV().setYes();
                                // For example, after `refresh` `pageNum` is 1 and the rows replace
                                // the list. After one `loadMore` it is 2 and the rows are
                                // appended.
                                if (pageNum == 1) {
                                    adapter.update(result.getResult());
                                } else {
                                    adapter.add(result.getResult());
                                }
                            } else {
                                // An empty first page clears the list and shows the empty state.
                                // An empty later page keeps the shown rows and only shows a
                                // message.
                                if (pageNum == 1) {
                                    adapter.update(null);
                                    getMvpView().getListRV().setNo();
                                } else {
                                    getMvpView().showMsg("没有更多了");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // `firstPage` is captured before the decrement, which runs only above page
                        // 1, so the counter never drops below 1. It is adjusted even if the view
                        // has gone. For example, `loadMore` raises it to 3, a failure returns it
                        // to 2, and the next `loadMore` asks for page 3 again.
                        boolean firstPage = pageNum == 1;
                        if (!firstPage) {
                            pageNum--;
                        }
                        if (isViewAttached()) {
                            getMvpView().getListRV().completed();
                            // A failed first page clears the whole list and shows the empty state.
                            // A failed later page keeps the rows already shown.
                            if (firstPage) {
                                adapter.update(null);
                                getMvpView().getListRV().setNo();
                            }
                        }
                    }
                });
    }

    public void refresh(Context context) {
        pageNum = 1;
        getGoodsList(context);
    }

    public void loadMore(Context context) {
        // The counter is raised before the request. An empty page still advances it, while a
        // failed page lowers it again. Only refresh resets it.
        pageNum++;
        getGoodsList(context);
    }

    GoodsAdapter.OnGoodsItemClickListener onGoodsItemClickListener = new GoodsAdapter.OnGoodsItemClickListener() {
        @Override
        public void onGoodsItemDetailsClick(int position, GoodsListEntity.ResultBean data) {
            getMvpView().toGoodsDetailsActivity(data);
        }

        @Override
        public void onGoodsItemCarsFindClick(int position, GoodsListEntity.ResultBean data) {
            // `carnum` is parsed as an integer. Zero or less only shows a message; otherwise the
            // cars screen opens with mode 1.
            if (Integer.valueOf(data.getCarnum()) <= 0) {
                getMvpView().showMsg("暂时没有匹配车辆信息");
            } else {
                getMvpView().toCarsActivity(data, 1);
            }
        }

        @Override
        public void onGoodsItemCarsChakanClick(int position, GoodsListEntity.ResultBean data) {
            // Same check on `looknum`, opening the cars screen with mode 3.
            if (Integer.valueOf(data.getLooknum()) <= 0) {
                getMvpView().showMsg("暂时没有查看车辆信息");
            } else {
                getMvpView().toCarsActivity(data, 3);
            }
        }

        @Override
        public void onGoodsItemFindCarsClick(int position, GoodsListEntity.ResultBean data) {
            // Same check on `findcarnum`, opening the cars screen with mode 2.
            if (Integer.valueOf(data.getFindcarnum()) <= 0) {
                getMvpView().showMsg("暂时没有选择车辆信息");
            } else {
                getMvpView().toCarsActivity(data, 2);
            }
        }

        @Override
        public void onGoodsItemPayClick(int position, GoodsListEntity.ResultBean data) {
            getMvpView().toPay(data);
        }
    };

    GoodsAdapter.OnGoodsHeaderClickListener onGoodsHeaderClickListener = new GoodsAdapter.OnGoodsHeaderClickListener() {
        @Override
        public void onGoodsHeaderClick() {
            // A header tap is ignored while `Constants.PIC` is null.
            if (Constants.PIC != null) {
                getMvpView().toInvitationActivity();
            }
        }
    };
}
