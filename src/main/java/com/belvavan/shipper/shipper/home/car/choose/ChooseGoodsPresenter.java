/*
 * Loads pages of listings for one car into an adapter it creates on the first load, and hands back
 * the selected row. It books the car against a listing. Booking replies with certain status codes
 * are routed to a confirmation dialog. Confirming that dialog changes the payment type through a
 * second request. Both paths end with a success message and RESULT_OK through setResult.
 */
package com.belvavan.shipper.shipper.home.car.choose;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.adapter.ChooseGoodsAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.CreateOrderEntity;
import com.belvavan.shipper.shipper.entity.GoodsListEntity;
import com.belvavan.shipper.shipper.home.goods.GoodsModel;
import com.belvavan.shipper.shipper.home.goods.GoodsModelAble;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.ArrayList;

/**
 * Paging is 1-based with 10 items per page. The page number moves through refresh() and
 * loadMore(), and steps back when a later page fails to load.
 */
public class ChooseGoodsPresenter extends MainPresenter<ChooseGoodsActivityAble> {
    private int pageNum = 1;
    private final int pageCount = 10;
    private ChooseGoodsAdapter adapter;
    /**
     * Tapping a row opens its details; the selection itself is kept inside the adapter and read by
     * getSelectedGoodsData.
     */
    private ChooseGoodsAdapter.OnChooseItemClickListener onChooseItemClickListener = new ChooseGoodsAdapter.OnChooseItemClickListener() {
        @Override
        public void onChooseItemClick(GoodsListEntity.ResultBean data) {
            getMvpView().toGoodsDetailsActivity(data);
        }
    };

    GoodsModelAble modelAble;
    ChooseGoodsModelAble model;
    String carId;

    public ChooseGoodsPresenter(String carId) {
        modelAble = new GoodsModel();
        model = new ChooseGoodsModel();
        this.carId = carId;
    }

    /**
     * 获取货源列表
     *
     * @param context
     */
    public void getGoodsList(Context context) {
        // Built once on the first load and attached to the view's list, then reused by later
        // loads; getSelectedGoodsData returns null until this has run.
        if (adapter == null) {
            adapter = new ChooseGoodsAdapter(new ArrayList<GoodsListEntity.ResultBean>());
            adapter.setOnChooseItemClickListener(onChooseItemClickListener);
            getMvpView().getListRV().setAdapter(adapter);
        }
        getMvpView().showLoading();
        // Arguments are the user id, page size 10, the current 1-based page, a fixed "1", and the
        // car id.
        modelAble.getGoodsList(
                SpDataUtils.getUserId(context),
                String.valueOf(pageCount),
                String.valueOf(pageNum),
                "1",
                carId,
                new MyCallback<GoodsListEntity>() {
                    @Override
                    public void onSuccessed(GoodsListEntity result, int id) {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // pageNum is read when the reply arrives. A non-empty page one
                            // replaces the adapter data and re-enables loading more; a later page
                            // is appended. An empty page one shows the empty state, while an empty
                            // later page turns loading off and shows a no-more message.
                            if (result.getResult() != null && result.getResult().size() > 0) {
                                getMvpView().getListRV().setYes();
                                if (pageNum == 1) {
                                    adapter.update(result.getResult());
                                    getMvpView().getListRV().setLoadAble(true);
                                } else {
                                    adapter.add(result.getResult());
                                }
                            } else {
                                if (pageNum == 1) {
                                    getMvpView().getListRV().setNo();
                                } else {
                                    getMvpView().getListRV().setLoadAble(false);
                                    getMvpView().showMsg("没有更多了");
                                }
                            }
                            getMvpView().getListRV().completed();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // Rolls back a failed later page so the next loadMore asks for it again: a
                        // failure on page 3 leaves pageNum at 2, and loadMore then requests 3. The
                        // rollback happens even when the view is gone.
                        boolean firstPage = pageNum == 1;
                        if (!firstPage) {
                            pageNum -= 1;
                        }
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            // A failed first page shows the empty state; a failed later page keeps the existing data.
                            if (firstPage) {
                                getMvpView().getListRV().setNo();
                            }
                            getMvpView().getListRV().completed();
                        }
                    }
                });
    }

    /**
     * 刷新
     * @param context
     */
    public void refresh(Context context) {
        pageNum = 1;
        getGoodsList(context);
    }

    /**
     * 加载更多
     * @param context
     */
    public void loadMore(Context context) {
        // Advances before loading, so the request and the replace-or-append choice in the
        // callbacks both see the new page.
        pageNum += 1;
        getGoodsList(context);
    }

    /**
     * 获取列表中选中状态的数据
     * @return
     */
    public GoodsListEntity.ResultBean getSelectedGoodsData() {
        return adapter == null ? null : adapter.getSelectedData();
    }

    public void orderCar(Context context,final String carId, final String goodsId, String searchCars,final String money) {
        // An empty money string skips the check, which is how unpriced listings book; a priced
        // entry of "0" or "-5" is stopped here with a message and no request.
        if (!TextUtils.isEmpty(money)&&Double.valueOf(money)<=0){
            getMvpView().showMsg("运费报价不能为0");
            return;
        }
        getMvpView().showLoading();
        model.orderCar(carId, goodsId, searchCars,money, new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                getMvpView().showMsg("约车成功");
                getMvpView().setResult();
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    // For statuses "53", "54", "99" and "2", the server message plus a fixed note
                    // about the payment method goes to a dialog. That dialog carries the ids and
                    // price for a retry through updateCargoPayType. Other statuses go to the base
                    // MyCallback handling.
                    if (result.getStatus().equals("53")||result.getStatus().equals("54")||result.getStatus().equals("99")||result.getStatus().equals("2")){
                        getMvpView()
                                .showAdvanceErrorDialog(StringUtils.appand(result.getMessage(),"\n如您确定选择此车辆，当前运单会变更为\"线上支付\"方式"),goodsId,carId,money);
                    }else {
                        super.onSuccess(result, id);
                    }
                }
            }
        });
    }

    public void updateCargoPayType(Context context,String cargoId,String carid,String money){
        getMvpView().showLoading();
        // Sends the current user as shipper id and a fixed type of "0", then reports success the
        // same way as a direct booking.
        model.updateCargoPayType(SpDataUtils.getUserId(context), cargoId, carid, money, "0", new MyCallback<CreateOrderEntity>() {
            @Override
            public void onSuccessed(CreateOrderEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    getMvpView().showMsg("约车成功");
                    getMvpView().setResult();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }
}
