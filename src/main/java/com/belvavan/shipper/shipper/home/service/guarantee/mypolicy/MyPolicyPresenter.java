/*
 * Runs a policy-list query for a screen: it shows loading, asks the model for the data and, when
 * the response arrives, either hands the entity to the screen (status "0") or shows the server's
 * message. Loading is hidden on success, on a non-zero status and on failure, and the page values
 * of the latest request are remembered.
 */
package com.belvavan.shipper.shipper.home.service.guarantee.mypolicy;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.MyPolicyEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class MyPolicyPresenter extends MainPresenter {
    private MyPolicyActivityAble myPolicyActivityAble;
    private MyPolicyModelAble myPolicyModelAble;
    /**
     * These two hold the page size and page number of the most recent getInfos call; they are only
     * written there.
     */
    private String pageCounts;
    private String pageNos;

    public MyPolicyPresenter(MyPolicyActivityAble myPolicyActivityAble) {
        this.myPolicyActivityAble = myPolicyActivityAble;
        myPolicyModelAble = new MyPolicyModel();
    }

    public void getInfos(String memberId, String betweenDate, String endDate, String insured,
                         String pageCount, String pageNo) {
        myPolicyActivityAble.showLoading();
        pageCounts = pageCount;
        pageNos = pageNo;
        myPolicyModelAble.getInfo(memberId, betweenDate, endDate, insured, pageCounts, pageNos,
                new MyCallback<MyPolicyEntity>() {
                    @Override
                    public void onSuccessed(MyPolicyEntity result, int id) {
                        // Only the exact status string "0" counts as success; any other value
                        // shows the message instead of the data.
                        if (result.getStatus().equals("0")) {

                            myPolicyActivityAble.setInfo(result);
                        } else {
                            myPolicyActivityAble.showMsg(result.getMessage());
                        }
                        myPolicyActivityAble.hideLoading();
                    }

                    @Override
                    public void onFailed(String msg, int id) {
                        // On failure only the loading indicator is hidden; no message or data
                        // reaches the screen.
                        myPolicyActivityAble.hideLoading();
                    }
                });


    }

}
