package com.belvavan.shipper.shipper.home.mine.judge;

import com.belvavan.shipper.shipper.base.MainViewAble;
import com.belvavan.shipper.shipper.entity.JudgeEntity;

import java.util.List;

/**
 * View contract driven by JudgePresenter: shows the ratings the user received.
 */
public interface JudgeActivityAble extends MainViewAble {
    void showJudge(List<JudgeEntity.ResultBean> list);
}
