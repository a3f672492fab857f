/*
 * Loads bill records ten at a time and keeps the page counter, filter type and adapter between
 * requests. refresh and loadMore set the page before calling getBillDetail. Its callback replaces
 * the rows, appends them, or reports that there is no data, and it ends the list's loading state
 * whenever the view is still attached.
 */
package com.belvavan.shipper.shipper.home.mine.wallet.BillDetail;

import android.content.Context;

import com.belvavan.shipper.shipper.adapter.BillDetailAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BillDetail;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PayTypeUtil;
import com.belvavan.shipper.shipper.utils.SpDataUtils;

import java.util.ArrayList;

public class BillDetailPresenter extends MainPresenter<BillDetailActivityAble> {
    int pageNum=1;
    private final int pageCount=10;
    BillDetailAdapter adapter;
    String billType="";
    BillDetailModelAble billDetailModelAble=new BillDetailModel();
    public void getBillDetail(final Context context){

        // The adapter is created on the first load and handed to the view once; later loads reuse
        // it.
        if (adapter==null){
            adapter=new BillDetailAdapter(new ArrayList<BillDetail.ResultBean.DataBean>());
            getMvpView().setAdapter(adapter);
        }
        getMvpView().showLoading();

        billDetailModelAble.getBillDetail(SpDataUtils.getUserId(context), PayTypeUtil.initData().get(billType),pageNum,pageCount, new MyCallback<BillDetail>() {
            @Override
            public void onSuccessed(BillDetail result, int id) {
                if (!isViewAttached())
                    return;
                getMvpView().hideLoading();
                // Page one replaces the rows and turns load-more back on after an earlier empty
                // page. Later pages append, so a second page of 4 rows after a full first page
                // gives 14 rows.
                if (result.getResult().getData() != null&&result.getResult().getData().size()>0) {
                    getMvpView().yesMessage();
                    if(pageNum==1){
                        adapter.update(result.getResult().getData());
                        getMvpView().getBillLisyXRV().setLoadAble(true);
                    }else{
                        adapter.add(result.getResult().getData());
                    }
                }else{
                    // An empty later page turns load-more off, so pageNum is not rolled back here.
                    if (pageNum==1){
                        getMvpView().noMessage();
                    }else{
                        getMvpView().getBillLisyXRV().setLoadAble(false);
                        getMvpView().showMsg("没有更多了");
                    }
                }
                    getMvpView().getBillLisyXRV().completed();
            }

            @Override
            public void onFailed(String msg, int id) {
                // The page is rolled back before the attachment check, so the counter stays right
                // even if the view is gone. For example, after pages 1 and 2, loadMore asks for
                // page 3; a failure sets the counter back to 2, and the next loadMore asks for
                // page 3 again.
                boolean firstPage = pageNum==1;
                if (!firstPage)
                    pageNum--;
                if (!isViewAttached())
                    return;
                getMvpView().hideLoading();
                // A failed first page shows the empty layout; a failed later page keeps the
                // loaded rows and is asked for again on the next load-more.
                if (firstPage)
                    getMvpView().noMessage();
                getMvpView().getBillLisyXRV().completed();
            }
        });
    }

    public void refresh(Context context) {
        pageNum=1;
        getBillDetail(context);

    }

    public void loadMore(Context context) {
        pageNum++;
        getBillDetail(context);

    }

    /**
     * Only stores the label; it takes effect on the next request.
     */
    public void getType(String type1) {
        billType=type1;
    }
}
