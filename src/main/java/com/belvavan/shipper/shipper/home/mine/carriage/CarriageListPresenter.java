/*
 * Pages the freight list from CarriageListModel into the view. pageNo is shared state: update sets
 * it to 1, load increments it, and getCarriageList always requests the current value. A first page
 * fills the header total and installs or refreshes the adapter, while later pages append to it.
 * Empty results and failures adjust the load-more state and page counter so the next call requests
 * the right page.
 */
package com.belvavan.shipper.shipper.home.mine.carriage;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.CarriageitemAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.CarriageEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class CarriageListPresenter extends MainPresenter<CarriageListActivityAble> {

    /**
     * Page size sent with every request.
     */
    int pageCount = 10;
    /**
     * 1-based page index of the most recent request.
     */
    int pageNo = 1;
    CarriageListModelAble carriageListModelAble;

    public CarriageListPresenter() {
        carriageListModelAble = new CarriageListModel();
    }
    /**
     * Created on the first non-empty first page and reused afterwards, so refreshes replace its
     * data instead of creating a new adapter.
     */
    CarriageitemAdapter carriageAdapter;
    public void getCarriageList(final Context context, String userid, String startTime, String endTime) {
        getMvpView().showLoading();
        carriageListModelAble.getCarriagelist(userid, startTime, endTime, String.valueOf(pageCount), String.valueOf(pageNo), new MyCallback<CarriageEntity>() {
            @Override
            public void onSuccessed(CarriageEntity response, int id) {
                // Responses that arrive after the view detaches are dropped, though pageNo has
                // already been changed by update or load.
                if (isViewAttached()) {
                    // Empty page 1 shows the placeholder. An empty later page turns off load-more;
                    // for example, if page 3 comes back empty, pageNo stays 3 until a refresh
                    // resets it to 1.
                    if (response.getResult().getList() == null || response.getResult().getList().size() == 0) {
                        if (pageNo == 1) {
                            getMvpView().setImage();
                        } else {
                            getMvpView().getCarlistXRV().setLoadAble(false);
                        }
                        getMvpView().getCarlistXRV().completed();
                        getMvpView().hideLoading();

                        return;
                    }
                    if (pageNo == 1) {
                        // On the very first load carriageAdapter is still null here, and the new
                        // adapter is attached a few lines below.
                        getMvpView().setInfoAdapter(response.getResult().getSumoney()).setAdapter(carriageAdapter);
                        getMvpView().getCarlistXRV().setYes();
                        getMvpView().getCarlistXRV().setLoadAble(true);
                        if (carriageAdapter == null) {
                            carriageAdapter = new CarriageitemAdapter(context, getMvpView(), response.getResult().getList());
                            getMvpView().getCarlistXRV().setAdapter(carriageAdapter);
                        } else {
                            carriageAdapter.update(response.getResult().getList());
                        }
                    } else {
                        // Later pages append; this relies on page 1 having created the adapter.
                        carriageAdapter.add(response.getResult().getList());
                    }
                    getMvpView().getCarlistXRV().completed();
                    getMvpView().hideLoading();
                }


            }

            @Override
            public void onFailed(String msg, int id) {
                // Rolls back the increment from load so the next load retries the same page; for
                // example, a failed move from 2 to 3 leaves pageNo at 2. Page 1 is never
                // decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (isViewAttached()) {
                    getMvpView().showMsg(msg);
                    getMvpView().getCarlistXRV().completed();
                    getMvpView().hideLoading();
                }
            }
        });
    }

    public void update(Context context, String userid, String startTime, String endTime) {
        pageNo = 1;
        getCarriageList(context, userid, startTime, endTime);
    }

    public void load(Context context, String userid, String startTime, String endTime) {
        pageNo++;
        getCarriageList(context, userid, startTime, endTime);
    }
}
