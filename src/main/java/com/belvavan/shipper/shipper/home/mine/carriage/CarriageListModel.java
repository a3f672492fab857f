/*
 * Requests one page of freight records. The URL is built from ApiUrl.BASE_API_APP plus a fixed
 * path, and the user id, date range, page size and page number are added as parameters. The
 * request is built from HttpUtils.getJson(), and the outcome goes to the supplied callback.
 */
package com.belvavan.shipper.shipper.home.mine.carriage;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class CarriageListModel extends MainModel implements CarriageListModelAble {
    @Override
    public void getCarriagelist(String userid, String startdate, String stopdate,String pageCount,String pageNo,Callback callback) {
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/paymentList");
        HttpUtils.getJson()
                .url(url)
                .addParams("userid", userid)
                .addParams("startdate", startdate)
                .addParams("stopdate", stopdate)
                .addParams("pageCount", pageCount)
                .addParams("pageNo", pageNo)
                .build().execute(callback);
    }

}
