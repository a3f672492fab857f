/*
 * Runs the car search for CarListFragment and keeps all paging and filter state in one
 * SearchCarsBean. refresh and the filter setters reset to page 1, and loadMore advances the page.
 * Each of them then calls searchCars, which builds the adapter on first use, picks the empty-state
 * image and sends the request. Every request gets a sequence number, and a reply is applied only
 * if no newer request was sent and the view is still attached. The setters call the adapter
 * directly, so searchCars must have run at least once before any of them.
 */
package com.belvavan.shipper.shipper.home.car;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvavan.shipper.R;
import com.belvavan.shipper.shipper.adapter.CarResourceListAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.bean.SearchCarsBean;
import com.belvavan.shipper.shipper.entity.CarResourceListEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.RecyclerViewMoveToPositionUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarListPresenter extends MainPresenter<CarListFragmentAble> {


    /**
     * Null until the first searchCars, then reused for the life of the presenter.
     */
    CarResourceListAdapter adapter;

    /**
     * A tap on a filter button inside the list scrolls to position 1 and opens the matching
     * section of the floating bar: start 0, end 1, car type and length 2, transport 3.
     */
    CarResourceListAdapter.OnFilterClickListener onFilterClickListener = new CarResourceListAdapter.OnFilterClickListener() {
        @Override
        public void onStartClick(TextView view) {
            RecyclerViewMoveToPositionUtils.moveToPosition(getMvpView().getCarSourceListXRV().getRecyclerView().getRecyclerView(), 1);

            getMvpView().getFilterView().showPosition(0);
        }

        @Override
        public void onEndClick(TextView view) {
            RecyclerViewMoveToPositionUtils.moveToPosition(getMvpView().getCarSourceListXRV().getRecyclerView().getRecyclerView(), 1);
            getMvpView().getFilterView().showPosition(1);
        }

        @Override
        public void onCarClick(TextView view) {
            RecyclerViewMoveToPositionUtils.moveToPosition(getMvpView().getCarSourceListXRV().getRecyclerView().getRecyclerView(), 1);
            getMvpView().getFilterView().showPosition(2);
        }

        @Override
        public void onTransportTypeClick(TextView view) {
            RecyclerViewMoveToPositionUtils.moveToPosition(getMvpView().getCarSourceListXRV().getRecyclerView().getRecyclerView(), 1);
            getMvpView().getFilterView().showPosition(3);
        }
    };
    CarResourceListAdapter.OnCarResourceItemClickListener onCarResourceItemClickListener = new CarResourceListAdapter.OnCarResourceItemClickListener() {
        @Override
        public void onCarResourceItemClick(CarResourceListEntity.ResultBean.DataBean data) {

            // The whole row is serialized with Gson so that the details screen receives it as one
            // string.
            getMvpView().toCarDetailsActivity(new Gson().toJson(data));
        }

        @Override
        public void onCarResourceItemCallClick(String phone) {
            getMvpView().call(phone);
        }
    };
    CarResourceListAdapter.OnGoodsHeaderClickListener onGoodsHeaderClickListener = new CarResourceListAdapter.OnGoodsHeaderClickListener() {
        @Override
        public void onGoodsHeaderClick() {

        }
    };
    CarListModel model = new CarListModel();
    /**
     * The only copy of paging and filter state. refresh sets pageNum to 1, and the callbacks treat
     * page 1 as the first page.
     */
    SearchCarsBean filter = new SearchCarsBean();
    /**
     * Counts the requests sent. Each callback compares its own number with this value to tell
     * whether a newer request has replaced it.
     */
    int requestSeq;
    Context context;

    public CarListPresenter(Context context) {
        this.context = context;
    }


    public void searchCars() {
        if (adapter == null) {
            // The adapter starts with no rows; the callbacks fill it through update or add.
            adapter = new CarResourceListAdapter(null);
            adapter.setOnGoodsHeaderClickListener(onGoodsHeaderClickListener);
            adapter.setOnCarResourceItemClickListener(onCarResourceItemClickListener);
            adapter.setOnFilterClickListener(onFilterClickListener);
            getMvpView().getCarSourceListXRV().setAdapter(adapter);
        }
        // Picks which empty background the list shows: one image when filter.isEmpty(), another
        // otherwise.
        if (filter.isEmpty())
            getMvpView().getCarSourceListXRV().setNoBg(R.mipmap.zhaoche_kongye);
        else
            getMvpView().getCarSourceListXRV().setNoBg(R.mipmap.kongye_shuju);
        // seq and page are captured now because requestSeq and pageNum can change before the
        // reply. Example: loadMore moves pageNum from 2 to 3 with seq 5. If a refresh then makes
        // requestSeq 6 and pageNum 1, the page-3 reply is dropped and cannot decrement pageNum.
        final int seq = ++requestSeq;
        final int page = filter.pageNum;
        model.searchCars(
                SpDataUtils.getUserId(context),
                "10",
                String.valueOf(filter.pageNum),
                filter.start,
                filter.end,
                filter.carType,
                filter.carLength,
                filter.transportype,
                new MyCallback<CarResourceListEntity>() {
                    @Override
                    public void onSuccessed(CarResourceListEntity result, int id) {
                        // Results that arrive after the view has detached, or after a newer
                        // request was sent, are dropped.
                        if (isViewAttached() && seq == requestSeq) {
                            // A first-page reply replaces the list. Empty data clears it, disables
                            // load-more and shows the empty state; otherwise the new rows replace
                            // the old ones and load-more is enabled again.
                            if (page == 1) {
                                if (result.getResult().getData() == null || result.getResult().getData().size() == 0) {
                                    adapter.update(null);
                                    getMvpView().getCarSourceListXRV().setLoadAble(false);
                                    getMvpView().setNoData();
                                } else {
                                    getMvpView().setHasData();
                                    getMvpView().getCarSourceListXRV().setLoadAble(true);
                                    adapter.update(result.getResult().getData());
                                }
                            } else {
                                // A later-page reply with no rows stops further load-more and
                                // tells the user there is nothing more; otherwise the rows are
                                // appended.
                                if (result.getResult().getData() == null || result.getResult().getData().size() == 0) {
                                    getMvpView().getCarSourceListXRV().setLoadAble(false);
                                    getMvpView().showMsg("没有更多了");
                                } else
                                    adapter.add(result.getResult().getData());
                            }
                            // Ends the refresh or load-more indicator on both first and later
                            // pages.
                            getMvpView().getCarSourceListXRV().completed();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // A failed first page clears the whole list and shows the empty state. A
                        // failed later page keeps the rows and is asked for again on the next
                        // load-more.
                        if (isViewAttached() && seq == requestSeq) {
                            if (page == 1) {
                                getMvpView().setNoData();
                                getMvpView().getCarSourceListXRV().setLoadAble(false);
                                adapter.update(null);
                            } else {
                                // Example: a failed page 3 leaves pageNum at 2, so the next
                                // loadMore asks for 3 again.
                                filter.pageNum--;
                            }
                            getMvpView().getCarSourceListXRV().completed();
                        }
                    }
                });
    }

    /**
     * Used by pull-to-refresh, every filter change and an OK return from the details screen.
     */
    public void refresh() {
        filter.pageNum = 1;
        searchCars();
    }

    /**
     * Increments before sending, and a failed reply for this page undoes the increment.
     */
    public void loadMore() {
        filter.pageNum++;
        searchCars();
    }


    /**
     * Each filter setter stores the id for the request, shows the display name in the adapter's
     * filter row and reloads from page 1. The adapter must already exist.
     */
    public void setStart(String start, String startName) {
        filter.start = start;
        adapter.setStart(startName);
        refresh();
    }

    public void setEnd(String end, String endName) {
        filter.end = end;
        adapter.setEnd(endName);
        refresh();
    }

    public void setCarTypeAndCarLength(String carType, String carLength, String carTypeName, String carLengthName) {
        filter.carType = carType;
        filter.carLength = carLength;
        // The label is built from the type name, a slash and the length name.
        adapter.setCarTypeLength(StringUtils.appand(carTypeName, "/", carLengthName));
        refresh();
    }

    public void setTransportType(String transportType, String transportName) {
        filter.transportype = transportType;
        adapter.setTransport(transportName);
        refresh();
    }
}
