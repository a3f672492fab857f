/*
 * Keeps the list's query state in one CarMallFilterBean and reloads the list whenever a filter,
 * refresh or load-more changes it. Filter and refresh calls reset the page to 1 before requesting,
 * while load-more increments it. Each list request gets a sequence number so that only the newest
 * response touches the view. Page 1 results replace the adapter contents, and later pages append
 * to them.
 */
package com.belvavan.shipper.shipper.home.service.car.list;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.CarMallListAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.bean.CarMallFilterBean;
import com.belvavan.shipper.shipper.entity.CarConditionDataEntity;
import com.belvavan.shipper.shipper.entity.CarMallListEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class CarListPresenter extends MainPresenter<CarListActivityAble> implements CarMallListAdapter.OnCarMailListItemClickListener {
    private CarListModelAble carListModelAble = new CarListModel();
    private CarMallListAdapter adapter;

    private CarMallFilterBean filterBean;

    /**
     * Incremented once per getCarList call. A callback whose captured seq differs from it is stale
     * and returns without effect.
     */
    private int carListRequestSeq;

    public CarListPresenter() {
        filterBean = new CarMallFilterBean(1, 10, "", "", "");
    }


    public void getCarFilterData(Context context) {
        getMvpView().showLoading();
        carListModelAble.getCarFilterData(new MyCallback<CarConditionDataEntity>() {
            @Override
            public void onSuccessed(CarConditionDataEntity result, int id) {
                // An 'all' entry with an empty id is put at index 0 of each list. For example,
                // prices [A, B] become [all prices, A, B], so picking it sends an empty id for
                // that filter.
                result.getResult().getDrivelist().add(0, new CarConditionDataEntity.ResultBean.TypeBean("", "全部驱动"));
                getMvpView().setDriveFilterData(result.getResult().getDrivelist());
                result.getResult().getPricelist().add(0, new CarConditionDataEntity.ResultBean.TypeBean("", "全部价格"));
                getMvpView().setPriceFilterData(result.getResult().getPricelist());
                result.getResult().getTypelist().add(0, new CarConditionDataEntity.ResultBean.TypeBean("", "全部用途"));
                getMvpView().setUseFilterData(result.getResult().getTypelist());
                getMvpView().hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                getMvpView().hideLoading();
                // A failed options request also calls setNo on the list widget, the same call used
                // for an empty first page.
                getMvpView().getCarlistXRV().setNo();
            }
        });

    }

    public void getCarList(Context context) {
        // Example: choosing a price and then a drive in quick succession issues seq 1 and 2. If
        // the reply for seq 1 arrives last, it is dropped, so the older filter cannot overwrite
        // the newer list.
        final int seq = ++carListRequestSeq;
        carListModelAble.getCarList(String.valueOf(filterBean.getPageCount()), String.valueOf(filterBean.getPageNum()), filterBean.getPriceId(), filterBean.getCartype(), filterBean.getCardrive(), new MyCallback<CarMallListEntity>() {
            @Override
            public void onSuccessed(CarMallListEntity result, int id) {
                if (seq != carListRequestSeq) {
                    return;
                }
                if (isViewAttached()) {
                    if (result.getResult().getCarData() != null && result.getResult().getCarData().size() != 0) {
                        // On page 1, load-more is re-enabled. The adapter is created on first use,
                        // with this presenter as its item click listener, or refilled on later
                        // reloads.
                        if (filterBean.getPageNum() == 1) {
                            getMvpView().getCarlistXRV().setYes();
                            getMvpView().getCarlistXRV().setLoadAble(true);
                            if (adapter == null) {
                                adapter = new CarMallListAdapter(result.getResult().getCarData());
                                adapter.setOnCarMailListItemClickListener(CarListPresenter.this);
                                getMvpView().getCarlistXRV().setAdapter(adapter);
                            } else {
                                adapter.update(result.getResult().getCarData());
                            }
                        } else {
                            // Pages above 1 append to the adapter that an earlier page 1 result
                            // built.
                            adapter.add(result.getResult().getCarData());
                        }
                        getMvpView().getCarlistXRV().completed();
                    } else {
                        // An empty page 1 is shown through setNo, while an empty later page turns
                        // load-more off with setLoadAble(false).
                        if (filterBean.getPageNum() == 1) {
                            getMvpView().getCarlistXRV().setNo();
                        } else {
                            getMvpView().getCarlistXRV().setLoadAble(false);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (seq != carListRequestSeq) {
                    return;
                }
                // A failed later page undoes the increment made in load. For example, a failed
                // page 3 leaves pageNum at 2, so the next load asks for page 3 again.
                if (filterBean.getPageNum() > 1) {
                    filterBean.setPageNum(filterBean.getPageNum() - 1);
                    if (isViewAttached()) {
                        getMvpView().getCarlistXRV().completed();
                    }
                    return;
                }
                if (isViewAttached()) {
                    // A first-page failure shows the empty state.
                    getMvpView().getCarlistXRV().setNo();
                }
            }
        });
    }

    public void filterPrice(Context context, String id) {
        filterBean.setPageNum(1);
        filterBean.setPriceId(id);
        getCarList(context);
    }

    public void filterUse(Context context, String id) {
        filterBean.setPageNum(1);
        filterBean.setCartype(id);
        getCarList(context);
    }

    public void filterDrive(Context context, String id) {
        filterBean.setPageNum(1);
        filterBean.setCardrive(id);
        getCarList(context);
    }

    public void update(Context context) {
        filterBean.setPageNum(1);
        getCarList(context);
    }

    /**
     * Only this method raises the page number; a refresh issued while a page is loading bumps the
     * sequence, so the late page reply is dropped.
     */
    public void load(Context context) {
        filterBean.setPageNum(filterBean.getPageNum() + 1);
        getCarList(context);
    }

    @Override
    public void onCarMailListItemClick(CarMallListEntity.ResultBean.CarDataBean carData) {
        getMvpView().startCarDetailsActivity(carData.getCarid());
    }
}
