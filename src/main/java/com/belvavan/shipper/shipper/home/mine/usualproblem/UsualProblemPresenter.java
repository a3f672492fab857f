package com.belvavan.shipper.shipper.home.mine.usualproblem;

import com.belvavan.shipper.shipper.base.MainPresenter;

/**
 * 常见问题Presenter
 */

public class UsualProblemPresenter extends MainPresenter<UsualProblemActivityAble> {

}
