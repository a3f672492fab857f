/*
 * Connects the payment screens to PaymentModel. getPayFeightWallet forwards the wallet response to
 * setdata, or its error to showMsg. Bill paging keeps pageNum and one adapter across calls:
 * refresh sets pageNum to 1 and loadMore increments it before both call hzpayFreightBills. That
 * method replaces rows for page 1, appends later pages, and steps pageNum back when a later page
 * fails. Response callbacks check isViewAttached before touching the view.
 */
package com.belvavan.shipper.shipper.home.mine.payment;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.PayMentAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.PayMentEntity;
import com.belvavan.shipper.shipper.entity.PayMentWalletEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.util.ArrayList;

public class PaymentPresenter extends MainPresenter<PaymentActivityAble> {
    PaymentModelAble paymentModelAble;
    /**
     * Created on the first bill request and attached to the view's list, then reused so a refresh
     * updates rows in place.
     */
    PayMentAdapter adapter;
    /**
     * Page of the latest request, counted from 1; only refresh, loadMore and the failure rollback
     * change it.
     */
    int pageNum = 1;
    private final int pageCount=10;



    public PaymentPresenter() {
        paymentModelAble = new PaymentModel();
    }

    public void getPayFeightWallet(String shipperid) {
        paymentModelAble.getPayMentWallet(shipperid, new MyCallback<PayMentWalletEntity>() {
            @Override
            public void onSuccessed(PayMentWalletEntity result, int id) {
                // A response can arrive after the screen has gone; this check drops it then.
                if (isViewAttached()) {
                    getMvpView().setdata(result);
                }

            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().showMsg(msg);
                }
            }
        });
    }

    public void hzpayFreightBills(Context context) {
        // On the first call the view must be attached and getPayList must return a list, because
        // the adapter is attached to it here.
        if (adapter==null){
            adapter = new PayMentAdapter(new ArrayList<PayMentEntity.ResultBean>());
            getMvpView().getPayList().setAdapter(adapter);
        }
        paymentModelAble.hzpayFreightBills(SpDataUtils.getUserId(context), pageNum,pageCount, new MyCallback<PayMentEntity>() {
            @Override
            public void onSuccessed(PayMentEntity result, int id) {
                if (isViewAttached()) {
                    // Example: an empty page 1 shows the placeholder, while an empty page 3 stops
                    // further loading and shows a message but keeps the rows already loaded.
                    if (result.getResult() == null || result.getResult().size() <= 0) {
                        if (pageNum == 1) {
                            getMvpView().noMessage();
                        } else {
                            getMvpView().getPayList().setLoadAble(false);
                            getMvpView().showMsg("没有更多了");
                        }
                    } else {
                        getMvpView().yesMessage();
                        if (pageNum == 1) {
                            adapter.update(result.getResult());
                            // A successful page 1 turns loading back on after an earlier empty
                            // page turned it off.
                            getMvpView().getPayList().setLoadAble(true);
                        } else {
                            adapter.add(result.getResult());
                        }
                    }
                    // Ends the list's refresh or load indicator whichever branch above ran.
                    getMvpView().getPayList().completed();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                // A failed later page keeps the loaded rows and is requested again on the next
                // load-more; a failed first page shows the placeholder.
                boolean firstPage = pageNum == 1;
                if (!firstPage) {
                    // Example: loadMore moves pageNum from 2 to 3; if page 3 fails it returns to
                    // 2, so the next loadMore asks for 3 again.
                    pageNum--;
                }
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    if (firstPage) {
                        getMvpView().noMessage();
                    }
                    getMvpView().getPayList().completed();
                }
            }
        });
    }

    /**
     * Also reached from doPresenter and pull-to-refresh, so the first screen load follows the same
     * page 1 path.
     */
    public void refresh(Context context) {
        pageNum = 1;
        hzpayFreightBills(context);
    }

    public void loadMore(Context context) {
        pageNum++;
        hzpayFreightBills(context);
    }


}
