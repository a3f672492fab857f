package com.belvavan.shipper.shipper.home.mine.judge;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.JudgeEntity;
import com.belvavan.shipper.shipper.network.MyCallback;

public class JudgePresenter extends MainPresenter<JudgeActivityAble> {
    JudgeModelAble judgeModelAble = new JudgeModel();

    public void getJudge(String userid) {
        getMvpView().showLoading();
        judgeModelAble.getJudge(userid, new MyCallback<JudgeEntity>() {
            @Override
            public void onSuccessed(JudgeEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    getMvpView().showJudge(result.getResult());
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }
}
