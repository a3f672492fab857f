/*
 * Network side of the message list: one GET request per page to the all-message-record endpoint,
 * with the result handed to the caller's callback.
 */
package com.belvavan.shipper.shipper.home.mine.message;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class MessageModel  extends MainModel implements MessageModelAble{

    //拿到所有的消息列表
    @Override
    public void getMessage(String userId,int pageNo , Callback callback) {

        // Asks for 10 records per page with type fixed to 1; the page number is sent as text.
        HttpUtils.getJson().url(ApiUrl.BASE_API_APP+"/mine/hzmine/allMessageRecord")
                .addParams("personnelId",userId).addParams("pageNo",String.valueOf(pageNo)).
                addParams("pageCount",String.valueOf(10)).addParams("type","1").build().execute(callback);

    }
}
