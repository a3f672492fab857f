package com.belvavan.shipper.shipper.home.mine.judge;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.base.MainModelAble;

public interface JudgeModelAble extends MainModelAble {
    void getJudge(String userid, Callback callback);
}
