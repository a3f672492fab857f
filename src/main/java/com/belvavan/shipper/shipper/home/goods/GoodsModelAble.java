/*
 * One-method contract for requesting a page of goods; GoodsModel sends it as a POST and reports
 * back through the supplied callback.
 */
package com.belvavan.shipper.shipper.home.goods;

import com.zhy.http.okhttp.callback.Callback;

public interface GoodsModelAble {
    void getGoodsList(String shipperId,String pageCount,String pageNo,String type,String carid,Callback callback);
}
