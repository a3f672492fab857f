package com.belvavan.shipper.shipper.home.mine.judge;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModel;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class JudgeModel extends MainModel implements JudgeModelAble {
    @Override
    public void getJudge(String userid, Callback callback) {
        // The ratings other users gave this user, newest first.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/mine/hzmine/assessList");
        HttpUtils.getJson()
                .url(url)
                .addParams("userid", userid)
                .build().execute(callback);
    }
}
