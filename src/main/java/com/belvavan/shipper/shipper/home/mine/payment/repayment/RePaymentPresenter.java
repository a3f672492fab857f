/*
 * Pages through repayment orders for the view. refresh resets to page 1 and loadMore advances
 * pageNum, and both then call getPayMentDetail, which fetches ten orders per page for the stored
 * user id. On success it pushes totals, fills or extends the adapter, and chooses between the
 * list, the empty view or end-of-list. On failure it rolls pageNum back. Row taps come back
 * through onClick to the view's gotoRePay.
 */
package com.belvavan.shipper.shipper.home.mine.payment.repayment;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.RePayMentAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.RePayListEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.util.ArrayList;

public class RePaymentPresenter extends MainPresenter<RePaymentActivityAble> implements RePayMentAdapter.RePayMentOnClickListener {
    RePaymentModelAble paymentDetailModelAble;
    /**
     * Next page to request, counted from 1; loadMore raises it before the request and onFailed may
     * lower it again.
     */
    int pageNum = 1;
    private final int pageCount = 10;
    RePayMentAdapter adapter;
    public RePaymentPresenter() {
        paymentDetailModelAble = new RePaymentModel();
    }

    public void getPayMentDetail(Context context) {

        // 加载
        if (adapter == null) {
            // The adapter is created on the first fetch, so a view must already be attached; later
            // fetches reuse it and only replace or append rows.
            adapter = new RePayMentAdapter(new ArrayList<RePayListEntity.ResultBean.OrdersBean>());
            adapter.onClick(this);
            getMvpView().getRePaymentListXRV().setAdapter(adapter);
        }
        // Captures the page this request is for, because another refresh or loadMore may change
        // pageNum before the response arrives.
        final int requestPage = pageNum;
        paymentDetailModelAble.queryHzpayFreightRepayment(SpDataUtils.getUserId(context),pageNum, pageCount, new MyCallback<RePayListEntity>() {
            @Override
            public void onSuccessed(RePayListEntity result, int id) {
                if (isViewAttached()) {
                    if(result.getResult()!=null){
                        // Totals are pushed even when the page has no orders.
                        getMvpView().setdata(result);
                        if (result.getResult().getOrders().size()>0) {
                            getMvpView().yesMessage();
                            if (requestPage == 1) {
                                adapter.update(result.getResult().getOrders());
                                // A non-empty first page turns load-more back on, which an earlier
                                // end-of-list may have turned off.
                                getMvpView().getRePaymentListXRV().setLoadAble(true);
                            } else {
                                adapter.add(result.getResult().getOrders());
                            }
                        } else {
                            //没有更多数据
                            if (requestPage == 1) {
                                //空页面
                                getMvpView().noMessage();
                            } else {
                                getMvpView().getRePaymentListXRV().setLoadAble(false);
                                getMvpView().showMsg("没有更多了");
                            }
                        }
                    }


                    // Runs on every success while the view is attached, including one whose result
                    // is null.
                    getMvpView().getRePaymentListXRV().completed();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                // Undoes loadMore's increment only if no later call has moved pageNum: a failed
                // page 2 sets it back to 1, so the next loadMore asks for page 2 again.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum = requestPage - 1;
                }
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    // A failed first page hides the list in favour of the empty view; a failed
                    // later page keeps the loaded rows.
                    if (requestPage == 1) {
                        getMvpView().noMessage();
                    }
                    getMvpView().getRePaymentListXRV().completed();
                }
            }
        });
    }

    @Override
    public void onClick(RePayListEntity.ResultBean.OrdersBean resultBean) {
        getMvpView().gotoRePay(resultBean);
    }

    public void refresh(Context context) {
        pageNum = 1;
        getPayMentDetail(context);
    }

    public void loadMore(Context context) {
        pageNum++;
        getPayMentDetail(context);
    }
}
